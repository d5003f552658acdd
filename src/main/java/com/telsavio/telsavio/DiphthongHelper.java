/*
 * Holds process-wide static switches for the ad SDK and runs its start-up. init checks the enabled
 * flag, initializes MobileAds, then runs initInternal. initInternal does its config,
 * advertising-id and ExactProlog work only on the first call. The setters only write static fields
 * here or in the report classes.
 */
package com.telsavio.telsavio;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.telsavio.telsavio.ad.report.BaseAdReportUtil;
import com.telsavio.telsavio.cloud.AdConfigNewServerManager;
import com.telsavio.telsavio.util.ExactProlog;

public class DiphthongHelper {
    /**
     * Set before the start-up work so that any later initInternal call returns immediately.
     */
    public static volatile boolean initialized;
    /**
     * Read through BadStrings(); while false, init does nothing, not even MobileAds
     * initialization.
     */
    public static boolean enabled = true;
    /**
     * Stores the value returned by the util helper for the id passed to setAdmobPubId, not the raw
     * id.
     */
    public static String admobPubId = "";
    /**
     * Written together with BadStrings by RequestProcess(int, ScaleType); the scale type defaults
     * to FIT_CENTER.
     */
    public static int FieldTennis;
    public static ImageView.ScaleType BadStrings = ImageView.ScaleType.FIT_CENTER;
    public static boolean logEnabled;
    public static boolean RequestProcess;
    /** The experiment flag: the config comes from the assets' A/B groups, not the server's. */
    public static boolean SonSubgroups;

    /**
     * Sets the log flag first, so init and everything after it see the new value; calling this
     * also initializes the SDK if it is enabled.
     */
    public static void enableLog(@NonNull Context context, boolean logEnable) {
        DiphthongHelper.logEnabled = logEnable;
        init(context);
    }


    public static void initInternal(@NonNull Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().BackIteration();
        com.bribeza.repository.http.util.DeviceInfo.requestAdvertisingId(context, null);
        ExactProlog.SonSubgroups(context);
    }

    public static void setEnabled(boolean enabled) {
        DiphthongHelper.enabled = enabled;
    }

    /**
     * MobileAds.initialize runs on every enabled call, while initInternal's work happens only
     * once.
     */
    public static void init(@NonNull Context context) {
        if (!BadStrings()) {
            return;
        }

        MobileAds.initialize(context);

        initInternal(context);
    }

    public static boolean BadStrings() {
        return enabled;
    }

    public static void setAdmobPubId(String pubId) {
        // TextUtils.isEmpty is true for null as well as "", so both throw IllegalStateException
        // and leave the stored id unchanged.
        if (TextUtils.isEmpty(pubId)) {
            throw new IllegalStateException(
                    "Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }

        DiphthongHelper.admobPubId = com.telsavio.telsavio.util.DiphthongHelper.DeleteHockey(pubId);
    }

    public static String DeleteHockey() {
        return admobPubId;
    }

    public static void RequestProcess(int adimageMode, ImageView.ScaleType adScaleType) {
        DiphthongHelper.FieldTennis = adimageMode;
        DiphthongHelper.BadStrings = adScaleType;
    }

    public static void setReportEnabled(boolean reportEnabled) {
        // Writes the report class's static flag directly; nothing here reads it back.
        com.telsavio.telsavio.ad.report.ExactProlog.SonSubgroups = reportEnabled;
    }

    public static void setTestMode(boolean testMode) {
        DiphthongHelper.RequestProcess = testMode;
    }

    /**
     * Sets BaseAdReportUtil's request-log flag directly.
     */
    public static void TrimmingTurkish(boolean requestLogEnabled) {
        BaseAdReportUtil.AD_REQUEST_LOG_EVENT_AVAILABLE = requestLogEnabled;
    }
}
