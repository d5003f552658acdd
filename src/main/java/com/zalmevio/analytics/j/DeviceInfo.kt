/*
 * Collects device, network, screen, locale and permission details from Build constants, system
 * services and the Context's resources, each through a standalone function that shares no state
 * except the knownBrands list. Most readers catch exceptions and fall back to an empty string,
 * "UNKNOWN", a zero size or true, so callers get a value instead of an error. getMcc, getMnc,
 * getCountry and getDensityDpi do not catch. Screen size combines the raw display size with the
 * current rotation through getWidth and getHeight.
 */
package com.zalmevio.analytics.j

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Surface
import android.view.WindowManager
import android.webkit.WebSettings
import com.zalmevio.analytics.utils.logException
import com.zalmevio.analytics.utils.logMessage
import java.util.Locale

internal object DeviceInfo {
    @JvmField
    val knownBrands: ArrayList<String?> = object : ArrayList<String?>() {
        init {
            add("HUAWEI")
            add("OPPO")
            add("vivo")
        }
    }

    /**
     * Get manufacturer name, if the manufacturer name matches one of
     * [knownBrands], then return that brand's constant.
     */
    fun getManufacturer(): String {
        // Trims every character up to ' ' from both ends; a null Build.MANUFACTURER becomes
        // "UNKNOWN", which then goes through the brand loop like any other value.
        val manufacturer =
            if (Build.MANUFACTURER != null) Build.MANUFACTURER.trim { it <= ' ' } else "UNKNOWN"
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                for (brand in knownBrands) {
                    // Matches when the brand contains the manufacturer, ignoring case, and returns
                    // the list's own spelling: "huawei" yields "HUAWEI" and "Vivo" yields "vivo";
                    // otherwise the trimmed manufacturer is returned.
                    if (brand?.contains(manufacturer, true) == true) {
                        return brand!!
                    }
                }
            }
        } catch (e: Exception) {
            e.logException()
        }
        return manufacturer
    }

    /**
     * @param context
     * @return mcc
     */
    fun getMcc(context: Context): String {
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        val networkOperator = telephonyManager.networkOperator
        return if (!TextUtils.isEmpty(networkOperator)) {
            // Assumes a non-empty operator string holds at least three characters, as nothing here
            // is caught; for example, "31026" gives "310".
            networkOperator.substring(0, 3)
        } else {
            ""
        }
    }

    /**
     * @param context
     * @return mnc
     */
    fun getMnc(context: Context): String {
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        val networkOperator = telephonyManager.networkOperator
        return if (!TextUtils.isEmpty(networkOperator)) {
            // Everything after the first three characters of the string getMcc also reads, so
            // "31026" gives "26".
            networkOperator.substring(3)
        } else {
            ""
        }
    }

    /**
     * @return os version
     */
    fun getOsVersion(): String {
        return if (Build.VERSION.RELEASE == null) "UNKNOWN" else Build.VERSION.RELEASE
    }

    /**
     * @return current language
     */
    fun getLanguage(): String {
        // Reads the JVM default locale, not the Context configuration that getCountry uses.
        return Locale.getDefault().language
    }

    fun getScreenSize(context: Context): IntArray {
        val screenSize = intArrayOf(0, 0)
        try {
            val manager = context.getSystemService(Context.WINDOW_SERVICE)
                    // A missing or non-WindowManager service is turned into an exception so the
                    // catch below falls back to display metrics.
                    as? WindowManager ?: throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
            val defaultDisplay = manager.defaultDisplay

            val rotation = defaultDisplay.rotation
            val pt = Point()
            // Raw size before rotation is considered; getWidth and getHeight swap x and y unless
            // the rotation is 0 or 180.
            defaultDisplay.getRealSize(pt)

            screenSize[0] = getWidth(rotation, pt.x, pt.y)
            screenSize[1] = getHeight(rotation, pt.x, pt.y)
        } catch (e: Exception) {
            // Handles any failure above; if resources are null the result stays {0, 0}.
            val displayMetrics = context.resources?.displayMetrics
            if (displayMetrics != null) {
                screenSize[0] = displayMetrics.widthPixels
                screenSize[1] = displayMetrics.heightPixels
            }
        }

        return screenSize
    }

    /**
     * @param rotation
     * @param width
     * @param height
     * @return 根据屏幕旋转方向获取正确的宽度
     */
    fun getWidth(rotation: Int, width: Int, height: Int): Int {
        // Rotation 0 or 180 keeps the given values and any other rotation swaps them, so
        // ROTATION_90 with 2340 by 1080 returns 1080.
        return if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) width else height
    }

    /**
     * @param rotation
     * @param width
     * @param height
     * @return 根据屏幕旋转方向获取正确的高度
     */
    fun getHeight(rotation: Int, width: Int, height: Int): Int {
        // Mirror of getWidth: ROTATION_90 with 2340 by 1080 returns 2340.
        return if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) height else width
    }

    /**
     * @return device brand
     * like samsung xiaomi ...
     */
    fun getBrand(): String {
        // Null or empty BRAND yields "UNKNOWN"; otherwise the value is trimmed as in
        // getManufacturer.
        return if (!TextUtils.isEmpty(Build.BRAND)) Build.BRAND.trim { it <= ' ' } else "UNKNOWN"
    }


    /**
     * @return device model
     * like s96 3.2....
     */
    fun getModel(): String {
        return if (!TextUtils.isEmpty(Build.MODEL)) Build.MODEL.trim { it <= ' ' } else "UNKNOWN"
    }

    /**
     * @return country symbol like CN US...
     */
    fun getCountry(context: Context): String {
        val systemLanguage: String
        // The check is strictly greater than N, so API 24 itself reads the older single-locale
        // field; later versions take the first entry of the locale list.
        systemLanguage = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
        return systemLanguage
    }

    /**
     * @return screen density in dpi
     */
    fun getDensityDpi(context: Context): Int {
        return context.resources.displayMetrics.densityDpi
    }


    /**
     * get android id
     *
     * @param context
     * @return android id, or an empty string if it cannot be read
     */
    @SuppressLint("HardwareIds")
    fun deviceId(context: Context): String {
        var androidId = ""
        try {
            // Any exception from the resolver is logged, and the empty default is returned.
            androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            e.logException()
        }

        return androidId

    }

    fun hasPermission(context: Context, permission: String): Boolean {
        var ContextCompat: Class<*>? = null
        try {
            // Looks up ContextCompat by name, trying the support-library class first and the
            // AndroidX class second.
            ContextCompat = Class.forName("android.support.v4.content.ContextCompat")
        } catch (e: Exception) {
            //ignored
        }

        if (ContextCompat == null) {
            try {
                ContextCompat = Class.forName("androidx.core.content.ContextCompat")
            } catch (e: Exception) {
                //ignored
            }

        }

        if (ContextCompat == null) {
            // With neither class present, the permission is treated as granted.
            return true
        }

        try {
            val checkSelfPermissionMethod = ContextCompat.getMethod("checkSelfPermission", Context::class.java, String::class.java)
            // Static method, hence the null receiver; 0 is PackageManager.PERMISSION_GRANTED, so
            // any other result logs the manifest line to add and returns false.
            val methodResult = checkSelfPermissionMethod.invoke(null, context, permission) as Int
            if (methodResult != 0) {
                "DeviceUtils".logMessage("You can fix this by adding the following to your AndroidManifest.xml file:\n" + "<uses-permission android:name=\"" + permission + "\" />")
                return false
            }
        } catch (e: Exception) {
            "DeviceUtils".logMessage(e.toString())
        }

        // Reached when the permission is granted or when the reflective call failed, which is only
        // logged.
        return true
    }

    fun getUserAgent(context: Context): String {
        var ua: String = ""
        try {
            // Any exception leaves the empty string, and nothing is logged.
            ua = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
        }

        return ua
    }


    /**
     * Same text as the tag passed literally in hasPermission.
     */
    const val TAG = "DeviceUtils"
}
