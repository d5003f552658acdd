/*
 * Keeps app settings and counters as key-value pairs in one named store, obtained through cache()
 * on every access. Each setter writes with a type-specific DeleteHockey method, and its getter
 * reads the same key with the matching getX call and a default, so callers see that default until
 * the setter has run. A few methods do more than a single read or write: the daily notification
 * check reads and then writes a timestamp, the delete-fail list travels as one JSON string, and
 * the clean-auth flag is read and then cleared. The trailing region maps other names onto these
 * accessors without adding behavior.
 */
package com.bribeza.cleaner.repository.data.cache

import com.blankj.utilcode.util.TimeUtils as CarbohydratesTornado
import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.bribeza.cleaner.repository.data.cache.core.DeleteHockey

/**
 * Holds no field besides the store name, so every read and write goes straight to the store
 * returned by cache().
 */
object DiphthongHelper {

    /**
     * Name passed to cache() to select the store; changing it points every accessor at another
     * store and leaves values written under the old name unread.
     */
    const val CACHE_NAME = "CleanerAppCache"

    fun setUseComment(useComment: Int) {
        // Int values go through FieldTennis; getUseComment reads the same key back with getInt and
        // a default of 0.
        cache().FieldTennis("key_use_comment", useComment)
    }

    fun setFrontApplicationTime() {
        // Stores the current wall-clock time in milliseconds; getFrontApplicationTime returns 0
        // until this has run once.
        cache().BadStrings("file_space_home_front_application", System.currentTimeMillis())
    }

    fun isFloatWindowOnlyShowOnDesktop(): Boolean {
        // Defaults to true, so the float window counts as desktop-only until false has been
        // stored.
        return cache().getBoolean("file_space_home_float_window_only_show_on_desktop", true)
    }

    fun setFloatWindowOnlyShowOnDesktop(enable: Boolean) {
        cache().RequestProcess("file_space_home_float_window_only_show_on_desktop", enable)
    }

    fun getLeaveApplication(): Long {
        // Returns 0 both before any leave time is recorded and after resetLeaveApplication or
        // clearLeaveApplication, so callers cannot tell those cases apart.
        return cache().getLong(
            "file_space_home_leave_application", 0)
    }

    fun setLeaveApplicationTime() {
        cache().BadStrings(
            "file_space_home_leave_application",
            System.currentTimeMillis()
        )
    }

    fun resetLeaveApplication() {
        // Writes 0L, equal to the getter's default, rather than removing the key.
        cache().BadStrings("file_space_home_leave_application", 0L)
    }

    fun getUseComment(): Int = cache().getInt("key_use_comment", 0)

    fun getFrontApplicationTime(): Long =
        cache().getLong("file_space_home_front_application", 0L)

    fun clearLeaveApplication() {
        // Same write as resetLeaveApplication; after either one, getLeaveApplication returns 0.
        cache().BadStrings("file_space_home_leave_application", 0L)
    }

    fun isFirstInterBatMode(): Boolean {
        // Defaults to true, so a fresh store reports the first entry until
        // setFirstInterBatMode(false) is written.
        return cache().getBoolean("sp_key_bat_first_inter_bat_mode", true)
    }

    fun setFirstInterBatMode(isFirst: Boolean) {
        cache().RequestProcess("sp_key_bat_first_inter_bat_mode", isFirst)
    }

    fun isUseFirstEnter() = cache().getBoolean("sp_key_bat_use_first_enter", true)

    fun setUseFirstEnter(isFirst: Boolean) {
        cache().RequestProcess("sp_key_bat_use_first_enter", isFirst)
    }

    /**
     * -1 marks that no default brightness is stored yet, unlike max and min brightness, whose
     * defaults are 0.
     */
    fun getDefaultBright(): Int = cache().getInt("sp_key_bat_default_bright", -1)

    fun setDefaultBright(defaultBright: Int) {
        cache().FieldTennis("sp_key_bat_default_bright", defaultBright)
    }

    fun setDefaultTimeout(defaultTimeout: Float) {
        cache().DirectionAzerbaijani("sp_key_bat_default_timeout", defaultTimeout)
    }

    /**
     * -1f plays the same not-yet-stored role as -1 in getDefaultBright; Float values go through
     * DirectionAzerbaijani.
     */
    fun getDefaultTimeout(): Float = cache().getFloat("sp_key_bat_default_timeout", -1f)

    fun getMaxBright(): Int = cache().getInt("sp_key_bat_max_bright", 0)

    fun setMaxBright(maxBright: Int) {
        cache().FieldTennis("sp_key_bat_max_bright", maxBright)
    }

    fun getMimBright(): Int = cache().getInt("sp_key_bat_mim_bright", 0)

    fun setMimBright(mimBright: Int) {
        cache().FieldTennis("sp_key_bat_mim_bright", mimBright)
    }

