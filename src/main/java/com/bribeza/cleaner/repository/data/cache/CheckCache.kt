/*
 * Keeps the app's check flags, timestamps, counters and per-function usage data in one named
 * CacheStore, fetched from CacheFactory again on every call. Each plain accessor maps to a single
 * key and defaults to false or 0. Usage counts and used function names are stored as JSON strings,
 * so each update reads the whole list, changes it and writes the whole list back. The picking
 * methods sort the usage counts in ascending order and return names from that order.
 * recordFunctionUse is what raises the counts. The short-named members near the end forward to the
 * same accessors.
 */
package com.bribeza.cleaner.repository.data.cache

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bribeza.cleaner.repository.data.cache.core.CacheFactory
import com.bribeza.cleaner.repository.data.cache.core.CacheStore
import com.bribeza.cleaner.repository.data.model.FunUseTimeBean
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.data.model.ResultFun
import com.bribeza.cleaner.repository.data.model.UseFunction

object CheckCache {
    const val CACHE_NAME = "CheckCache"

    fun store(): CacheStore = CacheFactory.get(CACHE_NAME)

    // region Bool getters / setters

    fun isSessionUseBat(): Boolean =
        store().getBoolean(KEY_SESSION_USE_BAT, false)

    fun setSessionUseBat(value: Boolean) =
        store().setBoolean(KEY_SESSION_USE_BAT, value)

    fun useGameBoost(): Boolean =
        store().getBoolean(KEY_USE_GAME_BOOST, false)

    fun setUseGameBoost(value: Boolean) =
        store().setBoolean(KEY_USE_GAME_BOOST, value)

    fun useWidget(): Boolean =
        store().getBoolean(KEY_USE_WIDGET, false)

    fun setUseWidget(value: Boolean) =
        store().setBoolean(KEY_USE_WIDGET, value)

    fun showEverySessions(): Boolean =
        store().getBoolean(KEY_SHOW_EVERY_SESSIONS, false)

    fun setShowEverySessions(value: Boolean) =
        store().setBoolean(KEY_SHOW_EVERY_SESSIONS, value)

    fun noUsagePer(): Boolean =
        store().getBoolean(KEY_NO_USAGE_PER, false)

    fun setNoUsagePer(value: Boolean) =
        store().setBoolean(KEY_NO_USAGE_PER, value)

    fun leaveToBack(): Long =
        store().getLong(KEY_LEAVE_TO_BACK, 0L)

    fun setLeaveToBack(value: Long) =
        store().setLong(KEY_LEAVE_TO_BACK, value)

    // endregion

    // region Bat

    fun batTime(): Long =
        store().getLong(KEY_BAT_TIME, 0L)

    fun setBatTime(value: Long) =
        store().setLong(KEY_BAT_TIME, value)

    fun useBatTime(): Long =
        store().getLong(KEY_USE_BAT_TIME, 0L)

    fun setUseBatTime(value: Long) =
        store().setLong(KEY_USE_BAT_TIME, value)

    fun batNum(): Int =
        store().getInt(KEY_BAT_NUM, 0)

    fun setBatNum(value: Int) =
        store().setInt(KEY_BAT_NUM, value)

    // endregion

    // region Junk Clean

    fun junkCleanTime(): Long =
        store().getLong(KEY_JUNK_CLEAN_TIME, 0L)

    fun setJunkCleanTime(value: Long) =
        store().setLong(KEY_JUNK_CLEAN_TIME, value)

    // endregion

    // region Phone

    fun phoneCheckTime(): Long =
        store().getLong(KEY_PHONE_CHECK_TIME, 0L)

    fun setPhoneCheckTime(value: Long) =
        store().setLong(KEY_PHONE_CHECK_TIME, value)

    fun phoneCheckNum(): Int =
        store().getInt(KEY_PHONE_CHECK_NUM, 0)

    fun setPhoneCheckNum(value: Int) =
        store().setInt(KEY_PHONE_CHECK_NUM, value)

    fun usePhoneTime(): Long =
        store().getLong(KEY_USE_PHONE_TIME, 0L)

    fun setUsePhoneTime(value: Long) =
        store().setLong(KEY_USE_PHONE_TIME, value)

    // endregion

    // region CPU / Cooler

    fun cpuTime(): Long =
        store().getLong(KEY_CPU_TIME, 0L)

    fun setCpuTime(value: Long) =
        store().setLong(KEY_CPU_TIME, value)

