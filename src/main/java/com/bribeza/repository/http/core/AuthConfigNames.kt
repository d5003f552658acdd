package com.bribeza.repository.http.core

/** The name CommonSupplement calls AuthConfig.configure by. */
fun AuthConfig.EntersPromise(
    authorizationHmacMd5Key: String,
    businessHost: String,
    xToken: String,
    businessVersion: Int,
    commonHost: String,
    commonXToken: String,
    commonVersion: Int,
) = configure(authorizationHmacMd5Key, businessHost, xToken, businessVersion, commonHost, commonXToken, commonVersion)
