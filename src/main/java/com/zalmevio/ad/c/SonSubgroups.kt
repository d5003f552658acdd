/*
 * Declares the reporting contract for placement lifecycle events: load begin and end, show,
 * impression, click, close, paid and the rest. Almost every call is keyed by placementName, type,
 * index and network. Most event calls also take an optional extra map and message. Kotlin
 * evaluates each default on every call that omits it, so each such call gets its own new empty
 * mutable map.
 */
package com.zalmevio.ad.c

import org.json.JSONException

interface SonSubgroups {
    @Throws(JSONException::class)
    fun reportPaid(
        placementName: String,
        type: Int,
        index: Int,
        precision: String,
        network: String,
        adGroup: Int,
        fillType: String,
        adTrigger: String,

        influenceType: String,
        state: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>()
    )
    /**
     * This overload takes adGroup as a String and moves index to eighth place. A positional call
     * lands here when the third argument is a String, e.g. reportPaid("p", 1, "net", ...); an Int
     * third argument selects one of the other two overloads.
     */
    @Throws(JSONException::class)
    fun reportPaid(
        placementName: String,
        type: Int,
        network: String,
        adGroup: String,
        precision: String,
        fillType: String,
        adTrigger: String,
        index: Int,

        influenceType: String,
        state: String,
        watch_cost: String,
        watch_position: String,
        value: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * Differs from the first overload at the sixth positional argument: a String adGroup selects
     * this one, an Int selects the first. If extra and message are left to their defaults, eight
     * arguments remain required.
     */
    @Throws(JSONException::class)
    fun reportPaid(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        precision: String,
        fillType: String,
        adTrigger: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportShow(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * Carries latency as a String in place of adGroup, unlike the neighbouring show-stage calls.
     */
    fun reportToShow(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        latency: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportOpen(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportImpression(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportClick(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportRewarded(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * Here latency is a Long, unlike the String in reportToShow. subCode 0 and an empty subMsg are
     * used whenever the caller omits them.
     */
    @Throws(JSONException::class)
    fun reportLoadEnd(
        placementName: String,
        type: Int,
        index: Int,
        latency: Long,
        success: Boolean,
        network: String,
        subCode: Int = 0,
        subMsg: String = "",
        extra: Map<String, Any>? = mutableMapOf<String, Any>()
    )
    fun reportLoadBegin(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>()
    )
    fun reportClose(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportLeftApp(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * subCode and subMsg have no defaults here, so every call must supply both.
     */
    fun reportShowFailed(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        subCode: Int,
        subMsg: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    fun reportEntrance(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * trigger is required and has no default; its position between adGroup and extra is the only
     * shape difference from reportClick.
     */
    @Throws(JSONException::class)
    fun reportConversion(
        placementName: String,
        type: Int,
        index: Int,
        network: String,
        adGroup: String,
        trigger: String,
        extra: Map<String, Any>? = mutableMapOf<String, Any>(),
        message: String? = ""
    )
    /**
     * Takes no arguments; when it should be called relative to the report methods is not fixed by
     * this contract.
     */
    fun flush()
}