    fun cpuCheckNum(): Int =
        store().getInt(KEY_CPU_CHECK_NUM, 0)

    fun setCpuCheckNum(value: Int) =
        store().setInt(KEY_CPU_CHECK_NUM, value)

    fun coolerCheckTime(): Long =
        store().getLong(KEY_COOLER_CHECK_TIME, 0L)

    fun setCoolerCheckTime(value: Long) =
        store().setLong(KEY_COOLER_CHECK_TIME, value)

    // endregion

    // region Rate

    fun rateSecondDay(): Long =
        store().getLong(KEY_RATE_SECOND_DAY, 0L)

    fun setRateSecondDay(value: Long) =
        store().setLong(KEY_RATE_SECOND_DAY, value)

    /**
     * Reading this also consumes it. If the stored timestamp is not today (including the default 0
     * on first use), it stores the current time and returns true. Any further call on the same
     * calendar day returns false. Example: stored yesterday → true and today is now stored; called
     * again an hour later → false.
     */
    fun isRateDayDue(): Boolean {
        val default = rateSecondDay()
        if (!TimeUtils.isToday(default)) {
            setRateSecondDay(System.currentTimeMillis())
            return true
        }
        return false
    }

    // endregion

    // region Function reminder time

    fun isReportDue(reportFunction: ReportFunction): Boolean {
        val last = store().getLong(reportFunction.name, 0L)
        // Each ReportFunction keeps its own timestamp under its enum name. The report is due only
        // when more than 3,600,000 ms have passed since recordReport. If it was never recorded,
        // last is 0 and it is due. If the clock moves backwards, the difference is negative and it
        // is not due.
        return (System.currentTimeMillis() - last) > 60 * 60 * 1000L
    }

    fun recordReport(reportFunction: ReportFunction) {
        store().setLong(reportFunction.name, System.currentTimeMillis())
    }

    private const val KEY_SESSION_USE_BAT = "file_space_home_session_use_bat"
    private const val KEY_USE_GAME_BOOST = "file_space_home_use_game_boost"
    private const val KEY_USE_WIDGET = "file_space_home_use_widget"
    private const val KEY_SHOW_EVERY_SESSIONS = "file_space_home_show_every_sessions"
    private const val KEY_NO_USAGE_PER = "file_space_home_no_usage_per"
    private const val KEY_LEAVE_TO_BACK = "file_space_complete_leave_to_back"
    private const val KEY_BAT_TIME = "file_key_check_bat_time"
    private const val KEY_USE_BAT_TIME = "file_key_check_use_bat_time"
    private const val KEY_BAT_NUM = "file_key_check_bat_num"
    private const val KEY_JUNK_CLEAN_TIME = "sp_key_check_use_junk_clean_time"
    private const val KEY_PHONE_CHECK_TIME = "sp_key_check_phone_time"
    private const val KEY_PHONE_CHECK_NUM = "sp_key_check_phone_num"
    private const val KEY_USE_PHONE_TIME = "sp_key_check_use_phone_time"
    private const val KEY_CPU_TIME = "sp_key_check_cpu_time"
    private const val KEY_CPU_CHECK_NUM = "sp_key_check_cpu_num"
    private const val KEY_COOLER_CHECK_TIME = "sp_key_check_use_cooler_time"
    private const val KEY_RATE_SECOND_DAY = "sp_key_home_rate_is_second_day"
    // endregion
    // region Function use times
    // list 里按 funName + useCount 维护每个功能的使用次数。

    private const val USE_FUNC_BEAN = "file_space_complete_function_use_time"

    fun functionUseTimes(): MutableList<FunUseTimeBean> {
        val cache = store()
        // An empty string or unparsable JSON gives null or throws. runCatching turns the exception
        // into null, and the elvis then supplies five entries with count 0. Those defaults are not
        // saved until recordFunctionUse writes the list.
        return runCatching {
            GsonUtils.fromJson<MutableList<FunUseTimeBean>?>(
                cache.delegate().getString(USE_FUNC_BEAN, ""),
                FunUseTimeListType().type
            )
        }.getOrNull()
            ?: mutableListOf(
                FunUseTimeBean(ResultFun.PHONE_BOOST.name, 0),
                FunUseTimeBean(ResultFun.CPU_COOLER.name, 0),
                FunUseTimeBean(ResultFun.JUNK_CLEAN.name, 0),
                FunUseTimeBean(ResultFun.BATTER_SAVER.name, 0),
                FunUseTimeBean(ResultFun.MEDIA_FILES.name, 0)
            )
    }

