/*
 * Scores how alike two bitmaps look with an average hash. compareBitmaps grays and shrinks both
 * images, turns each pixel into one bit by comparing it with that image's mean red value, counts
 * the differing bits with hammingDistance and maps that count to a score with
 * similarityFromDistance. The object keeps no state between calls.
 */
package com.bribeza.cleaner.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.ThumbnailUtils
import kotlin.math.pow

object EstonianTone {

    /**
     * Both images go through the same steps: grayscale, a 32x32 thumbnail, then one bit per pixel
     * set when it is brighter than that image's own mean. The score compares the two bit arrays.
     */
    // The names the similar-photo grouping calls compareBitmaps by.
    val DeleteHockey get() = this
    fun SonSubgroups(targetBmp: Bitmap, compareBmp: Bitmap) = compareBitmaps(targetBmp, compareBmp)

    fun compareBitmaps(targetBmp: Bitmap, compareBmp: Bitmap): Double {
        val grayScaleDupeBmp = toGrayscale(targetBmp)
        val grayScaleCompareBmp = toGrayscale(compareBmp)
        // extractThumbnail crops to the center before scaling, so only the middle of a non-square
        // image is compared; both arrays end up with the 1024 entries that similarityFromDistance
        // assumes.
        val bmp1 = ThumbnailUtils.extractThumbnail(grayScaleDupeBmp, 32, 32)
        val bmp2 = ThumbnailUtils.extractThumbnail(grayScaleCompareBmp, 32, 32)
        val pixels1 = IntArray(bmp1.width * bmp1.height)
        val pixels2 = IntArray(bmp2.width * bmp2.height)
        bmp1.getPixels(pixels1, 0, bmp1.width, 0, 0, bmp1.width, bmp1.height)
        bmp2.getPixels(pixels2, 0, bmp2.width, 0, 0, bmp2.width, bmp2.height)
        // After grayscale, red, green and blue are nearly equal up to RGB_565 rounding, so red
        // alone stands for brightness.
        val avg1 = averageRed(pixels1)
        val avg2 = averageRed(pixels2)
        val bits1 = toBinary(pixels1, avg1)
        val bits2 = toBinary(pixels2, avg2)
        val hammingDistance = hammingDistance(bits1, bits2)
        return similarityFromDistance(hammingDistance)
    }

    /**
     * Walks a's length, so b must be at least as long; two 1024-bit hashes give 0 to 1024.
     */
    fun hammingDistance(a: IntArray, b: IntArray): Int {
        var hammingDistance = 0
        for (i in a.indices) {
            hammingDistance += if (a[i] == b[i]) 0 else 1
        }
        return hammingDistance
    }

    // similarity score (0..1) from the Hamming distance of the 32x32 hashes
    fun similarityFromDistance(hammingDistance: Int): Double {
        // A distance of 0 gives 1.0, 256 gives (768/1024)^2 = 0.5625, and 1024 gives 0, so the
        // score drops faster than the share of matching bits.
        return (1024 - hammingDistance).toDouble().div((32 * 32)).pow(2)
    }

    fun averageRed(pixels: IntArray): Int {
        var redBucket: Long = 0
        for (pixel in pixels) {
            redBucket += Color.red(pixel).toLong()
        }
        // Integer division truncates the mean, and an empty array throws ArithmeticException.
        return (redBucket / pixels.size).toInt()
    }

    fun toBinary(pixels: IntArray, averageColor: Int): IntArray {
        val result = IntArray(pixels.size)
        for (i in pixels.indices) {
            // The test is strictly greater, so a pixel equal to the mean becomes 0, and a flat
            // single-color image hashes to all zeros.
            result[i] = if (Color.red(pixels[i]) - averageColor > 0) 1 else 0
        }
        return result
    }

    fun toGrayscale(bmpOriginal: Bitmap): Bitmap {
        val height = bmpOriginal.height
        val bmpGrayscale = Bitmap.createBitmap(bmpOriginal.width, height, Bitmap.Config.RGB_565)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 turns each drawn pixel into a gray level with equal channels.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0f, 0f, paint)
        return bmpGrayscale
    }
}
