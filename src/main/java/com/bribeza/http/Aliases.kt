package com.bribeza.http

/**
 * The name the repositories give the helper interface: `com.bribeza.http.DiphthongHelper` is
 * [HttpHelper] (DeleteHockey() builds the client, DiphthongHelper(cls) gives the base URL,
 * SonSubgroups(api) creates the API proxy).
 */
typealias DiphthongHelper = HttpHelper
