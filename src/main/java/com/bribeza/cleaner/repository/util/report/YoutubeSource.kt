/*
 * Holds youtube as a shared constant string and has no other members.
 */
package com.bribeza.cleaner.repository.util.report

object YoutubeSource {

    const val YOUTUBE = "youtube"

}
