/*
 * Classifies media by MIME-type prefix or by URL suffix, and maps MIME types to file extensions
 * and to the kind codes MediaTypes returns. Every function is a stateless check over strings, so
 * call order does not matter. mediaKind and isSameMediaCategory rest on the same video and audio
 * prefix tests. The accessor functions and trailing aliases only return constants or forward to
 * those checks.
 */
package com.bribeza.cleaner.repository.util.media

import android.text.TextUtils
import com.bribeza.video.repository.util.media.MediaTypes
import java.util.Locale

/**
 * MIME 类型 / URL 后缀 / 媒体类别判定。
 */
object MediaMimeTypes {

    const val IMAGE_TYPE = "image"
    const val VIDEO_TYPE = "video"
    const val AUDIO_TYPE = "audio"

    const val JPG_EXTENSION = ".jpg"
    const val JPEG_EXTENSION = ".jpeg"
    const val PNG_EXTENSION = ".png"
    const val WEBP_EXTENSION = ".webp"
    const val GIF_EXTENSION = ".gif"
    const val BMP_EXTENSION = ".bmp"
    const val HEIC_EXTENSION = ".heic"

    const val MP4_EXTENSION = ".mp4"
    const val AVI_EXTENSION = ".avi"

    const val MP3_EXTENSION = ".mp3"
    const val AMR_EXTENSION = ".amr"
    const val WAV_EXTENSION = ".wav"

    /**
     * Several names carry identical values; PNG_MIME and IMAGE_PNG_MIME, for example, are the same
     * string.
     */
    const val PNG_MIME = "image/png"
    const val IMAGE_PNG_MIME = "image/png"
    const val JPG_MIME = "image/jpg"
    const val JPEG_MIME = "image/jpeg"
    const val IMAGE_JPEG_MIME = "image/jpeg"
    const val MIME_TYPE_JPEG = "image/jpeg"
    const val WEBP_MIME = "image/webp"
    const val GIF_MIME = "image/gif"
    const val BMP_MIME = "image/bmp"

    const val MP4_MIME = "video/mp4"
    const val VIDEO_MP4_MIME = "video/mp4"
    const val MIME_TYPE_MP4 = "video/mp4"
    const val AVI_MIME = "video/avi"
    const val VIDEO_AVI_MIME = "video/avi"
    const val VIDEO_MPEG_MIME = "video/mpeg"
    const val THREEGP_MIME = "video/3gp"

    const val WAV_MIME = "audio/x-wav"
    const val AUDIO_MPEG_MIME = "audio/mpeg"
    const val MP3_MIME = "audio/mpeg"
    const val AMR_MIME = "audio/amr"
    const val AUDIO_AMR_MIME = "audio/amr"

    const val CAMERA_PATH = "DCIM/Camera"
    const val CAMERA = "Camera"

    fun isContentUri(url: String) = !TextUtils.isEmpty(url) && url.startsWith("content://")

    /**
     * This is a prefix match, so any string starting with http passes, https included; empty input
     * is rejected first.
     */
    fun isHttpUrl(path: String): Boolean {
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"))
    }

    /**
     * A null argument yields false, because the safe call produces null and null is not equal to
     * true.
     */
    fun isImageMimeType(mimeType: String?) = mimeType?.startsWith(IMAGE_TYPE) == true

    /**
     * An empty old type matches anything. Otherwise both types are reduced to kind codes, so
     * image/png and image/gif match while image/png and video/mp4 do not.
     */
    fun isSameMediaCategory(oldMimeType: String, newMimeType: String): Boolean {
        if (TextUtils.isEmpty(oldMimeType)) {
            return true
        }
        return mediaKind(oldMimeType) == mediaKind(newMimeType)
    }

    fun isVideoMimeType(mimeType: String?) = mimeType?.startsWith(VIDEO_TYPE) == true

    fun isAudioMimeType(mimeType: String?) = mimeType?.startsWith(AUDIO_TYPE) == true

