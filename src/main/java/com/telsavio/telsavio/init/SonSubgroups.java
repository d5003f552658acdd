/*
 * Keeps one BaseActivity.LifecycleListener in a static field that setActivity writes and
 * DeleteHockey returns, null until set. The stored reference stays reachable until it is replaced.
 */
package com.telsavio.telsavio.init;

import com.telsavio.telsavio.activity.BaseActivity;

public class SonSubgroups {

    public static BaseActivity.LifecycleListener activity;

    public static BaseActivity.LifecycleListener DeleteHockey() {
        return activity;
    }

    public static void setActivity(BaseActivity.LifecycleListener activity) {
        SonSubgroups.activity = activity;
    }
}