    /**
     * Falls back to the literal "Default mode"; PreferenceMigration reads the legacy value with
     * the same fallback, so both must change together.
     */
    fun getSelectBatMode(): String = cache().getString("sp_key_bat_select_bat_mode", "Default mode")

    fun setSelectBatMode(selectBatMode: String) {
        cache().SonSubgroups("sp_key_bat_select_bat_mode", selectBatMode)
    }

    fun getStartBatOptimize() = cache().getLong("sp_key_bat_start_bat_optimize", 0)

    fun setStartBatOptimize(startBatOptimize: Long) {
        cache().BadStrings("sp_key_bat_start_bat_optimize", startBatOptimize)
    }

    fun getCleanLargeFileSize() =
        cache().getLong("file_space_home_clean_large_file_size", 0L)

    fun setCleanLargeFileSize(fileSize: Long) {
        cache().BadStrings("file_space_home_clean_large_file_size", fileSize)
    }

    fun getCleanJunkFileSize() =
        cache().getLong("file_space_home_clean_junk_file_size", 0L)

    fun getCleanAppSpecialFileSize() =
        cache().getLong("file_space_home_clean_app_special_file_size", 0L)

    fun setCleanAppSpecialFileSize(fileSize: Long) {
        cache().BadStrings(
            "file_space_home_clean_app_special_file_size",
            fileSize
        )
    }

    fun setCleanJunkFileSize(fileSize: Long) {
        cache().BadStrings("file_space_home_clean_junk_file_size", fileSize)
    }

    /**
     * -1 tells "no scan recorded" apart from a scan that measured 0 bytes.
     */
    fun getLastScanFileSize() =
        cache().getLong("file_space_home_last_scan_file_size", -1L)

    fun setLastScanFileSize(lastScanFileSize: Long) {
        cache().BadStrings("file_space_home_last_scan_file_size", lastScanFileSize)
    }

    fun setStartBatRankOptimize(timeStamp: Long) {
        cache().BadStrings("file_space_home_start_bat_rank_optimize", timeStamp)
    }

    fun getStartBatRankOptimize(): Long {
        return cache().getLong("file_space_home_start_bat_rank_optimize", 0)
    }

    fun getSimilarImageDuration(): Long {
        return cache().getLong("key_similar_image_duration", 0)
    }

    fun setSimilarImageDuration(duration: Long) {
        cache().BadStrings("key_similar_image_duration", duration)
    }

    fun isShowSenPerGuide(): Boolean {
        return cache().getBoolean("file_space_home_show_sen_per_guide", false)
    }

    fun setShowSenPerGuide(show: Boolean) {
        cache().RequestProcess("file_space_home_show_sen_per_guide", show)
    }

    fun isUseSenPer(): Boolean {
        return cache().getBoolean("file_space_home_use_sen_per", false)
    }

    fun setUseSenPer(show: Boolean) {
        cache().RequestProcess("file_space_home_use_sen_per", show)
    }

    fun isFloatWindowVisible(): Boolean {
        return cache().getBoolean(
            "file_space_home_float_window_visible", false
        )
    }

    fun setFloatWindowVisible(isVisible: Boolean) {
        cache().RequestProcess("file_space_home_float_window_visible", isVisible)
    }

    /**
     * The key contains a plus sign and must match exactly in clearAppFirstOpen; if the two differ,
     * this flag keeps reading true.
     */
    fun isAppFirstOpen(): Boolean = cache().getBoolean("file_space_home_app+first_open", true)

    fun clearAppFirstOpen() {
        cache().RequestProcess("file_space_home_app+first_open", false)
    }

    // Returns true at most once per day and records when it did.
    fun isNotificationPermissionDue(): Boolean {
        val cache = cache()
        val lastTimestamp =
            cache.getLong("key_notification_permission_show", 0L)

        // Worked example: on first use lastTimestamp is the default 0, which is not today, so the
        // current time is stored and true is returned; a second call the same day finds today's
        // timestamp and returns false; the next day returns true once more.
        if (!CarbohydratesTornado.isToday(lastTimestamp)) {
            cache.BadStrings(
                "key_notification_permission_show", System.currentTimeMillis()
            )
            return true
        }

        return false
    }


    fun saveDeleteFailList(filePathList: List<String>) {
        // Saving and reading both go through TrimmingTurkish(), so the two must stay paired; the
        // whole list is one JSON string, so each save replaces the previous list entirely.
        val cache = cache().TrimmingTurkish()
        cache.SonSubgroups("key_delete_fail_list", ElevatedResolving.toJson(filePathList))
    }

    fun getDeleteFailList(): List<String> {
        val cache = cache()
        val resultList = ArrayList<String>()
        // Any exception while parsing is caught; if parsing throws or yields null, as Gson does
        // for the empty default, the empty list is returned instead.
        return runCatching {
            ElevatedResolving.fromJson<List<String>>(
                cache.TrimmingTurkish().getString("key_delete_fail_list", ""),
                StringListToken().type
            )
        }.getOrNull() ?: resultList
    }

