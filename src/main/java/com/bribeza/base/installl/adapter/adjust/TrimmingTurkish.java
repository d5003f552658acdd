package com.bribeza.base.installl.adapter.adjust;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Locale;

/**
 * Adapter for Google Ads networks: the source is "google", the Play referrer (which carries the
 * gclid for these installs) is kept as the referrer, and the country is the device's.
 */
public class TrimmingTurkish {

    public static final String SOURCE = "google";

    /**
     * Null when the network is not a Google Ads one, so the next adapter is tried.
     */
    public static InstallInfoBean DiphthongHelper(Context context, DeleteHockey bean, String gpReferrer) {
        if (bean == null || !isGoogleAdsNetwork(bean.network)) {
            return null;
        }
        InstallInfoBean info = DiphthongHelper.RequestProcess(bean);
        info.setUtmSource(SOURCE);
        info.setReferrerUrl(gpReferrer);
        info.setUtmCountry(country(context));
        return info;
    }

    public static boolean isGoogleAdsNetwork(String network) {
        return network != null && (network.contains("Google Ads") || network.contains("Adwords")
                || network.contains("AdWords"));
    }

    /**
     * The SIM's country, else the locale's, upper case ("US"); "" when neither is known.
     */
    public static String country(Context context) {
        String country = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                country = manager.getSimCountryIso();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }
}
