package com.telsavio.telsavio;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NineAccount;

import com.google.android.gms.ads.MobileAds;
import com.telsavio.telsavio.ad.report.BaseAdReportUtil;
import com.telsavio.telsavio.cloud.AdConfigNewServerManager;
import com.telsavio.telsavio.util.DiphthongHelper;
import com.telsavio.telsavio.util.ExactProlog;

public class TelsaVio {
    public static volatile boolean initialized;
    public static boolean enabled = true;
    public static String admobPubId = "";
    public static int adImageMode;
    public static ImageView.ScaleType adScaleType = ImageView.ScaleType.FIT_CENTER;
    public static boolean logEnabled;
    public static boolean testMode;

    /**
     * Turning logging on or off also runs init.
     */
    public static void enableLog(@NineAccount Context context, boolean logEnable) {
        TelsaVio.logEnabled = logEnable;
        init(context);
    }


    /**
     * Runs its body once per process. The flag is set before the setup calls, so a call that
     * throws still counts as done.
     */
    public static void initInternal(@NineAccount Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().BackIteration();
        com.bribeza.repository.http.util.DeleteHockey.GenreAdverb(context, null);
        ExactProlog.SonSubgroups(context);
    }

    public static void setEnabled(boolean enabled) {
        TelsaVio.enabled = enabled;
    }

    /**
     * When disabled, nothing runs, not even MobileAds. MobileAds.initialize runs on every call;
     * only the internal setup is guarded.
     */
    public static void init(@NineAccount Context context) {
        if (!isEnabled()) {
            return;
        }

        MobileAds.initialize(context);

        initInternal(context);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Null or empty throws. The stored value is the helper's output, not the raw id.
     */
    public static void setAdmobPubId(String pubId) {
        if (TextUtils.isEmpty(pubId)) {
            throw new IllegalStateException(
                    "Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }

        TelsaVio.admobPubId = DiphthongHelper.DeleteHockey(pubId);
    }

    public static String getAdmobPubId() {
        return admobPubId;
    }

    public static void setAdImage(int adimageMode, ImageView.ScaleType adScaleType) {
        TelsaVio.adImageMode = adimageMode;
        TelsaVio.adScaleType = adScaleType;
    }

    public static void setReportEnabled(boolean reportEnabled) {
        com.telsavio.telsavio.ad.report.ExactProlog.SonSubgroups = reportEnabled;
    }

    public static void setTestMode(boolean testMode) {
        TelsaVio.testMode = testMode;
    }

    public static void setRequestLogEnabled(boolean requestLogEnabled) {
        BaseAdReportUtil.AD_REQUEST_LOG_EVENT_AVAILABLE = requestLogEnabled;
    }
}
