package com.telsavio.telsavio.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen from the activity on top, under the name the app's app-open manager calls
 * (cleaner ad/AppOpenManager: the hot-start screen).
 */
public class DeleteHockey {

    public static void SonSubgroups(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
