/*
 * Builds the parts of MediaStore Files queries: the content URI, the projection, column names,
 * sort orders and selection strings with ? placeholders. The arguments for those placeholders come
 * from imageAndVideoArgs or mediaTypeArgs, in placeholder order. It also formats durations and
 * builds content URIs for single items. The members after the LocalMediaLoader comment only
 * forward to the earlier ones under other names.
 */
package com.bribeza.cleaner.repository.util.media

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.util.Locale
import kotlin.math.abs

@Suppress("ConstantConditionIf")
object MediaQueries {

    val FilesContentUri: Uri = MediaStore.Files.getContentUri("external")

    val FileProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.WIDTH,
        MediaStore.Files.FileColumns.HEIGHT,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.ORIENTATION
    )

    const val BucketIdColumn = MediaStore.Files.FileColumns.BUCKET_ID
    const val BucketDisplayNameColumn = MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    const val DateModifiedDesc = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
    const val DateModifiedAsc = "${MediaStore.MediaColumns.DATE_MODIFIED} ASC"
    const val CountColumn = "count"
    const val GroupByBucket = " GROUP BY (${MediaStore.MediaColumns.BUCKET_ID}"
    const val DurationColumn = MediaStore.MediaColumns.DURATION
    const val OrientationColumn = MediaStore.Images.Media.ORIENTATION

    const val NotImageWildcard = "!='image/*'"
    const val NotGifCondition = " AND (${MediaStore.MediaColumns.MIME_TYPE}!='image/gif' AND ${MediaStore.MediaColumns.MIME_TYPE}$NotImageWildcard)"
    const val SecondsPerMinute = 60

    /**
     * Scoped storage starts at Android 10 (Q). The getter checks the running SDK on each access.
     */
    val supportsScopedStorage: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Never returns null here. For example, 3,725,400 ms gives (3,725,400 + 500) / 1000 = 3725 s,
     * so 5 s, 62 % 60 = 2 min and 1 h, which formats as "1:02:05". 59,600 ms rounds up to 60 s and
     * formats as "01:00". -1500 ms formats as "-00:02".
     */
    fun formatDuration(timeMs: Long): String? {
        val sign = if (timeMs < 0) "-" else ""
        // Rounded to the nearest second
        val totalSeconds = (abs(timeMs) + 500) / 1000
        val seconds = totalSeconds % SecondsPerMinute
        val minutes = totalSeconds / SecondsPerMinute % SecondsPerMinute
        val hours = totalSeconds / (SecondsPerMinute * SecondsPerMinute)
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, hours, minutes, seconds)
        }
        return String.format(Locale.getDefault(), "%s%02d:%02d", sign, minutes, seconds)
    }

    /**
     * The mime-type checks run in order: image, then video, then audio. The first match wins, and
     * anything else falls back to the generic files URI. The row id is appended to the chosen URI.
     */
    fun contentUriFor(id: Long, mimeType: String?): String {
        val uri =  when {
            MediaMimeTypes.isImageMimeType(mimeType) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaMimeTypes.isVideoMimeType(mimeType) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaMimeTypes.isAudioMimeType(mimeType) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        return ContentUris.withAppendedId(uri, id).toString()
    }

    /**
     * SQL AND binds tighter than OR, so this reads as (type1 plus mime) OR (type2 AND time), and
     * the whole result is ANDed with size. With imageAndVideoArgs, the time condition applies only
     * to videos.
     */
    fun combinedCondition(timeCondition: String, sizeCondition: String, queryMimeCondition: String): String {
        return "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND $timeCondition) AND $sizeCondition"
    }

    /**
     * Two arguments, in the order of the two ? marks in combinedCondition: image first, then
     * video.
     */
    fun imageAndVideoArgs() = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")

    // The app's type values (image 0, video 1, audio 2) are not MediaStore's media_type codes.
    fun mediaTypeArgs(@MediaType mediaType: Int): Array<String> = arrayOf(
        when (mediaType) {
            MediaType.IMAGE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            MediaType.VIDEO -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            MediaType.AUDIO -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
            else -> mediaType
        }.toString()
    )

    fun mediaTypeWithDuration(durationCondition: String, queryMimeCondition: String) =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $durationCondition"

    /**
     * Produces the same string as mediaTypeWithDuration.
     */
    fun mediaTypeWithDurationFilter(durationCondition: String, queryMimeCondition: String) =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $durationCondition"

    fun mediaTypeWithFileSize(fileSizeCondition: String, queryMimeCondition: String) =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $fileSizeCondition"

    /**
     * true gives newest-modified first, and the default false gives oldest first.
     */
    fun dateOrder(aec: Boolean = false) = if (aec) {
        DateModifiedDesc
    } else {
        DateModifiedAsc
    }

    // The names LocalMediaLoader uses
    val uri get() = FilesContentUri
    val projection get() = FileProjection
    val isScopedStorage get() = supportsScopedStorage

    fun queryOrder(aec: Boolean) = dateOrder(aec)

    fun buildUrl(id: Long, mimeType: String?) = contentUriFor(id, mimeType)

    fun combine(timeCondition: String, sizeCondition: String, queryMimeCondition: String) =
        combinedCondition(timeCondition, sizeCondition, queryMimeCondition)

    /**
     * This two-argument form uses the file-size condition, not combinedCondition.
     */
    fun combine(condition: String, queryMimeCondition: String) = mediaTypeWithFileSize(condition, queryMimeCondition)
}
