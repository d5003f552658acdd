/*
 * Static helpers that ask the Android PackageManager about this app or another installed package
 * and start another app's launch activity. Every method returns a neutral value (null, 0 or
 * false), or does nothing, when the context is null, and the methods taking a package name do the
 * same for a null or empty name. Lookup failures are caught and mapped to those same neutral
 * results instead of being thrown to the caller.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context context) {

        if(context == null){
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests only the basic package record, which already carries the version
            // code.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getVersionCode(Context context){

        if(context == null){
            return 0;
        }

        PackageInfo packageInfo = getPackageInfo(context);
        if(packageInfo == null){
            return 0;
        }

        // Reads the int versionCode field, so a null context or failed lookup both read as version
        // 0.
        return packageInfo.versionCode;
    }

    public static void launchApp(Context context, String packageName) {

        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }

        Context appContext = context.getApplicationContext();

        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity;
            // startActivity is still called with that result, inside the catch-all that prints any
            // exception.
            Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** isPackageInstalled, under its callers' name. */
    public static boolean isInstalled(Context context, String pkgName) {
        return isPackageInstalled(context, pkgName);
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {

        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }

        try {
            // An absent package makes getPackageInfo throw NameNotFoundException, which is the
            // usual path to false here.
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    public static String getPackageName(Context context){

        if(context == null){
            return null;
        }

        return context.getPackageName();
    }
}
