/*
 * Loads and shows banner ads for tagged slots, keeping at most one AdView per tag. Both show and
 * load choose a banner config entry for the tag and try its ad sources in order inside a
 * coroutine. Each source gets a fresh AdView, and the coroutine waits until that view's listener
 * reports success or failure. A loaded view is stored in adViews under its tag, and show attaches
 * a stored view to its container and ties it to the host lifecycle. loadJobs stops a second call
 * for the same tag from starting a parallel load, and load only fills adViews, so a later show
 * puts the view on screen.
 */
package com.lorvono.common.ad.newcloud

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telsavio.telsavio.ad.report.AdReportUtils
import com.telsavio.telsavio.ad.report.DiphthongHelper
import com.telsavio.telsavio.ad.report.SonSubgroups
import com.telsavio.telsavio.cloud.AdConfigNewServerManager
import com.telsavio.telsavio.cloud.bean.AdType
import com.telsavio.telsavio.cloud.bean.DeleteHockey as AdBundle
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object BannerManager {

    /**
     * Coroutines start on the main dispatcher. The load bodies switch to IO and come back to Main
     * around the loadAd call.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Used in dp, both as the fixed height in adaptiveSize and as the maximum height passed to
     * getInlineAdaptiveBannerAdSize in the default adSize of show and load.
     */
    const val bannerHeight = 100
    /**
     * Key into the config map returned by TryNotifies, used to pick out the banner entries.
     */
    private val bannerType = AdType.BANNER.value()

    /**
     * Holds one ready view per adTag. show attaches this entry instead of loading when it is
     * present, and the entry stays here after being shown, so repeated show calls reuse the same
     * view.
     */
    private val adViews = mutableMapOf<String, AdView>()
    /**
     * Keyed by ad unit id rather than by tag, mapping each unit to the config entry it was loaded
     * from.
     */
    private val adBundles = mutableMapOf<String, AdBundle>()
    /**
     * Marks a tag whose load job exists. Entries are removed when no config entry is found or when
     * every source fails. A successful load returns before its cleanup, so its finished job stays
     * until the destroy observer in show removes it, and until then load returns early for that
     * tag.
     */
    private val loadJobs = ConcurrentHashMap<String, Job>()

    /**
     * 计算自适应banner size
     * @param activity 绑定到的Activity
     * @return banner size
     */
    fun adaptiveSize(activity: Activity?): AdSize {
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, which truncates to 392 and yields AdSize(392, 100).
        if (activity != null) {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val adWidthPixels = outMetrics.widthPixels
            val density: Float = outMetrics.density
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize(adWidth, bannerHeight)
        }
        // Without an activity there is no display to measure, so the SMART_BANNER constant is
        // returned.
        return AdSize.SMART_BANNER
    }

    /**
     * 显示一个banner
     * @param container 容器
     * @param adScene 广告位
     * @param adTag 广告源标识 用以判断从哪一个广告源展示
     */
    fun show(
        container: ViewGroup,
        adScene: String,
        adTag: String = "",
        adSize: AdSize = AdSize.getInlineAdaptiveBannerAdSize(
            AdSize.FULL_WIDTH,
            bannerHeight
        )
    ) {
        // The lookup uses adTag alone, so two containers sharing a tag share one view, and a
        // second show moves that view away from the first container.
        val adView = adViews[adTag]
        val context = container.context
        val appContext = context.applicationContext
        if (adView != null) {

            // Lifecycle handling only applies to LifecycleOwner contexts; for any other context
            // the view is attached with no pause, resume or destroy handling. Each show of a
            // stored view adds another observer.
            if (context is LifecycleOwner) {
                context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    // Forwarding resume and pause to the AdView lets the SDK pause the banner
                    // while the host is not in the foreground.
                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        adView.resume()
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        super.onPause(owner)
                        adView.pause()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        // A view that has since moved to another container is left to that owner.
                        if (adView.parent != null && adView.parent !== container) return
                        // Listeners are emptied before destroy so no paid or click report fires
                        // for a destroyed view. Removing it from adViews and its finished job from
                        // loadJobs makes the next show or load for this tag load a fresh one.
                        adView.adListener = object : AdListener() {}
                        adView.setOnPaidEventListener { }
                        adView.destroy()
                        if (adViews[adTag] === adView) { adViews.remove(adTag); loadJobs.remove(adTag) }
                        container.removeAllViews()
                    }
                })
            }
            // Read once here, so the paid and click reports below carry the unit id of this
            // particular view.
            val adUnitId = adView.adUnitId
            // Replaced on every show, so paid reports carry the adScene of the current show rather
            // than the scene used when loading.
            adView.setOnPaidEventListener { value: AdValue ->
                DiphthongHelper.TrimmingTurkish(
                    appContext,
                    adUnitId,
                    adScene,
                    "",
                    "admob",
                    value,
                    adView.getResponseInfo(),
                    "",
                    ""
                )
            }
            // Click cost is measured from this attach time; a click 4500 ms after show reports
            // 4500.
            val showStartTime = System.currentTimeMillis()
            adView.adListener = object : AdListener() {
                /**
                 * Called when an ad is clicked.
                 */
                override fun onAdClicked() {
                    super.onAdClicked()
                    val clickCost = System.currentTimeMillis() - showStartTime
                    AdReportUtils.reportAdActionImpression(
                        appContext,
                        41,
                        "banner",
                        "telsavio",
                        "admob",
                        adUnitId,
                        "",
                        null,
                        null,
                        0L,
                        adScene, 0,
                        "",
                        "",
                        clickCost
                    )

                }
            }
            // The container is emptied so it holds only this banner. A view still inside another
            // parent must be detached first, because addView throws for a child that already has a
            // parent. Any throw is recorded to Crashlytics instead of crashing.
            container.removeAllViews()
            try {
                if (adView.parent is ViewGroup) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                container.addView(
                    adView
                )
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
            // A stored view never starts a new load.
            return
        }

        // If a load is already running for this tag, whether started by show or by load, this call
        // does nothing. When load started that job, its view is not attached until show is called
        // again.
        if (loadJobs[adTag] != null) {
            return
        }

        // If the config holds no banner list, the call ends without loading or reporting anything.
        @Suppress("UNCHECKED_CAST")
        val adBundleList =
            AdConfigNewServerManager.DeleteHockey().TryNotifies()[bannerType] as List<AdBundle>?
                ?: return

        // Picks the entry equal to a bundle built with only this adTag, as judged by AdBundle's
        // equals. Otherwise it takes the first entry whose ExpansionVersion() is true, and the
        // result is null when neither exists.
        val adBundle = adBundleList.indexOf(
            AdBundle(
                adTag = adTag
            )
        ).let {
            if (it != -1) {
                adBundleList[it]
            } else {
                null
            }
        } ?: adBundleList.firstOrNull { it.ExpansionVersion() == true }
        // The job is stored before its body runs, so the null-bundle branch has to remove its own
        // entry.
        loadJobs[adTag] =
            @Suppress("DeferredResultUnused") scope.async(Dispatchers.IO) {

                if (adBundle == null) {
                    loadJobs.remove(adTag)
                    return@async
                }
                val scene = adBundle.ExactProlog()


                // One request id is shared by every source in this run; for example, scene "home"
                // at time 1000 gives "home_1001".
                val bundleRequestId =
                    scene + "_" + (System.currentTimeMillis() + 1).toString()
                // adCacheId is also shared by all sources of this run and is passed twice to each
                // report.
                val adCacheId = UUID.randomUUID().toString()

                // 依次拉取广告源
                for (bundle in adBundle.EstonianTone()) {
                    // Each source gets a fresh AdView and its own start time, so loadCost covers
                    // only that source's request.
                    val startTime = System.currentTimeMillis()
                    val adUnitId = bundle.BadStrings()
                    val adUnitName = bundle.EntersPromise()
                    val adView = AdView(appContext)
                    // null means the load is still pending. The listener sets false on failure or
                    // true after storing the view, and the polling loop below waits on this value.
                    var loadResult: Boolean? = null
                    withContext(Dispatchers.IO) {
                        adView.adUnitId = adUnitId
                        adView.setAdSize(adSize)
                        adView.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                loadResult = false
                                val loadCost =
                                    System.currentTimeMillis() - startTime
                                // Error code 3 goes to FieldTennis and every other code to
                                // RequestProcess, both with the elapsed load time and the same
                                // ids.
                                if (adError.code == 3) {
                                    SonSubgroups.FieldTennis(
                                        "admob",
                                        appContext,
                                        adUnitId,
                                        adUnitName,
                                        adCacheId,
                                        adCacheId,
                                        adScene,
                                        adError.message,
                                        adError.code,
                                        scene, bundleRequestId, loadCost,
                                        "no_cache"
                                    )
                                } else {
                                    SonSubgroups.RequestProcess(
                                        "admob",
                                        appContext,
                                        adUnitId,
                                        adUnitName,
                                        adCacheId,
                                        adCacheId,
                                        adScene,
                                        adError.message,
                                        adError.code,
                                        scene, bundleRequestId, loadCost,
                                        "no_cache"
                                    )
                                }
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                val loadCost =
                                    System.currentTimeMillis() - startTime
                                val checkStart =
                                    System.currentTimeMillis()
                                val checkCost =
                                    System.currentTimeMillis() - checkStart
                                DeleteHockey.TrimmingTurkish(
                                    "admob",
                                    appContext,
                                    adUnitId,
                                    adUnitName,
                                    adCacheId,
                                    adCacheId,
                                    adScene,
                                    checkCost,
                                    scene, bundleRequestId, loadCost,
                                    "no_cache"
                                )
                                // The loading listener is swapped for an empty one before the view
                                // is stored, so later callbacks no longer touch loadResult; show
                                // then installs its own listeners.
                                adView.adListener =
                                    object : AdListener() {}
                                adViews[adTag] = adView
                                adBundles[adUnitId] = adBundle
                                // Re-entering show now finds the view in adViews and takes the
                                // attach path, using the container captured by this call.
                                show(container, adScene, adTag, adSize)
                                loadResult = true
                            }
                        }
                        withContext(Dispatchers.Main) {
                            DeleteHockey.DiphthongHelper(
                                "admob",
                                appContext,
                                adUnitId,
                                adUnitName,
                                adCacheId,
                                adCacheId,
                                adScene,
                                scene, bundleRequestId,
                                "no_cache"
                            )
                            // loadAd runs on Main, and the start report is sent just before the
                            // request.
                            adView.loadAd(AdRequest.Builder().build())
                        }

                        // 等待完成并检查是否成功
                        while (loadResult == null) {
                            // Polling every 1 ms keeps this coroutine suspended rather than
                            // blocking an IO thread while the listener callback arrives.
                            delay(1)
                        }
                    }

                    // Success ends the whole coroutine here, skipping the remaining sources and
                    // the loadJobs cleanup at the end.
                    if (loadResult == true) {
                        return@async
                    } else {
                        val groups = adBundle.EstonianTone()
                        // Failures before the last source just move on to the next one; only after
                        // the last source fails is its unloaded view passed to show on the main
                        // thread, then dropped from adViews so a later call loads again.
                        if (groups.indexOf(bundle) == groups.size - 1) {
                            withContext(Dispatchers.Main) {
                                adView.adListener = object : AdListener() {}
                                adViews[adTag] = adView
                                adBundles[adUnitId] = adBundle
                                show(container, adScene, adTag, adSize)
                                adViews.remove(adTag)
                            }
                        }
                    }
                }

                // 清除加载任务
                loadJobs.remove(adTag)
            }
    }

    /**
     * 加载广告
     */
    fun load(
        context: Context,
        adReqSense: String,
        adTag: String = "",
        adSize: AdSize = AdSize.getInlineAdaptiveBannerAdSize(
            AdSize.FULL_WIDTH,
            bannerHeight
        )
    ) {
        // Views are built with the application context, so a preloaded view does not keep the
        // caller's activity.
        val appContext = context.applicationContext

        // Same guard as in show: any job still stored for the tag, running or finished after
        // success, ends the call.
        if (loadJobs[adTag] != null) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        val adBundleList =
            AdConfigNewServerManager.DeleteHockey().TryNotifies()[bannerType] as List<AdBundle>?
                ?: return

        // Entry selection matches show, trying the tag match first and then the first entry with
        // ExpansionVersion() true.
        val adBundle = adBundleList.indexOf(
            AdBundle(
                adTag = adTag
            )
        ).let {
            if (it != -1) {
                adBundleList[it]
            } else {
                null
            }
        } ?: adBundleList.firstOrNull { it.ExpansionVersion() == true }
        // Stored at once, so a second load or show for the tag that arrives while this job runs
        // returns early.
        loadJobs[adTag] =
            @Suppress("DeferredResultUnused") scope.async(Dispatchers.IO) {

                if (adBundle == null) {
                    loadJobs.remove(adTag)
                    return@async
                }
                val scene = adBundle.ExactProlog()


                val bundleRequestId =
                    scene + "_" + (System.currentTimeMillis() + 1).toString()
                val adCacheId = UUID.randomUUID().toString()

                // 依次拉取广告源
                for (bundle in adBundle.EstonianTone()) {
                    val startTime = System.currentTimeMillis()
                    val adUnitId = bundle.BadStrings()
                    val adUnitName = bundle.EntersPromise()
                    val adView = AdView(appContext)
                    var loadResult: Boolean? = null
                    withContext(Dispatchers.IO) {
                        adView.adUnitId = adUnitId
                        adView.setAdSize(adSize)
                        adView.adListener = object : AdListener() {
                            // Unlike show, the reports here pass an empty scene and put adReqSense
                            // in the last argument. Failures are routed to
                            // DeleteHockey.SonSubgroups for code 3 and to
                            // DeleteHockey.DeleteHockey for other codes.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                loadResult = false
                                val loadCost =
                                    System.currentTimeMillis() - startTime
                                if (adError.code == 3) {
                                    DeleteHockey.SonSubgroups(
                                        "admob",
                                        appContext,
                                        adUnitId,
                                        adUnitName,
                                        adCacheId,
                                        adCacheId,
                                        "",
                                        adError.message,
                                        adError.code,
                                        scene, bundleRequestId, loadCost,
                                        adReqSense
                                    )
                                } else {
                                    DeleteHockey.DeleteHockey(
                                        "admob",
                                        appContext,
                                        adUnitId,
                                        adUnitName,
                                        adCacheId,
                                        adCacheId,
                                        "",
                                        adError.message,
                                        adError.code,
                                        scene, bundleRequestId, loadCost,
                                        adReqSense
                                    )
                                }
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                val loadCost =
                                    System.currentTimeMillis() - startTime
                                val checkStart =
                                    System.currentTimeMillis()
                                val checkCost =
                                    System.currentTimeMillis() - checkStart
                                DeleteHockey.TrimmingTurkish(
                                    "admob",
                                    appContext,
                                    adUnitId,
                                    adUnitName,
                                    adCacheId,
                                    adCacheId,
                                    "",
                                    checkCost,
                                    scene, bundleRequestId, loadCost,
                                    adReqSense
                                )
                                adView.adListener =
                                    object : AdListener() {}
                                // Only stores the view. Nothing is attached until show is called
                                // with the same tag, which then takes this stored view.
                                adViews[adTag] = adView
                                adBundles[adUnitId] = adBundle
                                loadResult = true
                            }
                        }
                        withContext(Dispatchers.Main) {
                            DeleteHockey.DiphthongHelper(
                                "admob",
                                appContext,
                                adUnitId,
                                adUnitName,
                                adCacheId,
                                adCacheId,
                                "",
                                scene, bundleRequestId,
                                adReqSense
                            )
                            adView.loadAd(AdRequest.Builder().build())
                        }

                        // 等待完成并检查是否成功
                        while (loadResult == null) {
                            delay(1)
                        }
                    }

                    // Unlike show, a failure of the last source stores nothing, so the tag has no
                    // view in adViews and its job is removed below, letting a later call retry.
                    if (loadResult == true) {
                        return@async
                    }
                }

                // 清除加载任务
                loadJobs.remove(adTag)
            }
    }
}
