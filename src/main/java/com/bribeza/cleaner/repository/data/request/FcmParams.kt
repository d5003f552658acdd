/*
 * Holds the FCM token posted to the server; Gson writes it under the key fcm_token.
 */
package com.bribeza.cleaner.repository.data.request

import com.google.gson.annotations.SerializedName

data class FcmParams(
    @SerializedName("fcm_token")
    var fcmToken: String
)
