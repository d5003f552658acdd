/*
 * Puts AdMob banner views into a container ViewGroup and sends a report at each stage of a
 * banner's life: the request, the first fill or failure, clicks and paid events. Both load methods
 * follow the same sequence. First come gate checks that can hide the container and destroy the
 * view. Then a fresh listener reports only the first load result and moves the view into the
 * container on every load, and finally the request is reported and loadAd runs. Every report from
 * one load shares the session id, factors id and Application built at its start. adSizeFor derives
 * a full-width size from an Activity's display, and the last two members forward to other members
 * unchanged.
 */
package com.lorvono.common.ad

import android.app.Activity
import android.app.Application
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils as ZincLatin
import com.lorvono.common.ad.newcloud.DeleteHockey
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.bribeza.base.app.BaseApplication
import com.telsavio.telsavio.ad.report.AdReportUtils
import java.util.UUID

/**
 * Loads AdMob banners into a container and reports their request, fill, click and paid events.
 */
object TryNotifies {

    /**
     * Sets the size and unit id on a fresh AdView, sizes the container for SMART_BANNER, wires
     * reporting listeners and starts one load. The view is added to viewGroup only once a load
     * succeeds, though the container is made visible right away.
     */
    fun loadBannerWithSize(
        adView: AdView,
        viewGroup: ViewGroup,
        adSize: AdSize,
        adUnitId: String,
        adUnitName: String,
        adScenes: String
    ) {
        // When this check returns false the banner is dropped for good: the container is hidden
        // and the AdView destroyed, so the caller must not reuse that view.
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            viewGroup.visibility = View.GONE
            adView.destroy()
            return
        }
        // A true result for this scene hides the container and destroys the view, just as the
        // check above does.
        if (com.telsavio.handler.handler.SonSubgroups.BadStrings(adScenes)) {
            viewGroup.visibility = View.GONE
            adView.destroy()
            return
        }
        // AdView accepts its size only once, so a view that already has a size is treated as set
        // up and this call makes no new request.
        if (adView.adSize != null) {
            return
        }
        // The container height is picked from the screen height in dp: 360 gives 32, 600 gives 50
        // and 800 gives 90, before it is converted.
        if (adSize == AdSize.SMART_BANNER) {
            // Screen height is converted from px to dp first. The bounds are inclusive: 400 dp
            // gives 32, 401 gives 50, 720 gives 50 and 721 gives 90.
            val screenHeight = ZincLatin.px2dp(FeatDescribes.getScreenHeight().toFloat())
            val height = when {
                screenHeight <= 400 -> 32
                screenHeight <= 720 -> 50
                else -> 90
            }
            val params = viewGroup.layoutParams
            // The chosen dp height is turned back into px for the layout params. The params are
            // reassigned so that the new height takes effect.
            params.height = ZincLatin.dp2px(height.toFloat())
            viewGroup.layoutParams = params
        }
        adView.adSize = adSize
        adView.adUnitId = adUnitId
        // The unit id is read back from the view after being set above, so this check sees the
        // same value as adUnitId. On false the view keeps its size and unit id but loads nothing.
        if (!com.telsavio.telsavio.util.DiphthongHelper.DiphthongHelper(adView.adUnitId)) {
            return
        }

