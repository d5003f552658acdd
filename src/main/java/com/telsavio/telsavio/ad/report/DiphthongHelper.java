/*
 * Turns one paid-impression value into revenue reports. Each public method only fixes the format
 * string and AdType for its ad format, then forwards to report. report sends the same impression
 * to three reporters in a fixed order. The first two get the raw micros and precision type, and
 * the third gets the value converted to currency units as text.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.zalmevio.ad.AdMediation;
import com.zalmevio.ad.AdPlatform;
import com.zalmevio.ad.AdReport;
import com.zalmevio.ad.AdType;

/**
 * Reports the paid value of one ad impression, one method per ad format: to Firebase (the
 * impression with its value, and the running total), to Adjust as ad revenue, and to the analytics
 * SDK's ad report.
 */
public class DiphthongHelper {

    /** Interstitial. */
    public static void FieldTennis(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                   String cacheId, long cacheTime, AdValue adValue, ResponseInfo responseInfo,
                                   String groupName, String reqScene) {
        // The format string and the AdType must name the same format, because the first two
        // reports receive the string and the third receives the enum.
        report(context, "interstitial", AdType.INTERSTITIAL, platform, adUnitId, scene, adUnitName, cacheId, adValue,
                responseInfo, groupName, reqScene);
    }

    /** Native. */
    public static void EntersPromise(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                     String cacheId, long cacheTime, AdValue adValue, ResponseInfo responseInfo,
                                     String groupName, String reqScene) {
        report(context, "native", AdType.NATIVE, platform, adUnitId, scene, adUnitName, cacheId, adValue,
                responseInfo, groupName, reqScene);
    }

    /** Rewarded. */
    public static void LowercaseRename(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                       String cacheId, long cacheTime, AdValue adValue, ResponseInfo responseInfo,
                                       String groupName, String reqScene) {
        report(context, "rewarded", AdType.REWARDED, platform, adUnitId, scene, adUnitName, cacheId, adValue,
                responseInfo, groupName, reqScene);
    }

    /** Rewarded interstitial. */
    public static void TryNotifies(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                   String cacheId, long cacheTime, AdValue adValue, ResponseInfo responseInfo,
                                   String groupName, String reqScene) {
        report(context, "rewarded_interstitial", AdType.REWARDED_INTERSTITIAL, platform, adUnitId, scene, adUnitName,
                cacheId, adValue, responseInfo, groupName, reqScene);
    }

    /** App open. */
    public static void SonSubgroups(String platform, Context context, String adUnitId, String scene, String adUnitName,
                                    AdValue adValue, ResponseInfo responseInfo, String cacheId, String groupName,
                                    String reqScene) {
        // Unlike the other formats, app open takes cacheId after responseInfo, so callers must
        // pass arguments in this order.
        report(context, "app_open", AdType.APP_OPEN, platform, adUnitId, scene, adUnitName, cacheId, adValue,
                responseInfo, groupName, reqScene);
    }

    /** Banner. */
    public static void TrimmingTurkish(Context context, String adUnitId, String scene, String adUnitName, String platform,
                                       AdValue adValue, ResponseInfo responseInfo, String groupName, String reqScene) {
        // Banners have no cache id, so the third report gets an empty one.
        report(context, "banner", AdType.BANNER, platform, adUnitId, scene, adUnitName, "", adValue, responseInfo,
                groupName, reqScene);
    }

    private static void report(Context context, String format, AdType type, String platform, String adUnitId,
                               String scene, String adUnitName, String cacheId, AdValue adValue,
                               ResponseInfo responseInfo, String groupName, String reqScene) {
        // A null value ends the call before any report, so nothing at all is sent for that
        // impression.
        if (adValue == null) {
            return;
        }
        AdValueReporter.reportImpression(context, platform, scene, adUnitName, adUnitId, adValue.getValueMicros(),
                format, adValue.getPrecisionType(), responseInfo, platform, groupName, reqScene);
        BaseAdReportUtil.reportAdmobLTVToAdjust(context, adValue, format);
        // Only the third report is guarded. An exception there is printed and swallowed, while one
        // from the first two reaches the caller and skips the rest.
        try {
            // Null unit id, scene and cache id go out as empty strings. The value is micros
            // divided by one million as a double, so 12500 micros becomes "0.0125".
            AdReport.reportPaid(adUnitId == null ? "" : adUnitId, type, AdPlatform.ADMOB, scene == null ? "" : scene,
                    cacheId == null ? "" : cacheId, AdMediation.IDLE, "",
                    String.valueOf(adValue.getValueMicros() / 1000000d),
                    String.valueOf(adValue.getPrecisionType()), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
