/*
 * Sets up process-wide services on start: analytics reporting and Firebase in every process, then
 * work that depends on the process name, then Remote Config in every process. In the main process
 * it registers a foreground/background callback that reports hot starts, publishes float-window
 * visibility as an event and checks a 30-minute gap against a stored background timestamp. The
 * main process also installs state-view layouts, the app-open ad manager and a forever observer
 * that turns those events into showing or hiding the rocket float window. In the ":bg" process it
 * configures Adjust off the main thread, creates notification channels and registers receivers.
 */
package com.bribeza.cleaner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer as PureInvite
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.google.firebase.crashlytics.FirebaseCrashlytics as DirectionAzerbaijani
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.video.cleaner.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.cleaner.ad.AppOpenManager
import com.bribeza.cleaner.common.CommonSupplement
import com.bribeza.cleaner.component.service.keepalive.KeepAliveManager
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.repository.data.model.abTest.AbTestRegistry as AbTestManager
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.repository.util.report.CallbackReport as ZincLatin
import com.bribeza.cleaner.ui.view.floatwindow.RocketFloatWindow
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.bribeza.log.YoloLog as LogHelper
import com.bribeza.view.skeleton.SkeletonManager as SkeletonData
import com.bribeza.view.skeleton.dialog.SonSubgroups as DiaLogData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch

class CleanerApplication : BaseApplication() {
    /**
     * Created lazily by the first float-window event and then reused; while null, the safe calls
     * below skip updateMemory, show and hide.
     */
    private var floatWindow: RocketFloatWindow? = null

    /** While set, the app-open ad manager shows no ad (set while the app sends the user away). */
    var ExtensionsWrestling: Boolean
        get() = mAppOpenManager.isAdFree
        set(value) { mAppOpenManager.isAdFree = value }

    /** The no-network dialog's name for the same flag (cleared when the user comes back). */
    var showNoNetDialog by ::ExtensionsWrestling

    /**
     * mAppOpenManager is assigned only in the main-process branch, so reading the ad-free flag in
     * another process throws for an uninitialized lateinit; DeleteHockey and appSettings cast the
     * base instance and throw if it is not a CleanerApplication.
     */
    companion object ResumedWriting {
        lateinit var mAppOpenManager: AppOpenManager
        fun DeleteHockey() = BaseApplication.DeleteHockey() as CleanerApplication
        fun SonSubgroups() = appScope
        val appSettings get() = DeleteHockey()
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which fits in an Int.
         */
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000
        /**
         * Has no lifecycle owner here; every launch on it below runs on the Default pool, off the
         * main thread.
         */
        val appScope = CoroutineScope(Dispatchers.Default)
    }

