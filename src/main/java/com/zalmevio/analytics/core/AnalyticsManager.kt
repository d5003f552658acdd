/*
 * Keeps the SDK's shared session and device property maps and the per-device identifiers that go
 * into events. The companion's initialize builds the single AnalyticsManager, whose own initialize
 * creates the ConfigStore, fills both maps, applies option extras, readies a looper and starts
 * watching the network; only after that is the device id resolved on the EventStore queue. Setters
 * either update a map, persist through ConfigStore, or send a #user_set or #user_set_once through
 * EventStore, and several do more than one. Foreground changes emit #session_start and
 * #session_end and keep #session_id, #is_foreground and the session timer in step.
 */
package com.zalmevio.analytics.core

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zalmevio.analytics.BaseManager
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.j.DeviceInfo
import com.zalmevio.analytics.helper.IdGenerator
import com.zalmevio.analytics.helper.LooperHelper
import com.zalmevio.analytics.helper.PropertyBuilder
import com.zalmevio.analytics.j.Sha1Hasher
import com.zalmevio.analytics.settings.ConfigOptions
import com.zalmevio.analytics.utils.LogUtils
import com.zalmevio.analytics.utils.NetworkUtil
import com.zalmevio.analytics.utils.NetworkUtil.NetworkType
import com.zalmevio.quality.QualityReporter
import org.json.JSONObject
import com.zalmevio.analytics.InitCallback
import com.zalmevio.analytics.impl.AnalyticsBase
import com.zalmevio.analytics.impl.AnalyticsImpl
import com.zalmevio.analytics.j.ServerClock
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsManager private constructor() : BaseManager() {

    /**
     * Session-level properties, null until applyConfig builds them; puts and removes before that
     * are silently skipped.
     */
    private var sessionProperties: MutableMap<String, Any?>? = null

    private var deviceProperties: MutableMap<String, Any?>? = null

    /**
     * Starts false and becomes true on the first background transition, so every #session_start
     * after that reports a resume.
     */
    private var resumeFromBackground: Boolean = false

    /**
     * Elapsed-realtime millis of the current foreground start, with 0 meaning no session is being
     * timed.
     */
    private var sessionStartTime: Long = 0

    private var configStore: ConfigStore? = null

    /**
     * Set by fetchGaid from the advertising info and read by both setActiveGaid and
     * resolveDeviceId.
     */
    private var isLimitAdTracking: Boolean = false

    companion object {
        /**
         * Synchronized lazy holder, so concurrent getInstance calls all get the same instance.
         */
        private val holder: Lazy<AnalyticsManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsManager() }

        fun getInstance(): AnalyticsManager = holder.value

        private val initialized = AtomicBoolean(false)

        fun isInitialized(): Boolean = initialized.get()

        /** The working implementation once initialised, a no-op one before. */
        val analytics: AnalyticsBase
            get() = AnalyticsImpl.obtain()

        /**
         * Sets the SDK up on the calling thread (the application's main thread), then resolves the
         * device id on the event queue and syncs the server clock; the result goes to [listener]
         * on the calling thread's looper. A second call only reports success.
         */
        fun initialize(context: Context, options: ConfigOptions, listener: InitCallback? = null) {
            if (initialized.get()) {
                listener?.onInitComplete(true)
                return
            }
            try {
                AnalyticsImpl.initialize(context, options, null)
                val manager = getInstance()
                manager.initialize(context, options)
                // The flag is set only after both initializers return, so a throw in either leaves
                // it false and a later call retries.
                initialized.set(true)
                EventStore.getInstance().post {
                    // The GAID lookup blocks, and the ads library rejects calls on the main
                    // thread, so the id work runs on the EventStore queue; the handler flushes
                    // once an id is known.
                    manager.requestDataTowerId(context) { FlushScheduler.instance?.flush() }
                }
                ServerClock.instance.sync()
                LooperHelper.post { listener?.onInitComplete(true) }
            } catch (e: Exception) {
                LogUtils.logException(e)
                listener?.onInitComplete(false, e.message ?: "")
            }
        }
    }

    fun setAccountId(accountId: String) {
        // With no ConfigStore yet, the id only reaches the session map, and it does not reach even
        // that before applyConfig.
        configStore?.setAccountId(accountId)
        putSessionProperty("#account_id", accountId)
    }

    fun setDistinctId(distinctId: String?) {
        if (distinctId.isNullOrEmpty()) return
        configStore?.saveString("distinct_id", distinctId)
        putSessionProperty("#distinct_id", distinctId)
    }

    fun removeProperty(name: String?) {
        if (name != null) removeSessionProperty(name)
    }

    fun setPushToken(token: String?) {
        EventStore.getInstance().trackUser("#user_set", JSONObject().apply { put("#push_token", token) })
    }

    fun setPushType(type: String?) {
        EventStore.getInstance().trackUser("#user_set", JSONObject().apply { put("#push_type", type) })
    }

    fun initialize(context: Context, options: ConfigOptions?) {
        // Must come first: loadDeviceProperties and applyConfig hand this store to
        // PropertyBuilder.
        configStore = ConfigStore.create(context)
        loadDeviceProperties(context)
        applyConfig(context, options)
        prepareLooper()
        observeNetwork(context)
    }

    fun androidId(): String = deviceSnapshot()["#android_id"] as String? ?: ""

    fun dtId(): String = deviceSnapshot()["#dt_id"] as String? ?: ""

    fun gaid(): String = deviceSnapshot()["#gaid"] as String? ?: ""

    fun setAndroidId(androidId: String) {
        if (androidId.isEmpty()) return
        putDeviceProperty("#android_id", androidId)
        EventStore.getInstance().trackUser("#user_set_once", JSONObject().apply {
            put("#active_android_id", androidId)
        })
    }

    /**
     * The device id is resolved even when a saved dtId exists, because resolving it also records
     * the GAID or android id. With nothing saved and no id, the handler receives an empty string.
     */
    fun requestDataTowerId(context: Context, dataTowerIdHandler: (String) -> Unit) {
        val baseId = resolveDeviceId(context)
        val savedId = configStore?.savedDtId()
        if (savedId != null && savedId.isNotEmpty()) {
            setDtId(savedId)
            dataTowerIdHandler(savedId)
        } else {
            dataTowerIdHandler(buildDtId(baseId))
        }
    }

    // Falls back to the device id when no GAID is available or ad tracking is limited
    private fun resolveDeviceId(context: Context): String {
        return try {
            fetchGaid(context)
            var deviceId = gaid()
            // Example: a GAID with limited ad tracking, or no GAID at all, switches to
            // DeviceInfo.deviceId, which is then recorded as #android_id.
            if (deviceId.isEmpty() || isLimitAdTracking) {
                deviceId = DeviceInfo.deviceId(context)
                setAndroidId(deviceId)
            }
            deviceId
        } catch (e: Exception) {
            QualityReporter.instance.report(1003, e.message, "throw exception when sdk init ")
            ""
        }
    }

    private fun fetchGaid(context: Context) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val gaid = adInfo.id ?: ""
            // Must be set before setActiveGaid, which checks it to drop the GAID.
            isLimitAdTracking = adInfo.isLimitAdTrackingEnabled
            setActiveGaid(gaid)
        } catch (e: Exception) {
            LogUtils.logMessage("getGAID", "onException:" + e.message)
        }
    }

    private fun buildDtId(deviceId: String): String {
        return try {
            // An empty id returns before hashing, so no dtId is stored or set.
            if (deviceId.isEmpty()) return ""
            // Example: device id "abc" and appId "app1" are hashed as the single string
            // "abc+app1", so the same device gets a different dtId per app.
            val dtId = Sha1Hasher.instance.hash(
                deviceId + "+" + ConfigOptions.instance.appId
            )
            setDtId(dtId)
            dtId
        } catch (e: Exception) {
            QualityReporter.instance.report(1004, e.message, "throw exception when sdk init ")
            ""
        }
    }

    private fun setDtId(dtId: String) {
        if (dtId.isEmpty()) return
        // Persist only when the store has no id yet
        if (configStore?.savedDtId()?.isEmpty() == true) {
            configStore?.saveDtId(dtId)
        }
        // The in-memory property is updated even when the stored id is kept, so a newer id can
        // differ from the persisted one.
        putDeviceProperty("#dt_id", dtId)
    }

    private fun observeNetwork(context: Context) {
        NetworkUtil.registerListener(context, object : NetworkUtil.NetworkListener {
            override fun onConnected(networkType: NetworkType?) {
                LogUtils.logValue("onNetConnChanged", networkType)
                onNetworkChanged(networkType)
                // A reconnect triggers a flush so events queued while offline are sent; a
                // disconnect only records the type.
                FlushScheduler.instance?.flush()
            }

            override fun onDisconnected() {
                onNetworkChanged(NetworkType.NETWORK_NO)
            }
        })
    }

    fun onForegroundChanged(isForeground: Boolean, startReason: String? = "") {
        putSessionProperty("#is_foreground", isForeground)
        // Null when there is no ConfigStore; org.json's put removes a key given null, so
        // #is_first_time is then omitted.
        val isFirstTime = configStore?.let { !it.hasStarted() }
        if (isForeground) {
            sessionStartTime = SystemClock.elapsedRealtime()

            // Each foreground entry starts a new session id that later events read from the
            // session map.
            putSessionProperty("#session_id", IdGenerator.generate())
            EventStore.getInstance().track(
                "#session_start",
                JSONObject().apply {
                    put("#is_first_time", isFirstTime)
                    put("#resume_from_background", resumeFromBackground)
                    put("#start_reason", startReason)
                },
                callback = { error_code, _ ->
                    if (error_code == 0 && isFirstTime == true) {
                        ConfigStore.getInstance()?.markFirstTimeSent(true)
                    }
                }
            )
        } else {
            resumeFromBackground = true
            val properties = JSONObject()
            // Duration is added only when a start was recorded; resetting to 0 keeps a repeated
            // background call from reporting the same span twice. Example: start at 10000 ms,
            // background at 70000 ms gives 60000.
            if (sessionStartTime != 0L) {
                properties.put(
                    "#session_duration",
                    SystemClock.elapsedRealtime() - sessionStartTime
                )
                sessionStartTime = 0L
            }
            EventStore.getInstance().track("#session_end", properties, { error_code, _ ->
                if (error_code == 0) {
                    // The session id stays in place if #session_end fails to send.
                    removeSessionProperty("#session_id")
                }
            })
        }
    }

    /**
     * Copies two session values, looked up under caller-given keys, into the fixed
     * #active_sdk_type and #active_sdk_version_name keys, skipping values whose text is empty.
     */
    fun addSdkInfo(jsonObject: JSONObject, typeKye: String, versionKey: String) {
        sessionSnapshot()[typeKye]?.let {
            if (it.toString().isNotEmpty()) {
                jsonObject.put("#active_sdk_type", it.toString())
            }
        }
        sessionSnapshot()[versionKey]?.let {
            if (it.toString().isNotEmpty()) {
                jsonObject.put("#active_sdk_version_name", it.toString())
            }
        }
    }

    private fun setActiveGaid(gaid: String) {
        if (gaid.isEmpty() || isLimitAdTracking) return
        putDeviceProperty("#gaid", gaid)
        EventStore.getInstance().trackUser("#user_set_once", JSONObject().apply {
            put("#active_gaid", gaid)
        })
    }

    fun onNetworkChanged(networkType: NetworkType?) {
        putSessionProperty("#network_type", NetworkUtil.networkTypeName(networkType))
    }

    private fun applyConfig(context: Context, options: ConfigOptions?) {
        sessionProperties = PropertyBuilder.buildSessionProperties(context, configStore)

        options?.extras?.let { jsonObj ->
            jsonObj.keys().forEach { key ->
                try {
                    // Each extra is stored as its string form and overrides a built property of
                    // the same key; the per-key try lets one bad key fail without losing the rest.
                    jsonObj[key]?.let { value -> putSessionProperty(key, value.toString()) }
                } catch (e: Exception) {
                    LogUtils.logException(e)
                }
            }
        }
    }

    private fun putSessionProperty(key: String, value: Any?) {
        sessionProperties?.put(key, value)
    }

    private fun removeSessionProperty(key: String) {
        if (sessionProperties?.containsKey(key) == true) {
            sessionProperties?.remove(key)
        }
    }

    private fun putDeviceProperty(key: String, value: String) {
        deviceProperties?.put(key, value)
    }

    private fun loadDeviceProperties(context: Context) {
        deviceProperties = PropertyBuilder.buildDeviceProperties(context, configStore)
    }

    /**
     * Returns a copy, so callers see a fixed view and an empty map before loadDeviceProperties has
     * run.
     */
    private fun deviceSnapshot(): Map<String, Any?> =
        deviceProperties?.toMap() ?: mutableMapOf()

    private fun sessionSnapshot(): Map<String, Any?> =
        sessionProperties?.toMap() ?: mutableMapOf()

    fun setAdjustId(adjustId: String?) {
        // Only an empty string is skipped; null passes the check, and since put drops a null
        // value, the #user_set goes out without this key. The three setters that follow use the
        // same check.
        if (adjustId != null && adjustId.isEmpty()) return
        EventStore.getInstance().trackUser(
            "#user_set", JSONObject().apply {
                put("#latest_adjust_id", adjustId)
            }
        )
    }

    fun setKochavaId(kochavaId: String?) {
        if (kochavaId != null && kochavaId.isEmpty()) return
        EventStore.getInstance().trackUser(
            "#user_set", JSONObject().apply {
                put("#latest_kochava_id", kochavaId)
            }
        )
    }

    fun setFirebaseIid(firebaseIid: String?) {
        if (firebaseIid != null && firebaseIid.isEmpty()) return
        EventStore.getInstance().trackUser(
            "#user_set", JSONObject().apply {
                put("#latest_firebase_iid", firebaseIid)
            }
        )
    }

    fun setAfid(afId: String?) {
        if (afId != null && afId.isEmpty()) return
        EventStore.getInstance().trackUser(
            "#user_set", JSONObject().apply {
                put("#latest_appsflyer_id", afId)
            }
        )
    }

    fun setAcid(acid: String) {
        if (acid.isEmpty()) return
        // Persists through the shared ConfigStore instance rather than the configStore field.
        ConfigStore.getInstance()?.saveAcid(acid)
        putDeviceProperty("#acid", acid)
    }

    private fun prepareLooper() {
        // Looper.prepare throws if the thread already has a looper, so it runs only when there is
        // none.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        // Runs after the check, so the calling thread always has a looper by this point.
        LooperHelper.init()
    }
}
