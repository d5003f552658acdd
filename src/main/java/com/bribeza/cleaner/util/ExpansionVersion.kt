/*
 * Groups burst-like photos in stages: a chain by modification time, then exact width and height,
 * then a chain by file size, and last by pairwise thumbnail similarity. groupMedia keeps nested
 * maps keyed by each chain's first image path and drops buckets of one item, or of more than
 * MAX_GROUP_SIZE, before any thumbnail is loaded. The result maps each matching group's first
 * image path to that image followed by the images judged similar to it.
 */
package com.bribeza.cleaner.util

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.CancellationSignal
import android.util.Size

import com.blankj.utilcode.util.ImageUtils
import com.bribeza.cleaner.repository.util.media.LocalMedia

import java.io.File

/**
 * 细节
 * 1、连拍图片大小一致
 * 2、尺寸一致
 * 3、时间间隔小
 * 4、相似度高
 */
object ExpansionVersion {
    // 文件大小差异 100 KB 以内
    const val SIZE_DIFF_LIMIT = 100 * 1024

    // 最大分组大小
    const val MAX_GROUP_SIZE = 50

    // 大于等于 0.6，我们判断他们相似
    const val SIMILARITY_THRESHOLD = 0.6

    // 每组图片的时间差要小于 90 秒
    const val TIME_GAP_LIMIT = 90 * 1000L

    /**
     * Quarters a dimension unless the quarter is 1 or less, then keeps it whole: 4000 gives 1000
     * and 8 gives 2, but 7 stays 7 because 7 / 4 is 1.
     */
    fun scaleDown(value: Int): Int {
        val scaled = value / 4
        return if (scaled > 1) scaled else value
    }

    // 加载一个缩略图，系统方法失败时再用 ImageUtils 加载
    fun loadThumbnail(
        file: File,
        size: Size,
        cancellationSignal: CancellationSignal?
    ): Bitmap? {
        // Each side of the thumbnail is a quarter of the recorded size, so 4000x3000 becomes
        // 1000x750.
        val thumbnailSize = Size(scaleDown(size.width), scaleDown(size.height))

        // An exception from the platform call becomes null, which triggers the ImageUtils load; if
        // that also fails, null is returned and callers skip the image.
        return runCatching {
            ThumbnailUtils.createImageThumbnail(file, thumbnailSize, cancellationSignal)
        }.getOrNull() ?: kotlin.runCatching {
            ImageUtils.getBitmap(
                file,
                thumbnailSize.width,
                thumbnailSize.height
            )
        }.getOrNull()
    }

    // The names SimilarityLoader calls groupMedia by.
    val DeleteHockey get() = this
    fun SonSubgroups(sourceList: List<LocalMedia>) = groupMedia(sourceList)

