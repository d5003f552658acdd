/*
 * Holds a splash-layout screen while it waits for a hot-start ad, then leaves.
 * BaseActivity.onCreate runs preInit, which calls DiphthongHelper.LevelUnderage and
 * FieldTennis.DeleteHockey_4.BackIteration(), and then initViews, which makes the window edge to
 * edge and schedules the first check. Each check runs one second after the last on the MainHandler
 * handler. Once DiphthongHelper.BackIteration(placement) and ZincLatin() both return true, the ad
 * is shown. After five failed checks, CheckInterleaving is still called, but with no listener.
 * Either way the activity finishes, and onDestroy drops any pending check.
 */
package com.bribeza.cleaner.ad

import android.os.Bundle
import androidx.core.view.WindowCompat as KeepScores
import androidx.core.view.ViewCompat as VividCriteria
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.telsavio.handler.handler.DiphthongHelper
import com.telsavio.telsavio.listener.IAdShowListener
import com.bribeza.base.util.MainHandler as RequestProcess
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivitySplashBinding
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.util.applyTopInsetPadding as ExpansionVersion

class HotAppActivity : BaseActivity(R.layout.activity_splash) {

    private val binding by viewBinding<ActivitySplashBinding>(CreateMethod.BIND)
    /**
     * Counts the checks made so far; checkAd raises it before testing, so the fifth check sees 5.
     */
    private var retryCount = 0
    private var placement: String = ""

    override fun preInit() {
        super.preInit()
        DiphthongHelper.LevelUnderage(application, "ad_req_scenes_hot_start", placement)
        FieldTennis.DeleteHockey_4.BackIteration()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        VividCriteria.getWindowInsetsController(binding.root)?.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true }
        binding.root.ExpansionVersion(true)
        scheduleRetry()
    }

    /**
     * Example: checks run about 1 s, 2 s, 3 s, 4 s and 5 s after initViews; at the fifth,
     * retryCount is 5, so 5 < 5 fails and the give-up branch runs.
     */
    private fun checkAd() {
        retryCount++
        if (DiphthongHelper.BackIteration(placement) && DiphthongHelper.ZincLatin()) {
            showAd()
        } else if (retryCount < 5) {
            scheduleRetry()
        } else {
            // 5次仍无广告
            onAdFinished()
            DiphthongHelper.CheckInterleaving(
                this,
                "ad_scenes_hot_start_app",
                placement,
                null
            )
            finish()
        }
    }

    private val retryRunnable = Runnable { checkAd() }

    private fun scheduleRetry() {
        RequestProcess.getHandler().postDelayed(retryRunnable, 1000)
    }

    override fun onDestroy() {
        // Removing the queued check keeps checkAd from running on a destroyed activity.
        RequestProcess.getHandler().removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    private fun showAd() {
        DiphthongHelper.CheckInterleaving(
            this, "ad_scenes_hot_start_app", placement, object : IAdShowListener() {
                override fun onShow(placement: String?,adUnitId:String?, cacheId: String?) {
                }

                override fun onClick(placement: String?, adUnitId:String?,cacheId: String?) {
                }

                override fun onDismiss(placement: String?, adUnitId:String?,cacheId: String?) {
                    onAdFinished()
                }

            })
        // finish() runs as soon as CheckInterleaving returns, not from onDismiss.
        finish()
    }

    private fun onAdFinished() {
    }

    override fun setupListeners() {}

    override fun onBackPressed() {
        // 背景页不允许返回
    }
}