    /**
     * 挑下一个该推荐的功能：
     *  1) 按使用次数升序排序；
     *  2) 如果 resultType 为非空字符串，返回 use_time 最少的非它的功能；
     *  3) 如果 resultType 为 ""，返回 use_time 最少的（即第一个）；
     *  4) resultType 为 null 或找不到时返回 ""；
     *  5) 列表为空时返回 PHONE_BOOST。
     */
    fun pickNextFunctionName(resultType: String?): String {
        // The list is sorted ascending by useCount, and sortWith is stable, so ties keep their
        // stored order. Example: PHONE_BOOST 2, CPU_COOLER 0, JUNK_CLEAN 1 → CPU_COOLER,
        // JUNK_CLEAN, PHONE_BOOST. With resultType "CPU_COOLER" the loop below returns JUNK_CLEAN.
        val funList = functionUseTimes().toMutableList()
        if (funList.isNotEmpty()) {
            if (funList.size > 1) {
                funList.sortWith(UseCountSorter())
            }
            if (resultType?.isEmpty() == true) {
                return funList.first().funName
            }
            for (item in funList) {
                // A null resultType never satisfies this test, so the loop ends and "" is
                // returned.
                if (resultType?.isNotEmpty() == true && resultType != item.funName) {
                    return item.funName
                }
            }
            return ""
        }
        // This branch runs only when the stored JSON parses to an empty list, because unreadable
        // data already falls back to the five defaults.
        return ResultFun.PHONE_BOOST.name
    }

    /**
     * 挑"另一个功能"：
     *  - 当前是 PHONE_BOOST → 给 CPU_COOLER；
     *  - 当前是 CPU_COOLER → 给 PHONE_BOOST；
     *  - 其他情况 → 按 typeA 给 PHONE_BOOST 或 CPU_COOLER
     */
    fun pickOtherFunctionName(resultType: String?, typeA: Boolean): String {
        return when (resultType) {
            ResultFun.PHONE_BOOST.name -> ResultFun.CPU_COOLER.name
            ResultFun.CPU_COOLER.name -> ResultFun.PHONE_BOOST.name
            else -> if (typeA) ResultFun.PHONE_BOOST.name else ResultFun.CPU_COOLER.name
        }
    }

    /** 最多 3 个推荐功能名，跳过使用次数最少的第一个。 */
    fun pickRecommendedFunctionNames(type: String?): List<String> {
        val recommended = mutableListOf<String>()
        recommended.clear()

        val funList = functionUseTimes().toMutableList()
        if (funList.isEmpty() || funList.size == 0) {
            recommended.add(ResultFun.PHONE_BOOST.name)
            recommended.add(ResultFun.CPU_COOLER.name)
            recommended.add(ResultFun.BATTER_SAVER.name)
        } else {
            if (funList.size > 1) {
                funList.sortWith(UseCountComparator())
            }
            if (type?.isEmpty() == true) {
                // Both loops start at index 1, so the least-used entry is always skipped, even
                // when it differs from type, and they stop adding at three names. Example: sorted
                // A0, B1, C2, D3, E4 with type "C" → B, D, E. With a null type nothing is added
                // and the list is empty.
                for (i in 1 until funList.size) {
                    if (recommended.size < 3) {
                        recommended.add(funList[i].funName)
                    }
                }
            } else {
                for (i in 1 until funList.size) {
                    if (type?.isNotEmpty() == true
                        && type != funList[i].funName
                        && recommended.size < 3
                    ) {
                        recommended.add(funList[i].funName)
                    }
                }
            }
        }
        return recommended
    }

    /** 记录一次功能使用。 */
    fun recordFunctionUse(funName: String) {
        // Only the first entry with a matching name is incremented. An unknown name changes no
        // count, but the list is still written, which persists the defaults when nothing readable
        // was stored before.
        val funList = functionUseTimes()
        for (f in funList) {
            if (f.funName == funName) {
                f.useCount = f.useCount + 1
                break
            }
        }
        store().delegate().setString(USE_FUNC_BEAN, GsonUtils.toJson(funList))
    }

    fun clearFunctionUseTimes() {
        // This writes an empty string rather than an empty JSON list, so the next functionUseTimes
        // call falls back to the five zero-count defaults.
        store().setString(USE_FUNC_BEAN, "")
    }

