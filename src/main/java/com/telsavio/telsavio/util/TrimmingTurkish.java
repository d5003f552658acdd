package com.telsavio.telsavio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a Google Play link (market:// or https://play.google.com/...) in the Play Store app when
 * it is installed, else in whatever app views the link.
 */
public class TrimmingTurkish {

    public static final String STORE_PACKAGE = "com.android.vending";

    public static void BadStrings(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PackageUtils.isPackageInstalled(context, STORE_PACKAGE)) {
            intent.setPackage(STORE_PACKAGE);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: let any viewer of the link open it.
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
