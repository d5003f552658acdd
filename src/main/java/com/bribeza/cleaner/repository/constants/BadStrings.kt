/*
 * Holds compile-time string constants: opaque tokens and codes, an empty value, and several server
 * base URLs. The three fetch functions return cleanServerUrl (two of them) or apiBaseUrl.
 */
package com.bribeza.cleaner.repository.constants

internal object BadStrings {
    const val base64Token = "V4GNQUH8k/QEx/Vlxf17oA=="
    const val opaqueKey = "j2AboEBQEJIvxl"
    const val emptyValue = ""
    const val cleanServerUrl = "https://portal.example"
    const val apiBaseUrl = "https://backend.example"
    const val serverUrl = "http://203.0.113.10"
    const val serverUrlWithPort = "http://203.0.113.10:9091"
    const val serverIpUrl = "http://203.0.113.20"
    const val shortToken = "blnau9"
    const val shortCode = "orhacx"
    const val opaqueValue = "YrK^WwSkZ*NfLUG"

    fun fetchCleanUrl() = cleanServerUrl
    fun fetchCleanUrlAgain() = cleanServerUrl
    fun fetchApiUrl() = apiBaseUrl
}
