package com.bribeza.base.app

/** The name CommonSupplement calls BaseConfig.init by. */
fun BaseConfig.FieldTennis(channel: String, encryptAdJustToken: String, version: Int, isDebugMode: Boolean = false) =
    init(channel, encryptAdJustToken, version, isDebugMode)
