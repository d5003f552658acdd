/*
 * Source-only IntDef annotation that limits Int parameters to IMAGE 0, VIDEO 1 and AUDIO 2.
 * allValues returns a new array in image, video, audio order, and all and allTypes return the same
 * thing.
 */
package com.bribeza.cleaner.repository.util.media

import androidx.annotation.IntDef
import androidx.annotation.RestrictTo

@Retention(AnnotationRetention.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@IntDef(
    MediaType.IMAGE,
    MediaType.AUDIO,
    MediaType.VIDEO
)
annotation class MediaType {
    companion object {
        const val IMAGE = 0
        const val AUDIO = 2
        const val VIDEO = 1

        fun allValues() = arrayOf(
            IMAGE,
            VIDEO,
            AUDIO
        )

        fun all() = allValues()

        fun allTypes() = allValues()
    }
}
