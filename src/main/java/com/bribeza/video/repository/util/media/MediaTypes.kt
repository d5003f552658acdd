package com.bribeza.video.repository.util.media

object MediaTypes {
    const val VIDEO_MIME = "video/*"
    const val IMAGE_MIME = "image/*"
    const val AUDIO_MIME = "audio/*"
    const val IMAGE_VIDEO_MIME = "$IMAGE_MIME,$VIDEO_MIME"

    const val IMAGE = 0x00
    const val VIDEO = 0x01
    const val AUDIO = 0x02
    /**
     * These are plain codes, not bit flags: IMAGE or VIDEO gives 1, not IMAGE_VIDEO (3).
     */
    const val IMAGE_VIDEO = 0x03

    //image
    fun getImageType(): Int = IMAGE

    //video
    fun getVideoType(): Int = VIDEO

    //audio
    fun getAudioType(): Int = AUDIO

    //image and video
    fun getImageVideoType(): Int = IMAGE_VIDEO

    /**
     * @return Int image type [getImageType]
     */
    val imageCode: Int get() = getImageType()

    /**
     * @return Int video type [getVideoType]
     */
    val videoCode: Int get() = getVideoType()

    /**
     * @return Int audio type [getAudioType]
     */
    val audioCode: Int get() = getAudioType()

    /**
     * @return Int image and video type [getImageVideoType]
     */
    val imageVideoCode: Int get() = getImageVideoType()


}
