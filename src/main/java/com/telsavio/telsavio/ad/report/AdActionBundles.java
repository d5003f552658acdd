/*
 * Builds the small Bundles that describe an ad action, each tagged with a numeric key_ad_action
 * code from 1 to 5. Codes 2 to 5 carry the given platform type and platform id. Code 4 adds a
 * reward string and code 5 a skip time, while code 1 carries only an empty platform type. Each
 * call returns a new Bundle.
 */
package com.telsavio.telsavio.ad.report;

import android.os.Bundle;

/**
 * 组装广告行为参数
 */
public class AdActionBundles {

    public static Bundle buildAction3(String adUnitId, String platFormType, String platFormId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platFormType);
        bundle.putString("key_platform_id", platFormId);
        bundle.putInt("key_ad_action", 3);
        return bundle;
    }

    public static Bundle buildAction4(String platFormType, String platFormId, String reward) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platFormType);
        bundle.putString("key_platform_id", platFormId);
        bundle.putInt("key_ad_action", 4);
        bundle.putString("key_ad_reward", reward);
        return bundle;
    }

    public static Bundle buildAction5(String platFormType, String platFormId, int currentPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platFormType);
        bundle.putString("key_platform_id", platFormId);
        bundle.putInt("key_ad_action", 5);
        // The skip time is stored as whatever int the caller passes as currentPosition.
        bundle.putInt("key_ad_skip_time", currentPosition);
        return bundle;
    }

    public static Bundle buildAction1() {
        Bundle bundle = new Bundle();
        // This is an empty string rather than a missing key, so readers of key_platform_type get
        // "" instead of null.
        bundle.putString("key_platform_type", "");
        bundle.putInt("key_ad_action", 1);
        return bundle;
    }

    public static Bundle buildAction2(String adUnitId, String platFormType, String platFormId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platFormType);
        bundle.putString("key_platform_id", platFormId);
        bundle.putInt("key_ad_action", 2);
        return bundle;
    }

}