    fun groupMedia(sourceList: List<LocalMedia>): Map<String, List<LocalMedia>> {
        val mediaList = com.blankj.utilcode.util.CollectionUtils.newArrayListNotNull(*sourceList.toTypedArray())
        // 第一级的分组根据修改时间进行分组，某一张图片与当前分组首张图片的间隔只要小于 TIME_GAP_LIMIT，
        // 那么就把他们放在同一个组里面
        val timeClassify = mutableMapOf<String, MutableList<LocalMedia>>()
        // With fewer than two items the time stage builds nothing, so every later stage is empty
        // and an empty map is returned.
        val count = mediaList.size

        // 顺着遍历每张图片，判断他们与当前分组首张图片的修改时间
        if (count > 1) {

            // 记录当前分组首张图片的信息
            var previousMedia = mediaList[0]

            for (index in 1 until count) {
                val media = mediaList[index]
                // Items with a zero time join no group and never become a head; the first item
                // becomes head without this check.
                if (media.time == 0L) {
                    continue
                }

                val idx = previousMedia.path
                // The gap is head time minus this time, with no absolute value: with the head at
                // 200000 ms, 150000 joins, 100000 starts a new head, and any later time gives a
                // negative gap and joins.
                val gap = previousMedia.time - media.time
                if (gap < TIME_GAP_LIMIT) {
                    // The list starts with the head, so a head with no close item leaves no entry.
                    timeClassify.getOrPut(idx, { mutableListOf(previousMedia) }).apply {
                        add(media)
                    }
                } else {
                    // The head moves only on a miss, so members are measured against the chain's
                    // first image, not their neighbour.
                    previousMedia = media
                }
            }
        }
        // 将原先的分组按宽高继续分组，宽或高为 0 的图片跳过
        val widthHeightClassify = mutableMapOf<String, MutableMap<Size, MutableList<LocalMedia>>>()
        for ((idx, timeGroup) in timeClassify) {
            val timeGroupWidthHeightClassify = widthHeightClassify[idx] ?: mutableMapOf()
            widthHeightClassify[idx] = timeGroupWidthHeightClassify

            for (media in timeGroup) {
                // Items with an unknown width or height drop out of every later stage.
                if (media.width == 0 || media.height == 0) {
                    continue
                }

                val key = android.util.Size(media.width, media.height)
                timeGroupWidthHeightClassify.getOrPut(key, { mutableListOf() }).apply {
                    add(media)
                }
            }
        }
        // 删除分组中文件数量等于 1 的分组，这种图片是没有可以进行相似计算的文件
        for ((_, val1) in widthHeightClassify) {
            // Removing single-item buckets can leave a time chain with an empty map; it passes
            // through the next stage and is dropped in the final cleanup.
            val iterator = val1.iterator()
            while (iterator.hasNext()) {
                val (_, value) = iterator.next()
                if (value.size == 1) {
                    iterator.remove()
                }
            }
        }
        // 在第二级分组后，还要根据文件的大小，把他们相差大小在 SIZE_DIFF_LIMIT 以内的文件分为一组
        val sizeClassify = mutableMapOf<String, MutableMap<Size, MutableMap<String, MutableList<LocalMedia>>>>()
        for ((idx, widthHeightClassifyData) in widthHeightClassify) {
            val timeGroupSizeClassify =
                sizeClassify[idx] ?: mutableMapOf()
            sizeClassify[idx] = timeGroupSizeClassify

            for ((key1, data) in widthHeightClassifyData) {

                val map = timeGroupSizeClassify[key1] ?: mutableMapOf()
                timeGroupSizeClassify[key1] = map

                // data[0] exists because every bucket got an item when created and buckets of one
                // were just removed.
                var previousMedia = data[0]
                val length = data.size
                for (index in 1 until length) {
                    val media = data[index]

                    val idx = previousMedia.path
                    // Same head-chain rule as the time stage, but with an absolute difference: a
                    // 2,000,000-byte head and a 1,950,000-byte item join, while 1,800,000 becomes
                    // the new head.
                    val gap = previousMedia.size - media.size
                    if (Math.abs(gap) <= SIZE_DIFF_LIMIT) {
                        map.getOrPut(idx, { mutableListOf(previousMedia) }).apply {
                            add(media)
                        }
                    } else {
                        previousMedia = media
                    }
                }
            }
        }
        // 最后把数据整理一下，去掉数量为 1 或超过 MAX_GROUP_SIZE 的分组，再去掉空的分组
        val removeIterator = sizeClassify.iterator()
        // The levels run time-head path, then dimensions, then size-head path; sizeIterator walks
        // the size chains, and emptied dimension maps and time chains go after them.
        while (removeIterator.hasNext()) {
            val entry = removeIterator.next()
            val sizeClassifyData = entry.value
            val idxIterator = sizeClassifyData.iterator()
            while (idxIterator.hasNext()) {
                val idxEntry = idxIterator.next()
                val subData = idxEntry.value
                val sizeIterator = subData.iterator()
                while (sizeIterator.hasNext()) {
                    val sizeEntry = sizeIterator.next()
                    val value = sizeEntry.value
                    if (value.size == 1) {
                        sizeIterator.remove()
                    } else if (value.size > MAX_GROUP_SIZE) {
                        sizeIterator.remove()
                    }
                }
                if (subData.isEmpty()) {
                    idxIterator.remove()
                }
            }
            if (sizeClassifyData.isEmpty()) {
                removeIterator.remove()
            }
        }

        // 同一分组内两两比较缩略图，相似度不低于 SIMILARITY_THRESHOLD 的图片归到第一张图片的路径下，
        // 已经归组的图片不再参与后续比较
        val result = mutableMapOf<String, MutableList<LocalMedia>>()

        for ((_, sizeClassifyData) in sizeClassify) {
            for ((_, timeGroupSizeClassifyData) in sizeClassifyData) {
                for ((_, mediaData) in timeGroupSizeClassifyData) {
                    if (mediaData.size > 1) {
                        // temp holds indices already placed under an earlier image, so each image
                        // joins at most one group and is not used as a head afterwards.
                        val temp = mutableListOf<Int>()
                        // All thumbnail loads of this chain share one signal; nothing here cancels
                        // it.
                        val cancellationSignal = CancellationSignal()

                        for (index in 0 until mediaData.size) {
                            val media = mediaData[index]

                            if (media.width == 0 && media.height == 0) {
                                continue
                            }

                            val firstPath = media.path
                            val firstFileList = File(media.originPath)
                            val firstSize = android.util.Size(media.width, media.height)

                            if (!temp.contains(index)) {
                                // If the head's thumbnail fails, the image is skipped; later heads
                                // only look at higher indices, so it is never compared again.
                                val firstThumbnail =
                                    loadThumbnail(firstFileList, firstSize, cancellationSignal) ?: continue

                                for (index1 in (index + 1) until mediaData.size) {
                                    val media1 = mediaData[index1]
                                    if (temp.contains(index1)) {
                                        continue
                                    }

                                    if (media1.width == 0 && media1.height == 0) {
                                        continue
                                    }

                                    val secondFileList = File(media1.originPath)
                                    val secondSize = android.util.Size(media1.width, media1.height)
                                    val secondThumbnail =
                                        loadThumbnail(secondFileList, secondSize, cancellationSignal) ?: continue

                                    // A score of exactly SIMILARITY_THRESHOLD still counts as
                                    // similar.
                                    val similarity =
                                        EstonianTone.DeleteHockey.SonSubgroups(firstThumbnail, secondThumbnail)

                                    if (similarity >= SIMILARITY_THRESHOLD) {
                                        // The first match creates the list with the head and the
                                        // match, and later matches append, so A matching B and D
                                        // gives result[A.path] = [A, B, D].
                                        val value = result[firstPath] ?: mutableListOf<LocalMedia>().apply {
                                            add(media)
                                        }

                                        value.add(media1)

                                        result[firstPath] = value
                                        temp.add(index1)
                                    }
                                    // Each second thumbnail is recycled after its comparison,
                                    // while the head's thumbnail stays loaded until the inner loop
                                    // ends.
                                    secondThumbnail.recycle()
                                }

                                firstThumbnail.recycle()
                            }
                        }
                    }
                }
            }
        }


        return result
    }
}
