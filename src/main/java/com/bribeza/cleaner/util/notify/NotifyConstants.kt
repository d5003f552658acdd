/*
 * Shared integer IDs and two channel ID strings for the notification code; each ID constant is
 * named after its own value, so changing a value also means renaming the constant.
 */
package com.bribeza.cleaner.util.notify

object NotifyConstants {
    const val ID_8209 = 8209
    const val ID_12290 = 12290
    const val ID_12289 = 12289
    const val ID_8196 = 8196
    const val ID_8198 = 8198
    const val ID_8197 = 8197
    const val ID_8210 = 8210
    const val ID_8200 = 8200
    const val ID_8211 = 8211
    const val ID_8195 = 8195
    const val ID_12291 = 12291
    const val ID_8201 = 8201
    const val ID_8194 = 8194
    const val ID_12292 = 12292
    const val ID_8208 = 8208
    const val ID_8193 = 8193
    const val ID_8199 = 8199
    const val ID_12293 = 12293

    /**
     * Android keeps a channel's user settings under its ID, so these strings must stay stable once
     * channels exist.
     */
    const val CHANNEL_ID_REMIND = "channel_id_remind"
    const val CHANNEL_ID_RESIDENT = "channel_id_resident"

    const val RESIDENT_PACKAGE = "com.bribeza.cleaner.resident"
}