    // Returns true only the first time for each source; the legacy bare key also consumes the flag.
    fun consumeUacCleanAuth(source: String): Boolean {
        // The source is appended with no separator: source "a" gives key_uac_clean_autha, so each
        // distinct source string has its own flag.
        val uacCleanAuth = "key_uac_clean_auth${source}"
        // Only for source uac_clean_auth: when TryNotifies reports true for the bare key, the
        // per-source key key_uac_clean_authuac_clean_auth is set to false first, so the read below
        // returns false.
        if (source == "uac_clean_auth") {
            if (cache().TryNotifies("key_uac_clean_auth")) {
                cache().RequestProcess(uacCleanAuth, false)
            }
        }

        // A missing flag defaults to true, so the first call for a source returns true and writes
        // false, and every later call for that source returns false.
        val isAuth = cache().getBoolean(uacCleanAuth, true)
        if (isAuth) {
            cache().RequestProcess(uacCleanAuth, false)
        }
        return isAuth
    }

    /**
     * Called afresh by every accessor instead of being held in a field; the store is looked up by
     * CACHE_NAME each time.
     */
    fun cache(): DeleteHockey {
        return com.bribeza.cleaner.repository.data.cache.core.DiphthongHelper.SonSubgroups.DeleteHockey(CACHE_NAME)
    }

    // region Names the callers use

    val DeleteHockey get() = this

    /**
     * Each alias below only forwards to a named accessor, so keys, defaults and side effects live
     * in the methods above; DeleteHockey() and DemoHybrid() both end in clearAppFirstOpen.
     */
    fun SetsSubtracting() = isFloatWindowVisible()
    fun VividCriteria(isVisible: Boolean) = setFloatWindowVisible(isVisible)
    fun LowercaseRename() = isFloatWindowOnlyShowOnDesktop()
    fun SharpnessLobe(enable: Boolean) = setFloatWindowOnlyShowOnDesktop(enable)
    fun TsLoader() = setFrontApplicationTime()
    fun MailPrivacy() = setLeaveApplicationTime()
    fun SonSubgroups() = clearLeaveApplication()
    fun LevelUnderage() = isAppFirstOpen()
    fun DeleteHockey() = clearAppFirstOpen()
    fun DemoHybrid() = clearAppFirstOpen()
    /**
     * Not a pure query: when it returns true, it also writes the current timestamp.
     */
    fun DegreesSmaller() = isNotificationPermissionDue()
    fun GenreAdverb() = getSelectBatMode()
    fun PriorRhythm(selectBatMode: String) = setSelectBatMode(selectBatMode)
    fun ForeverKurdish() = isFirstInterBatMode()
    fun ContributionDynamic(isFirst: Boolean) = setFirstInterBatMode(isFirst)
    fun ControlHolding() = isUseFirstEnter()
    fun AuthorizationExpanding(isFirst: Boolean) = setUseFirstEnter(isFirst)
    fun DirectionAzerbaijani() = getDefaultBright()
    fun NineAccount(defaultBright: Int) = setDefaultBright(defaultBright)
    fun TryNotifies() = getDefaultTimeout()
    fun RoiInuit(defaultTimeout: Float) = setDefaultTimeout(defaultTimeout)
    fun BackIteration() = getMaxBright()
    fun ElementCalorie(maxBright: Int) = setMaxBright(maxBright)
    fun AmharicMapping() = getMimBright()
    fun KilohertzSharing(mimBright: Int) = setMimBright(mimBright)
    fun BadStrings() = getCleanJunkFileSize()
    fun LateSafety(fileSize: Long) = setCleanJunkFileSize(fileSize)
    fun EntersPromise() = getCleanLargeFileSize()
    fun InferNative(fileSize: Long) = setCleanLargeFileSize(fileSize)
    fun DiphthongHelper() = getCleanAppSpecialFileSize()
    fun PureInvite(fileSize: Long) = setCleanAppSpecialFileSize(fileSize)
    fun ElevatedResolving(lastScanFileSize: Long) = setLastScanFileSize(lastScanFileSize)
    fun EnclosingSeparators(timeStamp: Long) = setStartBatRankOptimize(timeStamp)
    fun SerializedGames() = getSimilarImageDuration()
    fun CharRating(duration: Long) = setSimilarImageDuration(duration)
    fun ZincLatin() = isUseSenPer()
    fun GranularityCluster(show: Boolean) = setUseSenPer(show)
    fun SiteSubject() = isShowSenPerGuide()
    fun SeekWindows(show: Boolean) = setShowSenPerGuide(show)
    fun ExactProlog() = getDeleteFailList()
    fun CheckInterleaving(filePathList: List<String>) = saveDeleteFailList(filePathList)

    // endregion
}