        // One UUID per load is passed as both session fields of every report below, so all of this
        // load's events can be matched up.
        val sessionId = UUID.randomUUID().toString()
        val abi = "common_banner"
        // Built once per load from the clock plus one, for example a clock of 1000 gives
        // "common_banner_1001".
        val factorsId = abi + "_" + (System.currentTimeMillis() + 1)
        // Start time of the request. Both the fill and failure reports measure their elapsed time
        // from it.
        val mPlayRequestTime = System.currentTimeMillis()
        // The receiver becomes the Application that each report call below receives as this@with,
        // or as this outside the listener.
        with(BaseApplication.DirectoriesCoder.DeleteHockey()) {
            adView.adListener = object : AdListener() {
                // Set on every onAdLoaded, including later ones. Clicks are therefore timed from
                // the most recent load.
                var impresstionTime = 0L
                // Only the first load result is reported
                var isFirstResult = true
                override fun onAdClicked() {
                    super.onAdClicked()
                    // For example, a load at 5000 ms and a click at 8200 ms give showTime 3200.
                    val time = System.currentTimeMillis() - impresstionTime
                    AdReportUtils.reportAdActionImpression(
                        this@with,
                        41,
                        "banner", "telsavio", "admob",
                        adUnitId, adUnitName,
                        adScenes = adScenes,
                        adBundleName = abi,
                        showTime = time,
                        adReqScene = "no_cache"
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // This flag is shared with onAdLoaded. Whichever callback fires first clears
                    // it, and later loads or failures from the same listener send no result
                    // report.
                    if (isFirstResult) {
                        isFirstResult = false
                        val time = System.currentTimeMillis() - mPlayRequestTime
                        // 3: no fill
                        if (loadAdError.code == 3) {
                            DeleteHockey.SonSubgroups(
                                "admob",
                                this@with,
                                adUnitId,
                                adUnitName,
                                sessionId,
                                sessionId,
                                "",
                                loadAdError.message,
                                loadAdError.code,
                                abi,
                                factorsId,
                                time,
                                "no_cache"
                            )
                        } else {
                            // Every error code other than 3 goes to this report, with the same
                            // arguments as the no-fill case.
                            DeleteHockey.DeleteHockey(
                                "admob",
                                this@with,
                                adUnitId,
                                adUnitName,
                                sessionId,
                                sessionId,
                                "",
                                loadAdError.message,
                                loadAdError.code,
                                abi,
                                factorsId,
                                time,
                                "no_cache"
                            )
                        }
                    }
                }

                override fun onAdLoaded() {
                    // The report below runs once, but the lines after this block run on every
                    // load.
                    if (isFirstResult) {
                        isFirstResult = false
                        val time = System.currentTimeMillis() - mPlayRequestTime
                        val fillCostTime = System.currentTimeMillis()
                        val time1 = System.currentTimeMillis() - fillCostTime
                        DeleteHockey.TrimmingTurkish(
                            "admob",
                            this@with,
                            adUnitId,
                            adUnitName,
                            sessionId,
                            sessionId,
                            "",
                            time1,
                            abi,
                            factorsId,
                            time,
                            "no_cache"
                        )
                    }
                    impresstionTime = System.currentTimeMillis()
                    // Clearing the container first also detaches the AdView when a later load
                    // fires while it is still attached. Without that, addView would throw because
                    // the child already has a parent, and the container could hold more than one
                    // view.
                    viewGroup.removeAllViews()
                    viewGroup.addView(adView)
                    super.onAdLoaded()
                }
            }
            val adRequest = AdRequest.Builder().build()
            // Paid events are forwarded with the view's response info as it stands when the event
            // fires.
            adView.setOnPaidEventListener { adValue ->
                reportPaidEventAlt(
                    this@with,
                    adUnitId,
                    adScenes,
                    adUnitName,
                    adView,
                    abi,
                    "no_cache",
                    adValue
                )
            }
            // Sent before loadAd, so within this call the request report always comes before any
            // result report.
            DeleteHockey.DiphthongHelper(
                "admob",
                this,
                adUnitId,
                adUnitName,
                sessionId,
                sessionId,
                "",
                abi,
                factorsId,
                "no_cache"
            )
            adView.loadAd(adRequest)
            // The view is detached from any old parent here. onAdLoaded later adds it to this
            // container.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            // The container is shown while the load is pending. Nothing in the listener hides it
            // again if the load fails.
            viewGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Runs the same listener and reporting flow as loadBannerWithSize, but never sets the view's
     * size or unit id. The caller must have set both already, and the gate below checks the view's
     * own unit id rather than the adUnitId argument. Unlike the other method, a true scene check
     * returns here without hiding the container or destroying the view.
     */
    fun loadBannerInto(
        adView: AdView,
        viewGroup: ViewGroup,
        adUnitId: String,
        adUnitName: String,
        adScenes: String
    ) {
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            viewGroup.visibility = View.GONE
            adView.destroy()
            return
        }
        if (com.telsavio.handler.handler.SonSubgroups.BadStrings(adScenes)) {
            return
        }

        if (!com.telsavio.telsavio.util.DiphthongHelper.DiphthongHelper(adView.adUnitId)) {
            return
        }
        val sessionId = UUID.randomUUID().toString()
        val abi = "common_banner"
        val factorsId = abi + "_" + (System.currentTimeMillis() + 1)
        val mPlayRequestTime = System.currentTimeMillis()
        with(BaseApplication.DirectoriesCoder.DeleteHockey()) {
            adView.adListener = object : AdListener() {
                // As in loadBannerWithSize, this holds the time of the latest load and is the base
                // for click timing.
                var impresstionTime = 0L
                // Only the first load result is reported
                var isFirstResult = true
                override fun onAdClicked() {
                    super.onAdClicked()
                    val time = System.currentTimeMillis() - impresstionTime
                    AdReportUtils.reportAdActionImpression(
                        this@with,
                        41,
                        "banner", "telsavio", "admob",
                        adUnitId, adUnitName,
                        adScenes = adScenes,
                        adBundleName = abi,
                        showTime = time,
                        adReqScene = "no_cache"
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Shared first-result flag: only the earliest of a failure or a fill is
                    // reported per listener.
                    if (isFirstResult) {
                        isFirstResult = false
                        val time = System.currentTimeMillis() - mPlayRequestTime
                        // 3: no fill
                        if (loadAdError.code == 3) {
                            DeleteHockey.SonSubgroups(
                                "admob",
                                this@with,
                                adUnitId,
                                adUnitName,
                                sessionId,
                                sessionId,
                                "",
                                loadAdError.message,
                                loadAdError.code,
                                abi,
                                factorsId,
                                time,
                                "no_cache"
                            )
                        } else {
                            DeleteHockey.DeleteHockey(
                                "admob",
                                this@with,
                                adUnitId,
                                adUnitName,
                                sessionId,
                                sessionId,
                                "",
                                loadAdError.message,
                                loadAdError.code,
                                abi,
                                factorsId,
                                time,
                                "no_cache"
                            )
                        }
                    }
                }

                override fun onAdLoaded() {
                    if (isFirstResult) {
                        isFirstResult = false
                        val time = System.currentTimeMillis() - mPlayRequestTime
                        val fillCostTime = System.currentTimeMillis()
                        // This reads the clock again straight after fillCostTime, so time1 is the
                        // gap between those two reads and not the request time.
                        val time1 = System.currentTimeMillis() - fillCostTime
                        DeleteHockey.TrimmingTurkish(
                            "admob",
                            this@with,
                            adUnitId,
                            adUnitName,
                            sessionId,
                            sessionId,
                            "",
                            time1,
                            abi,
                            factorsId,
                            time,
                            "no_cache"
                        )
                    }
                    impresstionTime = System.currentTimeMillis()
                    // Clearing the container before adding keeps a reload from adding a view that
                    // is still attached, which addView would reject.
                    viewGroup.removeAllViews()
                    viewGroup.addView(adView)
                    super.onAdLoaded()
                }
            }
            val adRequest = AdRequest.Builder().build()
            // This method forwards to reportPaidEvent, while loadBannerWithSize uses
            // reportPaidEventAlt. Both pass the same arguments on.
            adView.setOnPaidEventListener { adValue ->
                reportPaidEvent(
                    this@with,
                    adUnitId,
                    adScenes,
                    adUnitName,
                    adView,
                    abi,
                    "no_cache",
                    adValue
                )
            }
            DeleteHockey.DiphthongHelper(
                "admob",
                this,
                adUnitId,
                adUnitName,
                sessionId,
                sessionId,
                "",
                abi,
                factorsId,
                "no_cache"
            )
            // The request report above is sent before this call, and the view is detached from any
            // old parent after it.
            adView.loadAd(adRequest)
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            viewGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Width is the display width in px divided by density, truncated to whole dp, with a fixed
     * height of 100. For example, 1080 px at density 2.75 gives 392.7, truncated to 392, so the
     * result is AdSize(392, 100).
     */
    fun adSizeFor(activity: Activity?): AdSize {
        if (activity != null) {
            val display =
                activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            val adWidth = (widthPixels / density).toInt()
            return AdSize(adWidth, 100)
        }
        // if activity null. Default value
        return AdSize.SMART_BANNER
    }

    /**
     * Passes "admob" and the view's current response info on with the other arguments unchanged.
     */
    private fun reportPaidEvent(
        context: Application,
        adUnitId: String,
        adScenes: String,
        adUnitName: String,
        adView: AdView,
        adBundleName: String,
        adReqScene: String,
        adValue: AdValue
    ) {
        com.telsavio.telsavio.ad.report.DiphthongHelper.TrimmingTurkish(
            context,
            adUnitId,
            adScenes,
            adUnitName,
            "admob",
            adValue,
            adView.responseInfo,
            adBundleName, adReqScene
        )
    }

    /**
     * Forwards the same arguments to the same report call as reportPaidEvent. loadBannerWithSize
     * is the one that calls it.
     */
    private fun reportPaidEventAlt(
        context: Application,
        adUnitId: String,
        adScenes: String,
        adUnitName: String,
        adView: AdView,
        adBundleName: String,
        adReqScene: String,
        adValue: AdValue
    ) {
        com.telsavio.telsavio.ad.report.DiphthongHelper.TrimmingTurkish(
            context,
            adUnitId,
            adScenes,
            adUnitName,
            "admob",
            adValue,
            adView.responseInfo,
            adBundleName, adReqScene
        )
    }

    // The members under the names the tool page writes.
    fun DiphthongHelper(activity: Activity?): AdSize = adSizeFor(activity)

    /**
     * Passes every argument straight to loadBannerWithSize, so all of that method's gates and side
     * effects apply here too.
     */
    fun TrimmingTurkish(
        adView: AdView,
        viewGroup: ViewGroup,
        adSize: AdSize,
        adUnitId: String,
        adUnitName: String,
        adScenes: String
    ) = loadBannerWithSize(adView, viewGroup, adSize, adUnitId, adUnitName, adScenes)
}
