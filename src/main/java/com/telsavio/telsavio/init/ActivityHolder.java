package com.telsavio.telsavio.init;

import com.telsavio.telsavio.activity.BaseActivity;

/**
 * Holds one static reference, null until set. The object stays reachable until it is replaced or
 * cleared with setActivity(null).
 */
public class ActivityHolder {

    public static BaseActivity.DeleteHockey activity;

    public static BaseActivity.DeleteHockey getActivity() {
        return activity;
    }

    public static void setActivity(BaseActivity.DeleteHockey activity) {
        ActivityHolder.activity = activity;
    }
}
