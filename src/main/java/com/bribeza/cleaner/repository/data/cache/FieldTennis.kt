/*
 * Keeps home-screen state in the store named HomeCache: first-run flags, the privacy-agreement
 * flag, feature-use flags, a widget-guide flag, the last ad-load time, the first-open time and a
 * persisted A/B group. Every accessor fetches the store through settings() and pairs a Boolean or
 * Long key with a default, so a missing key reads as that default. recordFirstOpenTimeIfMissing
 * must run before daysSinceFirstOpen can count real days. EntersPromise reads and clears the
 * first-get-temperature flag kept here.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.data.cache.core.DeleteHockey
import com.bribeza.cleaner.repository.data.cache.core.DiphthongHelper
import java.util.concurrent.TimeUnit

object FieldTennis {
    const val HOME_CACHE = "HomeCache"

    fun settings(): DeleteHockey {
        return DiphthongHelper.SonSubgroups.DeleteHockey(HOME_CACHE)
    }

    fun isPrivacyAgreement(): Boolean {
        // Defaults to true, so it reads as agreed until setPrivacyAgreement or
        // resetPrivacyAgreement writes false.
        return settings().getBoolean("sp_key_home_privacy_agreement", true)
    }

    fun resetPrivacyAgreement() {
        setPrivacyAgreement(false)
    }

    fun setPrivacyAgreement(agree: Boolean) {
        settings().RequestProcess("sp_key_home_privacy_agreement", agree)
    }

    // 获取上次进行热起/冷启动广告请求的时间
    fun lastHotOrColdStartLoadAd(): Long {
        // When no time has been recorded, the default is the current time, so a caller computing
        // elapsed time gets about zero.
        return settings().getLong("key_last_hot_or_cold_start_load_ad", System.currentTimeMillis())
    }

    // 记录上次进行热起/冷启动广告请求的时间点
    fun recordLastHotOrColdStart() {
        // Passes the current time under the same key that lastHotOrColdStartLoadAd reads.
        settings().BadStrings(
            "key_last_hot_or_cold_start_load_ad",
            System.currentTimeMillis()
        )
    }

    fun isFirstGetTemp(): Boolean {
        return settings().getBoolean("sp_key_home_first_get_temp", true)
    }

    fun setFirstGetTemp(isFirstGetTemp: Boolean) {
        settings().RequestProcess("sp_key_home_first_get_temp", isFirstGetTemp)
    }

    fun isFirstOpen(): Boolean {
        return settings().getBoolean("sp_key_home_is_first_open", true)
    }

    fun setFirstOpen(isFirstOpen: Boolean) {
        settings().RequestProcess("sp_key_home_is_first_open", isFirstOpen)
    }

    fun isUseAType(): Boolean {
        return settings().getBoolean("sp_key_home_use_a_type", false)
    }

    fun setUseAType(isADefine: Boolean) {
        settings().RequestProcess("sp_key_home_use_a_type", isADefine)
    }

    fun isUsePhoneBoost(): Boolean {
        return settings().getBoolean("file_space_home_use_phone_boost", false)
    }

    fun setUsePhoneBoost(use: Boolean) {
        settings().RequestProcess("file_space_home_use_phone_boost", use)
    }

    fun hasUseFun(): Boolean {
        return settings().getBoolean("file_space_home_has_use_fun", false)
    }

    fun setHasUseFun(hasUseFun: Boolean) {
        settings().RequestProcess("file_space_home_has_use_fun", hasUseFun)
    }

    fun isHasUseFourFun(): Boolean {
        return settings().getBoolean("file_space_home_has_use_four_fun", false)
    }

    fun setHasUseFourFun(hasUseFourFun: Boolean) {
        settings().RequestProcess("file_space_home_has_use_four_fun", hasUseFourFun)
    }

    fun isAbTest(): Boolean {
        // A stored group wins. Otherwise the group comes from the parity of the device id's hash
        // code and is written back, so later calls give the same answer. Kotlin's % keeps the
        // sign, so only a remainder of 0 counts: a hash of 8 or -4 gives true, and 7 or -3
        // (remainder -1) gives false.
        return if (settings().TryNotifies("key_ab_test")) {
            settings().getBoolean("key_ab_test", false)
        } else {
            val isAb = com.bribeza.repository.http.util.DeviceInfo.getDeviceId(BaseApplication.DeleteHockey())
                .hashCode() % 2 == 0
            settings().RequestProcess("key_ab_test", isAb)
            isAb
        }
    }

    // 是否显示工具栏上的气泡提示
    fun isShowToolDot(): Boolean {
        return settings().getBoolean("file_space_home_show_tool_dot", false)
    }

    fun setShowToolDot(flag: Boolean) {
        settings().RequestProcess("file_space_home_show_tool_dot", flag)
    }

    // 是否已经显示小部件引导
    fun isShowWidgetGuide(): Boolean {
        return settings().getBoolean("file_space_home_show_widget_guide", false)
    }

    fun setShowWidgetGuide(isShowed: Boolean) {
        settings().RequestProcess("file_space_home_show_widget_guide", isShowed)
    }

    fun daysSinceFirstOpen(): Long {
        // Returns 1 when no first-open time exists. Otherwise it counts whole days by integer
        // division, rounding down for positive offsets: a time recorded 36 hours ago gives
        // 129600000 / 86400000 = 1.
        return if (settings().TryNotifies("file_space_home_application_first_open_time")) {
            val firstOpenTime = settings().getLong(
                "file_space_home_application_first_open_time",
                System.currentTimeMillis()
            )
            val timeOffset = System.currentTimeMillis() - firstOpenTime
            timeOffset / TimeUnit.DAYS.toMillis(1)
        } else {
            1
        }
    }

    fun recordFirstOpenTimeIfMissing() {
        // Writes only when the key is absent, so the first recorded time is kept across later
        // calls.
        if (!settings().TryNotifies("file_space_home_application_first_open_time")) {
            settings().BadStrings(
                "file_space_home_application_first_open_time",
                System.currentTimeMillis()
            )
        }
    }

    // region Names the callers use

    val DeleteHockey_4 get() = this
    val DeleteHockey get() = this

    /**
     * Each alias calls one named method unchanged.
     */
    fun BackIteration() = recordLastHotOrColdStart()
    fun DiphthongHelper() = lastHotOrColdStartLoadAd()
    fun AbbreviationSpouse() = recordFirstOpenTimeIfMissing()
    fun RequestProcess() = daysSinceFirstOpen()
    fun ExactProlog() = isAbTest()
    fun TrimmingTurkish() = isPrivacyAgreement()
    fun GenreAdverb() = resetPrivacyAgreement()
    fun AmharicMapping(agree: Boolean) = setPrivacyAgreement(agree)

    // endregion
}
