/*
 * Holds five file-kind labels as lowercase string constants.
 */
package com.bribeza.cleaner.repository.util.report

object FileTypes {

    const val IMAGE = "image"
    const val DOCUMENT = "document"
    const val VIDEO = "video"
    const val AUDIO = "audio"
    const val JUNK = "junk"
}
