package com.bribeza.cleaner.repository.constants

/**
 * cfgAdUrl appends cfgAdPath, which starts with a slash, to BadStrings.cleanServerUrl.
 * privacyPolicyUrl is absolute and ignores that base.
 */
internal object SonSubgroups {
    /**
     * RESTful api related.
     */
    const val cfgAdPath = "/cfg/ad"
    const val clientApiPath = "/client_api"
    const val feedbackPath = "/feedback"
    const val privacyPolicyUrl = "https://portal.example/static/app/privacy-policy.html"

    /** Ad config */
    fun cfgAdUrl() = BadStrings.fetchCleanUrl() + cfgAdPath
    fun privacyUrl() = privacyPolicyUrl

    // The names the about page uses
    val DeleteHockey get() = this

    fun SonSubgroups() = privacyUrl()
}
