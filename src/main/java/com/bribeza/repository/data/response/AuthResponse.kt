package com.bribeza.repository.data.response

import com.bribeza.base.auth.bean.ProfileDO
import com.google.gson.annotations.SerializedName

/**
 * Reply of `login/visitor`: the visitor's uid and token, and the profile the server keeps for it.
 * BaseAuthManager stores them as the signed-in User.
 */
data class AuthResponse(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("profile")
    var profile: ProfileDO? = null
)
