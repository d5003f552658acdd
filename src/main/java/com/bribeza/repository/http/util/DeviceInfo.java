/*
 * Static helpers that gather device and locale facts: locale strings, the Android ID or serial as
 * a device id, SIM operator codes, root and VPN checks, and the advertising id. The advertising id
 * lives in the static field advertisingId; requestAdvertisingId and getAdvertisingIdOrEmpty return
 * it once set and otherwise start fetchAdvertisingId, which loads it on the IO dispatcher, records
 * it and saves it to storage if none is stored. Root detection runs once and is cached by a
 * synchronized method, while most other lookups catch exceptions and return an empty string or
 * null.
 */
package com.bribeza.repository.http.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.scottyab.rootbeer.RootBeer;
import com.bribeza.cache.storage.StorageManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlinx.coroutines.Dispatchers;

public class DeviceInfo {

    /**
     * An empty value is what makes requestAdvertisingId and getAdvertisingIdOrEmpty start a fetch;
     * it is written from the IO dispatcher by fetchAdvertisingId.
     */
    public static String advertisingId = "";
    public static boolean rooted;
    /**
     * Becomes true after the first isRooted call, so later calls return the cached rooted value
     * without running RootBeer again.
     */
    public static boolean rootChecked;

    @NonNull
    public static String getCountryLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }

        // Country first, then language: a US English locale gives "US_en", and a locale with no
        // country gives "_en".
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    /**
     * get current time in seconds
     *
     * @return seconds
     */
    @NonNull
    public static long getCurrentTimeSeconds() {
        // Integer division truncates, so 1,700,000,999 ms gives 1,700,000 seconds.
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isEmulator(Context context) {
        return false;
    }

    /**
     * Returns its argument so the value can be used inline after it is stored.
     */
    public static String setAdvertisingId(String id) {
        advertisingId = id;
        return id;
    }

    /**
     * get android_dev_id
     *
     * @param context Context
     * @return the hex android id or an empty string, can not be null
     */
    public static String getAndroidId(@NonNull Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                return "";
            }
            // Only values that pass isHexId are returned; anything else falls through to the empty
            // result.
            if (isHexId(id)) {
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isHexId(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return false;
        }
        // Pattern.matches must match the whole string: "a1B2" passes, "a1-g" fails, and 33 hex
        // digits fail.
        boolean hexId = Pattern.matches("[a-f0-9A-F]{1,32}", aid);
        return hexId;
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static String getDeviceId(@NonNull Context context) {
        if(context == null){
            return "";
        }
        // Prefers the Android ID; only when it is empty is the serial used, prefixed with "s" so
        // "ABC123" becomes "sABC123". Empty when both are missing.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        id = getSerial();
        if (!TextUtils.isEmpty(id)) {
            return "s" + id;
        }

        return "";
    }

    @Nullable
    public static Locale getLocale(@NonNull Context context) {
        // From API 24 the configuration holds a locale list and entry 0 is the primary one; older
        // releases expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Reads Build.SERIAL, falling back to an empty string if it is missing or unreadable.
     *
     * @return serial, can not be null
     */
    public static String getSerial() {
        String serial = "";
        try {
            String ss = Build.SERIAL;
            if (!TextUtils.isEmpty(ss)) {
                serial = ss;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    @NonNull
    public static String getLanguage(@NonNull Context context) {
         Locale locale = getLocale(context);

        if (locale == null) {
            return "";
        }

        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            return language;
        }

        return "";
    }

    public static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }

        // Returns null rather than an empty string when the context or TelephonyManager is
        // missing, so callers must null-check, as getMcc and getMccMnc do.
        TelephonyManager manager = DeviceInfo.getTelephonyManager(context);
        if (manager == null) {
            return null;
        }

        return manager.getSimOperator();
    }

    public static String getMccMnc(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        // At least five characters are required so something remains after the three-character
        // MCC.
        if (simOperator != null && simOperator.length() >= 5) {
            // Everything after the MCC is returned: "310260" gives "260", and "26201" gives "01".
            return simOperator.substring(3);
        }
        return "";
    }

    public static String getMcc(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        // Takes the first three characters, so "310260" gives "310"; shorter or null values give
        // "".
        if (simOperator != null && simOperator.length() >= 3) {
            return simOperator.substring(0, 3);
        }
        return "";
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // The service lookup may itself return null, which is passed through to the caller.
            return (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void requestAdvertisingId(final Context context, final Callback<String> callback) {
        // When the id is cached the callback runs at once on the caller's thread; otherwise it
        // runs later on an IO thread, or not at all if the fetch throws.
        if (TextUtils.isEmpty(getAdvertisingId())) {
            fetchAdvertisingId(context, callback);
        } else {
            if (callback != null) {
                callback.onResult(getAdvertisingId());
            }
        }
    }

    public static void fetchAdvertisingId(final Context context, final Callback<String> callback) {
        // The work goes to JavaKotlinUtils with Dispatchers.getIO() because
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
        // thread.
        JavaKotlinUtils.INSTANCE.run(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // Each fetch overwrites the field, even when an id was already set.
                    setAdvertisingId(adInfo.getId());

                    // Storage is written only when nothing is stored yet, so the first saved id
                    // stays even if a later fetch returns another one.
                    String tmp = readStoredAdvertisingId();
                    if (TextUtils.isEmpty(tmp)) {
                        storeAdvertisingId(getAdvertisingId());
                    }

                    if (callback != null) {
                        callback.onResult(getAdvertisingId());
                    }
                } catch (Throwable e) {
                    // Any Throwable is printed and the callback is skipped.
                    e.printStackTrace();
                }
            }
        }, Dispatchers.getIO());
    }

    public static String readStoredAdvertisingId() {
        // Reads under the same key storeAdvertisingId writes; the default is returned when nothing
        // is stored.
        String caid = StorageManager.getString("file_key_install__gaid", "");
        return caid;
    }

    public static void storeAdvertisingId(String id) {
        StorageManager.putPlain("file_key_install__gaid", id);
    }

    /**
     * get advertising id or empty
     *
     * @param context Context
     * @return string can not be null
     */
    public static String getAdvertisingIdOrEmpty(Context context) {
        // Non-blocking: the first call returns "" and starts a fetch with no callback, and a later
        // call returns the id once that fetch has finished.
        if (TextUtils.isEmpty(getAdvertisingId())) {
            fetchAdvertisingId(context, null);

            return "";
        }

        return getAdvertisingId();
    }

    /**
     * Check if the device is rooted, and cache result.
     */
    public synchronized static boolean isRooted(@NonNull Context context) {
        // Being synchronized lets only one caller run the RootBeer check and see consistent cached
        // fields.
        if (rootChecked) {
            return rooted;
        }
        rooted = new RootBeer(context).isRooted();
        rootChecked = true;
        return rooted;
    }

    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList =
                    NetworkInterface.getNetworkInterfaces();
            if(niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no addresses are skipped before the name
                    // test.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only the names tun0 and ppp0 count as a VPN; wlan0, for example, does not.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())){
                        return true; // The VPN is up
                    }
                }
            }

        } catch (Throwable e) {

        }

        // Also reached when enumerating interfaces throws, because the catch block returns
        // nothing.
        return false;
    }
}
