package com.telsavio.telsavio.ad.report;

import android.content.Context;

/**
 * The ad-action reports of the show gates (a show asked for, refused or without a cached ad), of
 * app-open ads and of native loads, clicks and shows. Each goes through AdReportUtils with the
 * action code it stands for: 10 request, 11 loaded, 12 load failed, 13 no fill, 30 show asked for,
 * 31 shown, 32 not shown, 41 closed, 51 clicked.
 */
public class DeleteHockey {

    static final String SOURCE = "telsavio";

    /** A show was asked for; adType is the pool the caller will try. */
    public static void DeleteHockey(Context context, String scene, String adFormat, String adType, String extra) {
        AdReportUtils.reportAdActionImpression(context, 30, adFormat, SOURCE, adType, "", adType, "", "", -1L, scene,
                -9999, "", extra, -1L, "");
    }

    /** An app-open show was asked for. */
    public static void DiphthongHelper(Context context, String scene, String adName, String extra) {
        DeleteHockey(context, scene, "app_open", adName, extra);
    }

    /** A show was refused by a gate (show or click limit, interval, another ad on screen...). */
    public static void SerializedGames(Context context, String adFormat, String scene, String msg, int code,
                                       String adType, String status) {
        AdReportUtils.reportAdActionImpression(context, 32, adFormat, SOURCE, adType, "", adType, "", "", -1L, scene,
                code, msg, "", -1L, status);
    }

    /** A show found no usable ad (none cached, or only expired ones). */
    public static void ZincLatin(Context context, String adFormat, String scene, String msg, int code,
                                 String adType, String status) {
        SerializedGames(context, adFormat, scene, msg, code, adType, status);
    }

    /** An app-open ad was shown. */
    public static void RequestProcess(Context context, String adUnitId, String placementId, String scene,
                                      String adName, String status) {
        AdReportUtils.reportAdActionImpression(context, 31, "app_open", SOURCE, "admob", adUnitId, placementId, "", "",
                -1L, scene, -9999, "", adName, -1L, status);
    }

    /** An app-open ad could not be shown. */
    public static void TrimmingTurkish(Context context, String adUnitId, String placementId, String scene, String msg,
                                       int code, String adName, String status) {
        AdReportUtils.reportAdActionImpression(context, 32, "app_open", SOURCE, "admob", adUnitId, placementId, "", "",
                -1L, scene, code, msg, adName, -1L, status);
    }

    /** An app-open ad was closed after showTime ms. */
    public static void SonSubgroups(Context context, String adUnitId, String placementId, String scene, String adName,
                                    long showTime, String status) {
        AdReportUtils.reportAdActionImpression(context, 41, "app_open", SOURCE, "admob", adUnitId, placementId, "", "",
                -1L, scene, -9999, "", adName, showTime, status);
    }

    /** A native ad was requested. */
    public static void AbbreviationSpouse(String source, Context context, String platformType, String adUnitId,
                                          String adCacheId, String groupName, String bundleRequestId, String reqScene) {
        AdReportUtils.reportAdActionRequest(context, 10, "native", SOURCE, source, adUnitId, platformType,
                bundleRequestId, adCacheId, -1L, "", -9999, "", groupName, "", -1L, reqScene);
    }

    /** A native ad loaded in loadTime ms. */
    public static void ExpansionVersion(String source, Context context, String platformType, String adUnitId,
                                        String cacheId, String adCacheId, long cacheTime, String requestCacheId,
                                        String groupName, String bundleRequestId, long loadTime, String reqScene) {
        AdReportUtils.reportAdActionRequest(context, 11, "native", SOURCE, source, adUnitId, platformType,
                bundleRequestId, adCacheId, cacheTime, requestCacheId, -9999, "", groupName, "", loadTime, reqScene);
    }

    /** A native load failed. */
    public static void TryNotifies(String source, Context context, String platformType, String adUnitId,
                                   String requestId, String adCacheId, int code, String msg, String groupName,
                                   String bundleRequestId, long loadTime, String reqScene) {
        AdReportUtils.reportAdActionRequest(context, 12, "native", SOURCE, source, adUnitId, platformType, requestId,
                adCacheId, -1L, bundleRequestId, code, msg, groupName, "", loadTime, reqScene);
    }

    /** A native load came back without an ad (no fill). */
    public static void LowercaseRename(String source, Context context, String platformType, String adUnitId,
                                       String requestId, String adCacheId, int code, String msg, String groupName,
                                       String bundleRequestId, long loadTime, String reqScene) {
        AdReportUtils.reportAdActionRequest(context, 13, "native", SOURCE, source, adUnitId, platformType, requestId,
                adCacheId, -1L, bundleRequestId, code, msg, groupName, "", loadTime, reqScene);
    }

    /** A native ad was put on screen. */
    public static void AmharicMapping(String source, Context context, String platformType, String adUnitId,
                                      String cacheId, String currentCacheId, long cacheTime, String adScene,
                                      String groupName, String reqScene) {
        AdReportUtils.reportAdActionImpression(context, 31, "native", SOURCE, source, adUnitId, platformType, cacheId,
                currentCacheId, cacheTime, adScene, -9999, "", groupName, -1L, reqScene);
    }

    /** A native ad was clicked, duration ms after it was shown. */
    public static void FieldTennis(String source, Context context, String platformType, String adUnitId,
                                   String cacheId, String currentCacheId, long cacheTime, String adScene,
                                   String groupName, long duration, String reqScene) {
        AdReportUtils.reportAdActionImpression(context, 51, "native", SOURCE, source, adUnitId, platformType, cacheId,
                currentCacheId, cacheTime, adScene, -9999, "", groupName, duration, reqScene);
    }
}