    override fun onCreate() {
        super.onCreate()
        // The release ad unit ids (AdConfig) are placeholders the ad SDK refuses: -Dcleaner.adTestMode=true takes its test ids.
        com.lorvono.common.ad.AdConfig.testMode = java.lang.Boolean.getBoolean("cleaner.adTestMode")

        System.currentTimeMillis()

        // Runs before the process check, so each process sets up reporting; the host can be
        // overridden with the cleaner.host system property.
        com.zalmevio.analytics.AnalyticsSetup.setupWithChannelFlag(
            this, "YOUR_ZALMEVIO_APP_ID", System.getProperty("cleaner.host", "https://report.zalmevio.com/"), "", false
        )

        // Firebase 初期化
        com.google.firebase.FirebaseApp.initializeApp(applicationContext)

        // Everything in this block, including the mAppOpenManager assignment, runs only in the
        // main process.
        if (com.blankj.utilcode.util.ProcessUtils.isMainProcess()) {
            DirectionAzerbaijani.getInstance().setCrashlyticsCollectionEnabled(true)
            // 日志开关
            LogHelper.setEnabled(false)
            // 初始化登录登出服务
            BaseAuthManager.authManager = com.lorvono.common.auth.AuthManager.ZincLatin()

            com.telsavio.handler.hotsplash.AppLifecycleHelper.register(this, object : com.telsavio.handler.hotsplash.AppLifecycleHelper.Callback {
                // Starts false so the first foreground after a cold start is not reported as a hot
                // start; only onAppBackground sets it.
                private var wasInBackground = false

                @SuppressLint("ClickableViewAccessibility")
                override fun onAppForeground(activity: Activity) {
                    SonSubgroups.ContributionDynamic(true)

                    // Runs on every foreground, off the main thread; the keep-alive service and
                    // the report start only when ExpansionVersion.DeleteHockey returns false.
                    appScope.launch(Dispatchers.Default) {
                        if (!com.bribeza.cleaner.model.ExpansionVersion.DeleteHockey(BaseApplication.DeleteHockey())) {
                            com.bribeza.cleaner.repository.util.report.DirectionAzerbaijani.DeleteHockey(10, false)
                            // service保活
                            KeepAliveManager.startKeepAliveService(BaseApplication.DeleteHockey())
                        }
                    }

                    // 从后台切回前台时触发
                    if (wasInBackground) {
                        wasInBackground = false
                        CommonSupplement.setup(activity)
                        // 热启打点
                        NineAccount.DeleteHockey("hot_start")
                    }

                    DiphthongHelper.run {
                        // app 进前台时更新悬浮窗状态
                        sendFloatWindowState(if (!LowercaseRename()) SetsSubtracting() else false)
                        TsLoader()
                    }
                    // Zero means no background timestamp is stored, so no gap is checked. Example:
                    // backgrounded at t and foregrounded at t + 1,900,000 ms gives an interval of
                    // 1,900,000 ≥ 1,800,000, so PureInvite runs; at t + 600,000 it does not.
                    if (SonSubgroups.TrimmingTurkish() != 0L) {
                        val currentTime = System.currentTimeMillis()
                        val interval = currentTime - SonSubgroups.TrimmingTurkish()
                        if (interval >= SESSION_TIMEOUT_MS) {
                            SonSubgroups.PureInvite()
                        }
                    }

                }

                // Goes through the event bus instead of touching floatWindow, so the main-process
                // observer below is the only place the window is shown or hidden.
                fun sendFloatWindowState(isFront: Boolean) {
                    val intent = Intent()
                    intent.putExtra("param_float_window_state", isFront)
                    EventIntentLiveData.send(EventWrapper("event_change_float_window", intent))
                }

                override fun onAppBackground() {
                    wasInBackground = true
                    // On background the state comes from SetsSubtracting() alone, without the
                    // LowercaseRename() check used on foreground.
                    val isInboundADFront = DiphthongHelper.SetsSubtracting()
                    sendFloatWindowState(isInboundADFront)
                    LogHelper.logDebug("TikVpnApplication", "AppFrontBackHelper onBack")
                    com.telsavio.handler.hotsplash.SonSubgroups.EntersPromise()
                    DiphthongHelper.MailPrivacy()
                    DiphthongHelper.DeleteHockey()
                    // This stored time is what the session check in onAppForeground subtracts
                    // from.
                    SonSubgroups.LateSafety(System.currentTimeMillis())
                    SonSubgroups.ContributionDynamic(false)
                    SonSubgroups.RoiInuit(false)
                }
            })

            CommonSupplement.setupApp(this)

            // loading style
            SkeletonData.setStateViewFactory(object : SkeletonData.StateViewFactory {
                // View states 0 to 3 map to the loading, empty, error and no-network layouts; any
                // other code gets the default layout. attachToRoot is false, so the caller adds
                // the view.
                override fun createStateView(context: Context, parent: ViewGroup?, viewState: Int): View {
                    return LayoutInflater.from(context).inflate(
                        when (viewState) {
                            0 -> R.layout.layout_loading
                            1 -> R.layout.layout_empty
                            2 -> R.layout.layout_error
                            3 -> R.layout.layout_no_net
                            else -> R.layout.layout_default
                        }, parent, false
                    )
                }
            })

            // 提示对话框样式初始化
            DiaLogData.SonSubgroups(com.bribeza.cleaner.util.stateview.SonSubgroups())

            // AppOpenManager初始化
            mAppOpenManager = AppOpenManager(this)

            // Events with a null name return early; a PHONE_BOOST completion refreshes the
            // window's memory figure only if the window already exists.
            val eventObserver = PureInvite<EventWrapper<Intent>?> { eventWrapper ->
                run {
                    eventWrapper?.let {
                        val event = it.event ?: return@PureInvite
                        val intent = it.data

                        if (event == "event_use_function_complete") {
                            val useFunction = intent?.getSerializableExtra("param_use_function") as UseFunction?
                            useFunction?.let { _useFunction ->
                                // 手机加速完成后
                                if (useFunction == UseFunction.PHONE_BOOST) {
                                    floatWindow?.updateMemory()
                                }
                            }
                        } else if (event == "event_change_float_window") {
                            val context = applicationContext
                            intent?.let { _intent ->
                                val isShow = _intent.getBooleanExtra("param_float_window_state", false)
                                // 第一次创建窗体
                                if (floatWindow == null) {
                                    // Full screen width and 60% of the height, e.g. a 1080 x 2400
                                    // screen gives Point(1080, 1440).
                                    val screenPoint = Point(FeatDescribes.getScreenWidth(), (FeatDescribes.getScreenHeight() * 0.6).toInt())
                                    floatWindow = RocketFloatWindow(context, screenPoint)
                                }
                                if (isShow) {
                                    // Without overlay permission a show request does nothing; hide
                                    // is called either way.
                                    if (com.bribeza.cleaner.ui.view.floatwindow.core.canDrawOverlays(context)) {
                                        floatWindow?.show()
                                    }
                                } else {
                                    floatWindow?.hide()
                                }
                            }
                        }
                    }
                }
            }

            // observeForever needs no lifecycle owner, and nothing in this class removes the
            // observer.
            EventIntentLiveData.INSTANCE.liveEvent.observeForever(eventObserver)

            appScope.launch(Dispatchers.Default) {
                // Reports the app open from the background pool, so onCreate does not wait for it.
                ZincLatin.DeleteHockey("cleaner_app_open")
            }
        }

        // bg 进程
        if (com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName() == "com.video.cleaner:bg") {
            // adjust
            val appToken = "V4GNQUH8k/QEx/Vlxf17oA=="
            // The Base64-decoded token bytes and the value from BadStrings go through the cipher
            // helper's DeleteHockey, and its result is used as the Adjust app token.
            appScope.launch(Dispatchers.Default) {
                // adjust
                val adjustSignUtil = com.bribeza.repository.http.util.cipher.DeleteHockey
                val signature =
                    adjustSignUtil.DeleteHockey(
                        BaseApplication.DeleteHockey(),
                        adjustSignUtil.BadStrings(BaseApplication.DeleteHockey()),
                        Base64.decode(appToken.toByteArray(), Base64.DEFAULT)
                    )
                val config =
                    AdjustConfig(
                        BaseApplication.DeleteHockey(),
                        signature,
                        AdjustConfig.ENVIRONMENT_PRODUCTION
                    )
                // Production environment with background sending, verbose logging and the china
                // URL strategy.
                config.setSendInBackground(true)
                config.setUrlStrategy("url_strategy_china")
                config.setLogLevel(LogLevel.VERBOSE)
                Adjust.onCreate(config)
            }

            // Notification channels and receivers are set up only in the ":bg" process.
            com.bribeza.cleaner.util.notify.DiphthongHelper.createChannels(applicationContext)

            com.bribeza.cleaner.component.receiver.ReceiverRegistry.registerAll(applicationContext)
        }

        // Firebase Remote Config 設定
        val configSettings = remoteConfigSettings {
            // 60 * 60 = 3600 seconds, so fetches within an hour of the last one are served from
            // the cache.
            minimumFetchIntervalInSeconds = 60 * 60L
        }
        // Remote Config 設定適用
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        // Remote Config Fetch開始
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(Dispatchers.Default.asExecutor()) { task ->
                if (task.isSuccessful) {
                    // The A/B test registry is refreshed only after a successful fetch, on the
                    // Default pool; the failure listener is empty, so a failed fetch leaves it
                    // untouched.
                    AbTestManager.SonSubgroups()
                }
            }
            .addOnFailureListener { }
    }
}