    /**
     * Also a prefix match, so image/jpeg, image/jpg and longer strings beginning with either pass.
     */
    fun isJpegMimeType(mimeType: String) =
        !TextUtils.isEmpty(mimeType) && (mimeType.startsWith(JPEG_MIME) || mimeType.startsWith(JPG_MIME))

    fun isJpgMimeType(mimeType: String) = !TextUtils.isEmpty(mimeType) && mimeType.startsWith(JPG_MIME)

    /**
     * Lowercases with the default locale before an exact comparison, so IMAGE/GIF passes.
     */
    fun isGifMimeType(mimeType: String?) = mimeType?.lowercase(Locale.getDefault()) == GIF_MIME

    fun isWebpMimeType(mimeType: String?) = mimeType?.lowercase(Locale.getDefault()) == WEBP_MIME

    /**
     * Only the end of the lowercased string is checked, so a.GIF passes while a.gif?x=1 does not.
     */
    fun isGifUrl(url: String) = url.lowercase(Locale.getDefault()).endsWith(GIF_EXTENSION)

    fun isWebpUrl(url: String) = url.lowercase(Locale.getDefault()).endsWith(WEBP_EXTENSION)

    fun isMp4Url(url: String) = url.lowercase(Locale.getDefault()).endsWith(MP4_EXTENSION)

    fun isAudioUrl(url: String) = url.lowercase(Locale.getDefault()).endsWith(AMR_EXTENSION) || url.lowercase(
        Locale.getDefault()
    ).endsWith(MP3_EXTENSION)

    fun isStillImageUrl(url: String) = url.lowercase(Locale.getDefault()).endsWith(JPG_EXTENSION) || url.lowercase(
        Locale.getDefault()
    ).endsWith(
        JPEG_EXTENSION
    ) || url.lowercase(Locale.getDefault()).endsWith(PNG_EXTENSION) || url.lowercase(Locale.getDefault())
        .endsWith(HEIC_EXTENSION)


    /**
     * Empty input and any type that is neither video nor audio fall to the image kind.
     */
    fun mediaKind(mimeType: String): Int {
        if (TextUtils.isEmpty(mimeType)) {
            return MediaTypes.getImageType()
        }
        return when {
            mimeType.startsWith(VIDEO_TYPE) -> MediaTypes.getVideoType()
            mimeType.startsWith(AUDIO_TYPE) -> MediaTypes.getAudioType()
            else -> MediaTypes.getImageType()
        }
    }

    /**
     * Keeps the text from the first slash and turns that slash into a dot, so image/png gives /png
     * and then .png. With no slash, indexOf returns -1 and substring throws. The catch then falls
     * through to .jpg, so null is never returned.
     */
    fun mimeTypeToExtension(mineType: String): String? {
        try {
            val mimeType = mineType.substring(mineType.indexOf("/"))
            return mimeType.replace("/", ".")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return JPG_EXTENSION
    }

    fun threeGpMimeType(): String {
        return THREEGP_MIME
    }

    fun pngMimeType(): String {
        return PNG_MIME
    }

    fun webpMimeType(): String {
        return WEBP_MIME
    }

    fun bmpMimeType(): String {
        return BMP_MIME
    }

    fun aviMimeType(): String {
        return AVI_MIME
    }

    fun jpegMimeType(): String {
        return JPEG_MIME
    }

    fun gifMimeType(): String {
        return GIF_MIME
    }

    fun mpegMimeType(): String {
        return VIDEO_MPEG_MIME
    }

    fun mp4MimeType(): String {
        return MP4_MIME
    }

    // The names the callers use
    val DeleteHockey_4 get() = this

    /**
     * isVideo and EntersPromise forward to isVideoMimeType, and TrimmingTurkish forwards to
     * isImageMimeType, so a null argument gives false in each.
     */
    fun defaultMimeType() = jpegMimeType()
    fun isVideo(mimeType: String?) = isVideoMimeType(mimeType)
    fun EntersPromise(mimeType: String?) = isVideoMimeType(mimeType)
    fun TrimmingTurkish(mimeType: String?) = isImageMimeType(mimeType)
}
