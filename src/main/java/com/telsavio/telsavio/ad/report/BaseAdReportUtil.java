/*
 * Shared helpers for ad reporting. They describe the network state, trim long strings, add install
 * attribution to an analytics Bundle, and send ad events to Adjust. The three Adjust methods each
 * build an AdjustEvent from a token on com.telsavio.telsavio.util.ExactProlog.DeleteHockey(),
 * attach callback parameters and call Adjust.trackEvent. Only the revenue method also sets
 * revenue.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.AdValue;
import com.telsavio.telsavio.server.AdReportInstallInfoBean;

public class BaseAdReportUtil {


    /*广告显示的次数*/
    public static String ADJUST_EVENT_AD_SHOW = "";
    /*广告点击的次数*/
    public static String ADJUST_EVENT_AD_CLICK = "";
    public static boolean AD_REQUEST_LOG_EVENT_AVAILABLE;
    public static String ADJUST_EVENT_AD_LTV = "";

    public static String getNetWorkState(Context context) {
        // getApplicationContext lets callers pass any Context. getActiveNetworkInfo returns null
        // when there is no default network, which reports as no net.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected network of another type, such as Ethernet or VPN, falls through and is also
        // reported as no net.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        } else {
            return "no net";
        }
        return "no net";
    }

    public static String getStringByLength(String str) {
        // Null and empty strings are returned unchanged, so the result can be null.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        final int maxLen = 100;
        // Keeps the first 100 chars, so a 130-char string comes back 100 long, and strings of 100
        // or fewer are returned as they are.
        if (str.length() > maxLen) {
            return str.substring(0, maxLen);
        }

        return str;
    }

    public static void initBaseInfo(Bundle bundle) {
        // A null bundle is a no-op.
        if (bundle == null) {
            return;
        }
        AdReportInstallInfoBean installInfoBean = com.telsavio.telsavio.server.InstallInfoManager.getInstance().getInstallInfo();
        // Without install info no user_ keys are added, so readers of the bundle must allow for
        // their absence.
        if (installInfoBean != null) {
            bundle.putString("user_utm_source", installInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", installInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", installInfoBean.getUtmCampaignNamem());
            bundle.putString("user_utm_medium", installInfoBean.getUtmMedium());
            bundle.putString("user_utm_medium_name", installInfoBean.getUtmMediumName());
            bundle.putString("user_utm_creative_id", installInfoBean.getUtmCreativeId());
            bundle.putString("user_utm_creative_name", installInfoBean.getUtmCreativeName());
            bundle.putString("user_media_source", installInfoBean.getUtmMediumSource());
        }
    }

    public static void reportAdActionToAdjust(String event) {
        // The event token comes from the util package's ExactProlog, a different class from the
        // ExactProlog in this report package. The event string is attached verbatim.
        AdjustEvent adEvent = new AdjustEvent(com.telsavio.telsavio.util.ExactProlog.DeleteHockey().FieldTennis);
        adEvent.addCallbackParameter("callback_event_name", "adaction");
        adEvent.addCallbackParameter("callback_event_params", event);
        Adjust.trackEvent(adEvent);
    }

    public static void reportAdInterstitialDisplay5ToAdjust() {
        AdjustEvent adEvent = new AdjustEvent(com.telsavio.telsavio.util.ExactProlog.DeleteHockey().BadStrings);
        adEvent.addCallbackParameter("callback_event_name", "uac_interstitial_display_5");
        Adjust.trackEvent(adEvent);
    }

    public static void reportAdmobLTVToAdjust(@NonNull Context ctx, @NonNull AdValue adValue, String event) {
        AdjustEvent adEvent = new AdjustEvent(com.telsavio.telsavio.util.ExactProlog.DeleteHockey().RequestProcess);
        // Converts revenue micros to currency units in the AdValue's own currency, so 250,000
        // micros becomes 0.25.
        adEvent.setRevenue(adValue.getValueMicros() / 1000000d, adValue.getCurrencyCode());
        adEvent.addCallbackParameter("callback_event_name", "adrevenue");
        adEvent.addCallbackParameter("callback_event_params", event);
        Adjust.trackEvent(adEvent);
    }


}
