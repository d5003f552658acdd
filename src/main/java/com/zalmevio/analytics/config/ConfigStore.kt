/*
 * Stores SDK settings as text in an EventDataOperation-backed key-value table and reads them back
 * as typed values. Writers turn booleans and longs into text with toString. The suspend readers
 * map missing, empty or "null" values to defaults, and the blocking properties wrap those readers
 * in runBlocking so callers get a plain value. Event rows go through the same store: addJson
 * bridges a launched insert into a suspending result, cleanupEvents starts a deletion in the
 * background, and generateDataString blocks for its result. One instance is shared through the
 * companion, so getInstance(context) or create must run before the context-free accessors.
 */
package com.zalmevio.analytics.config

import android.content.Context
import com.zalmevio.analytics.CoroutineScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConfigStore private constructor(context: Context) : CoroutineScopeOwner() {

    /**
     * Every call goes through ?., so if this is null, writes do nothing and reads fall back to
     * their defaults.
     */
    private var store: EventDataOperation? = EventDataOperation(context.applicationContext)

    /**
     * Booleans are stored as the text "true" or "false", which getBooleanConfig compares against.
     */
    fun saveBoolean(key: String, value: Boolean) {
        store?.setConfig(key, value.toString())
    }

    fun saveLong(key: String, value: Long) {
        store?.setConfig(key, value.toString())
    }

    fun saveString(key: String, value: String) {
        store?.setConfig(key, value)
    }

    fun setAppInstallInserted(value: Boolean) = saveBoolean("app_install_insert_state", value)
    fun setUploadEnabled(value: Boolean) = saveBoolean("enable_upload", value)
    fun setFirstSessionStartInserted(value: Boolean) = saveBoolean("first_session_start_insert_state", value)
    fun setFirstOpenTimeVerified(value: Boolean) = saveBoolean("is_first_open_time_verified", value)
    fun setLatestNetTime(value: Long) = saveLong("latest_net_time", value)
    fun setLatestGapTime(value: Long) = saveLong("latest_gap_time", value)
    fun setCloudConfigAesKey(value: String) = saveString("cloud_config_aes_key", value)
    fun setDtId(value: String) = saveString("dt_id", value)
    fun setAccountId(value: String) = saveString("account_id", value)

    fun clearAll() {
        store?.clearAll()
    }

    suspend fun getStringConfig(key: String): String {
        val value = store?.getConfig(key)
        // An absent value and the literal text "null" both read back as the empty string.
        return if (value.isNullOrEmpty() || value == "null") "" else value
    }

    suspend fun getLongConfig(key: String, defaultValue: Long = 0L): Long {
        val value = store?.getConfig(key)
        return try {
            // For example, "12" gives 12, while "abc" throws NumberFormatException and so yields
            // defaultValue, the same as an absent key.
            if (value.isNullOrEmpty() || value == "null") defaultValue else value.toLong()
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }

    suspend fun getBooleanConfig(key: String, defaultValue: Boolean = true): Boolean {
        val value = store?.getConfig(key)
        // With defaultValue true: absent gives true, "null" gives true, "false" gives false, and
        // "yes" gives false. With defaultValue false, "null" gives false.
        return if (value.isNullOrEmpty()) {
            defaultValue
        } else {
            // only "true" counts as set; a stored "null" falls back to the default
            value == "true" || (value == "null" && defaultValue)
        }
    }

    /**
     * Each property getter blocks the calling thread until the read finishes; this flag reads
     * false if it was never saved.
     */
    val isAppInstallInserted: Boolean
        get() = runBlocking {
            getBooleanConfig("app_install_insert_state", false)
        }

    // The insert runs on the shared scope; -4 is returned when it fails.
    suspend fun addJson(json: JSONObject?, key: String): Int = coroutineScope {
        // suspendCoroutine hands the launched insert's result back to this caller. If store is
        // null, the !! throws, and the catch resumes with -4 just as it does for a failed insert.
        suspendCoroutine { continuation ->
            scope().launch {
                try {
                    continuation.resume(store?.addJSON(json, key)!!)
                } catch (e: Exception) {
                    continuation.resume(-4)
                }
            }
        }
    }

    /**
     * Returns at once; the deletion runs later on Dispatchers.IO, and a null name does nothing.
     */
    fun cleanupEvents(name: String?) {
        scope().launch(Dispatchers.IO) {
            if (name != null) {
                store?.cleanupEvents(name)
            }
        }
    }

    /**
     * Blocks the caller until the store produces the string for count; returns null when store is
     * null.
     */
    fun generateDataString(count: Int): String? {
        return runBlocking { store?.generateDataString(count) }
    }

    val isUploadEnabled: Boolean
        get() = runBlocking {
            // Unlike the other flags, upload defaults to true, so it reads as enabled until false
            // is saved.
            getBooleanConfig("enable_upload", true)
        }

    val dtId: String
        get() = runBlocking {
            getStringConfig("dt_id")
        }

    val isFirstSessionStartInserted: Boolean
        get() = runBlocking {
            getBooleanConfig("first_session_start_insert_state", false)
        }

    val isFirstOpenTimeVerified: Boolean
        get() = runBlocking {
            getBooleanConfig("is_first_open_time_verified", false)
        }

    val cloudConfigAesKey: String
        get() = runBlocking {
            getStringConfig("cloud_config_aes_key")
        }

    val latestNetTime: Long
        get() = runBlocking {
            getLongConfig("latest_net_time", 0L)
        }

    val accountId: String
        get() = runBlocking {
            getStringConfig("account_id")
        }

    val latestGapTime: Long
        get() = runBlocking {
            getLongConfig("latest_gap_time", 0L)
        }

    fun savedDtId(): String = dtId

    fun saveDtId(value: String) = setDtId(value)

    /** Whether the first session start was already sent. */
    fun hasStarted(): Boolean = isFirstSessionStartInserted

    fun markFirstTimeSent(value: Boolean) = setFirstSessionStartInserted(value)

    fun saveAcid(value: String) = saveString("acid", value)

    val acid: String
        get() = runBlocking {
            getStringConfig("acid")
        }

    /** The server time of the last clock sync. */
    fun storeMocha(value: Long) = setLatestNetTime(value)

    fun getMocha(): Long = latestNetTime

    /** The elapsed-realtime sample of the last clock sync. */
    fun storeJuice(value: Long) = setLatestGapTime(value)

    fun getJuice(): Long = latestGapTime

    fun isInstallTimeCalibrated(): Boolean = isFirstOpenTimeVerified

    /**
     * No method in this class writes "distinct_id", so unless the store already holds it, this
     * reads as "".
     */
    fun getDistinctId(): String = runBlocking { getStringConfig("distinct_id") }

    fun isTrackingEnabled(): Boolean = isUploadEnabled

    fun setTrackingEnabled(value: Boolean) = setUploadEnabled(value)

    companion object {
        // Holds the one shared ConfigStore; it stays null until getInstance(context) or create
        // runs.
        private var instance: ConfigStore? = null

        // The first call builds the instance; later calls return that same instance and ignore
        // their context argument.
        fun getInstance(context: Context): ConfigStore? {
            if (instance == null) {
                instance = ConfigStore(context)
            }
            return instance
        }

        // The !! holds because getInstance(context) has just made sure the instance exists.
        fun create(context: Context): ConfigStore = getInstance(context)!!

        fun getInstance(): ConfigStore? = instance

        // check throws IllegalStateException with the init message when no instance exists, so any
        // value returned is non-null despite the nullable type.
        fun requireInstance(): ConfigStore? {
            check(instance != null) { "Call ZalmeVioSDK.init first" }
            return instance
        }
    }
}
