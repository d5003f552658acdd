/*
 * Each public report builds one bundle in a fixed order: actionBundle fills the keys both kinds
 * share, the caller adds its own keys, putExtras adds the extra keys, and send hands it on. Only
 * after that does the ad format map to an AdType. When it maps, a handful of action codes are also
 * reported to AdReport, always as an AdMob ad whatever adPlatform says. Request events cover load
 * begin and end (10, 11, 12); impression events cover impression, show failure, close and click
 * (31, 32, 41, 51).
 */
package com.telsavio.telsavio.ad.report

import android.content.Context
import android.os.Bundle
import com.zalmevio.ad.AdPlatform
import com.zalmevio.ad.AdReport
import com.zalmevio.ad.AdType
import org.json.JSONObject

/**
 * Sends one ad action (a request, load, show, impression, click...; [action] is its code, see
 * AdReportEvents) to Firebase as the event "ad_action", to Adjust as its "adaction" event, and,
 * for the codes the analytics SDK knows, to its ad report. The positional parameters follow the
 * callers' order; the named-only ones carry each wrapper's extra fields.
 */
object AdReportUtils {

    const val EVENT_AD_ACTION = "ad_action"

    /**
     * Through JvmOverloads, Java callers get overloads that drop trailing parameters, so a Java
     * caller that passes duration must also pass every parameter before it. Unset numbers arrive
     * as -1 or -9999 and unset strings as empty.
     */
    @JvmStatic
    @JvmOverloads
    fun reportAdActionRequest(
        context: Context?,
        action: Int,
        adFormat: String?,
        adPlatform: String?,
        adSource: String?,
        adUnitId: String? = "",
        adUnitName: String? = "",
        requestId: String? = "",
        cacheId: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        code: Int = -9999,
        label: String? = "",
        note: String? = "",
        adTag: String? = "",
        duration: Long = -1,
        adReqScene: String? = "",
        reason: String? = "",
        extra: String? = "",
        extraInt: Int = -9999,
        extraStr: String? = "",
        extraStr2: String? = "",
        extraStrOrSortIndex: String? = "",
        extraLong: Long = -1,
        chainSource: String? = "",
    ) {
        // Here creativeId fills the ad_scenes slot, label becomes error_msg and note becomes
        // ad_bundle_group.
        val bundle = actionBundle(action, adFormat, adPlatform, adSource, adUnitId, adUnitName, requestId, cacheId,
            value, creativeId, code, label, note, adReqScene)
        bundle.putString("ad_tag", adTag)
        bundle.putLong("duration", duration)
        bundle.putString("reason", reason)
        putExtras(bundle, extra, extraInt, extraStr, extraStr2, extraStrOrSortIndex, extraLong, chainSource)
        send(context, bundle)
        // A format outside the six known ones ends the call after sending, so a "splash" event
        // reaches Firebase and Adjust but never AdReport.
        val type = adType(adFormat) ?: return
        val unit = adUnitId ?: ""
        val seq = requestId ?: ""
        // Codes 11 and 12 both report a load end and differ in the success flag, with 12 adding
        // code and label; any other code reports nothing further.
        when (action) {
            10 -> AdReport.reportLoadBegin(unit, type, AdPlatform.ADMOB, seq)
            11 -> AdReport.reportLoadEnd(unit, type, AdPlatform.ADMOB, duration, true, seq)
            12 -> AdReport.reportLoadEnd(unit, type, AdPlatform.ADMOB, duration, false, seq, code, label ?: "")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportAdActionImpression(
        context: Context?,
        action: Int,
        adFormat: String?,
        adPlatform: String?,
        adSource: String?,
        adUnitId: String? = "",
        adUnitName: String? = "",
        requestId: String? = "",
        cacheId: String? = "",
        value: Long = -1,
        creativeId: String? = "",
        code: Int = -9999,
        label: String? = "",
        note: String? = "",
        showTime: Long = -1,
        adReqScene: String? = "",
        adScenes: String? = null,
        adBundleName: String? = null,
        duration: Long = -1,
        extra: String? = "",
        extraStr2: String? = "",
        extraLong: Long = -1,
        chainSource: String? = "",
    ) {
        // When given, adScenes replaces creativeId as the scene and adBundleName replaces note:
        // adScenes null with creativeId "c1" stores "c1".
        val bundle = actionBundle(action, adFormat, adPlatform, adSource, adUnitId, adUnitName, requestId, cacheId,
            value, adScenes ?: creativeId, code, label, adBundleName ?: note, adReqScene)
        bundle.putLong("show_time", showTime)
        bundle.putLong("duration", duration)
        // The impression takes no extraInt, extraStr or extraStrOrSortIndex, so fixed -9999 and
        // empty values keep the same extra keys as request events.
        putExtras(bundle, extra, -9999, "", extraStr2, "", extraLong, chainSource)
        send(context, bundle)
        val type = adType(adFormat) ?: return
        val unit = adUnitId ?: ""
        // With both adScenes and creativeId null, the bundle's ad_scenes is null while AdReport
        // gets an empty scene.
        val scene = adScenes ?: creativeId ?: ""
        val seq = requestId ?: ""
        when (action) {
            31 -> AdReport.reportImpression(unit, type, AdPlatform.ADMOB, scene, seq)
            32 -> AdReport.reportShowFailed(unit, type, AdPlatform.ADMOB, scene, seq, code, label ?: "")
            41 -> AdReport.reportClose(unit, type, AdPlatform.ADMOB, scene, seq)
            51 -> AdReport.reportClick(unit, type, AdPlatform.ADMOB, scene, seq)
        }
    }

    private fun actionBundle(
        action: Int, adFormat: String?, adPlatform: String?, adSource: String?, adUnitId: String?,
        adUnitName: String?, requestId: String?, cacheId: String?, value: Long, scene: String?, code: Int,
        message: String?, bundleName: String?, adReqScene: String?,
    ): Bundle {
        val bundle = Bundle()
        bundle.putInt("ad_action", action)
        bundle.putString("ad_format", adFormat)
        bundle.putString("ad_platform", adPlatform)
        bundle.putString("ad_source", adSource)
        bundle.putString("ad_unit_id", adUnitId)
        bundle.putString("ad_unit_name", adUnitName)
        bundle.putString("ad_request_id", requestId)
        bundle.putString("ad_cache_id", cacheId)
        bundle.putLong("value", value)
        bundle.putString("ad_scenes", scene)
        bundle.putInt("error_code", code)
        bundle.putString("error_msg", BaseAdReportUtil.getStringByLength(message))
        bundle.putString("ad_bundle_group", bundleName)
        bundle.putString("ad_req_scene", adReqScene)
        BaseAdReportUtil.initBaseInfo(bundle)
        return bundle
    }

    private fun putExtras(
        bundle: Bundle, extra: String?, extraInt: Int, extraStr: String?, extraStr2: String?,
        extraStrOrSortIndex: String?, extraLong: Long, chainSource: String?,
    ) {
        bundle.putString("extra", extra)
        bundle.putInt("extra_int", extraInt)
        bundle.putString("extra_str", extraStr)
        bundle.putString("extra_str2", extraStr2)
        bundle.putString("extra_str3", extraStrOrSortIndex)
        bundle.putLong("extra_long", extraLong)
        bundle.putString("chain_source", chainSource)
    }

    /** Firebase gets the bundle; Adjust gets its fields as JSON. */
    private fun send(context: Context?, bundle: Bundle) {
        ExactProlog.TrimmingTurkish(context, EVENT_AD_ACTION, bundle)
        val json = JSONObject()
        // JSONObject.put drops a key whose value is null, so a null adPlatform is a key in the
        // Firebase bundle but is absent from the Adjust JSON.
        for (key in bundle.keySet()) {
            json.put(key, bundle.get(key))
        }
        BaseAdReportUtil.reportAdActionToAdjust(json.toString())
    }

    /**
     * The match is exact and case-sensitive, so "Interstitial" maps to null.
     */
    private fun adType(adFormat: String?): AdType? = when (adFormat) {
        "app_open" -> AdType.APP_OPEN
        "interstitial" -> AdType.INTERSTITIAL
        "rewarded" -> AdType.REWARDED
        "rewarded_interstitial" -> AdType.REWARDED_INTERSTITIAL
        "banner" -> AdType.BANNER
        "native" -> AdType.NATIVE
        else -> null
    }
}