    // endregion
    // region Used function names

    private const val KEY_USED_FUNCTION_NAMES = "sp_key_check_use_function_list"

    fun isFunctionUsed(useFunction: UseFunction): Boolean =
        usedFunctionNames().contains(useFunction.name)

    fun setFunctionUsed(useFunction: UseFunction, used: Boolean) {
        val list = usedFunctionNames()
        val name = useFunction.name
        if (used) {
            // The check prevents duplicate names. remove drops only the first match. In both cases
            // the whole list is serialized again.
            if (!list.contains(name)) list.add(name)
        } else {
            list.remove(name)
        }
        store().delegate().setString(KEY_USED_FUNCTION_NAMES, GsonUtils.toJson(list))
    }

    fun clearUsedFunctionNames() {
        store().delegate().setString(KEY_USED_FUNCTION_NAMES, GsonUtils.toJson(mutableListOf<String>()))
    }

    fun usedFunctionNames(): MutableList<String> {
        val cache = store()
        // Each call returns a freshly parsed list, so changes made to it stay in memory until
        // setFunctionUsed writes the list back.
        return runCatching {
            GsonUtils.fromJson<MutableList<String>?>(
                cache.delegate().getString(KEY_USED_FUNCTION_NAMES, ""),
                StringListType().type
            )
        }.getOrNull() ?: mutableListOf()
    }

    // endregion

    // region Names the callers use

    val DeleteHockey get() = this

    /**
     * Each of these forwards to one accessor above with the same argument. SetsSubtracting and
     * GrandnieceIssuer invert the boolean on the way through.
     */
    fun AbbreviationSpouse() = phoneCheckTime()
    fun EnclosingSeparators(value: Long) = setPhoneCheckTime(value)
    fun EstonianTone() = phoneCheckNum()
    fun NineAccount(value: Int) = setPhoneCheckNum(value)
    fun KilohertzSharing(value: Long) = setUsePhoneTime(value)
    fun VoltsEncoded() = usePhoneTime()
    fun TryNotifies() = cpuTime()
    fun TsLoader(value: Long) = setCpuTime(value)
    fun ExactProlog() = cpuCheckNum()
    fun MailPrivacy(value: Int) = setCpuCheckNum(value)
    fun GenreAdverb() = coolerCheckTime()
    fun SharpnessLobe(value: Long) = setCoolerCheckTime(value)
    fun ZincLatin() = junkCleanTime()
    fun ElementCalorie(value: Long) = setJunkCleanTime(value)
    fun AmharicMapping() = useBatTime()
    fun CharRating(value: Long) = setRateSecondDay(value)
    fun TrimmingTurkish() = leaveToBack()
    fun LateSafety(value: Long) = setLeaveToBack(value)
    // Whether usage access was granted, kept as its negation (no_usage_per)
    fun SetsSubtracting() = !noUsagePer()
    /**
     * The value is stored inverted, so passing granted = true writes false under KEY_NO_USAGE_PER.
     */
    fun GrandnieceIssuer(granted: Boolean) = setNoUsagePer(!granted)
    fun ContributionDynamic(value: Boolean) = setShowEverySessions(value)
    fun SiteSubject() = isSessionUseBat()
    fun RoiInuit(value: Boolean) = setSessionUseBat(value)
    fun VividCriteria(value: Boolean) = setUseGameBoost(value)
    fun PureInvite() = clearUsedFunctionNames()
    fun DeleteHockey(funName: String) = recordFunctionUse(funName)
    fun AuthorizationExpanding(useFunction: UseFunction, used: Boolean) = setFunctionUsed(useFunction, used)

    // The cooler check's 5-minute window (CoolerCheckFragment)
    var checkCount: Int
        get() = cpuCheckNum()
        set(value) = setCpuCheckNum(value)
    /**
     * checkCount and lastCheckTime share keys with cpuCheckNum and cpuTime, and lastOpenTime
     * shares its key with coolerCheckTime. A write through either name changes the same stored
     * value.
     */
    var lastCheckTime: Long
        get() = cpuTime()
        set(value) = setCpuTime(value)
    var lastOpenTime: Long
        get() = coolerCheckTime()
        set(value) = setCoolerCheckTime(value)

    // endregion
}

/**
 * Gives the CheckCache object a second name; both names refer to the same store and state.
 */
typealias SonSubgroups = CheckCache
