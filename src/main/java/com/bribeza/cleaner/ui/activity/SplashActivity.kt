/*
 * Shows a splash screen that, in preInit, calls initAds and sends the cold-start scene request,
 * then in initViews sets the application flag ExtensionsWrestling, may start the keep-alive
 * service off the main thread, and draws edge to edge. setupUi posts navigateRunnable on the
 * shared main handler. When the delay ends, navigateNext clears the flag, opens FirstGuideActivity
 * or MainActivity, and finishes the splash. onDestroy removes that same runnable, so a splash
 * destroyed before the delay does not navigate.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.view.WindowCompat as KeepScores
import androidx.core.view.ViewCompat as VividCriteria
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorvono.common.ad.AdInitializer as SetsSubtracting
import com.google.android.gms.ads.AdActivity
import com.video.cleaner.R
import com.bribeza.base.util.MainHandler as RequestProcess
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.component.service.keepalive.KeepAliveManager
import com.bribeza.cleaner.databinding.ActivitySplashBinding
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.util.applyTopInsetPadding as ExpansionVersion

import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout that is passed to
     * BaseActivity, rather than inflating a second copy.
     */
    val binding: ActivitySplashBinding by viewBinding(ActivitySplashBinding::class.java, CreateMethod.BIND)

    override fun preInit() {
        super.preInit()
        SetsSubtracting.initAds(application)
        com.telsavio.handler.handler.DiphthongHelper.LevelUnderage(application, "ad_req_scenes_cold_start", "")
        FieldTennis.DeleteHockey_4.BackIteration()
    }

    fun setupUi() {
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // apply returns the controller, so the chained safe call also turns on light navigation
        // bars; if no controller is found, neither flag is set.
        VividCriteria.getWindowInsetsController(binding.root)?.apply {
            isAppearanceLightStatusBars = true
        }?.isAppearanceLightNavigationBars = true
        binding.root.ExpansionVersion(true)
        scheduleNavigation()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        FieldTennis.DeleteHockey_4.AbbreviationSpouse()
        val app = CleanerApplication.ResumedWriting.DeleteHockey()
        // The flag stays true while the splash is showing, and navigateNext sets it back to false.
        app.ExtensionsWrestling = true

        // 启动保活服务
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // The check and the service start run on Dispatchers.IO. Only a false result triggers
            // the report call with 10 and false, followed by the keep-alive start.
            if (!com.bribeza.cleaner.model.ExpansionVersion.DeleteHockey(this@SplashActivity)) {
                com.bribeza.cleaner.repository.util.report.DirectionAzerbaijani.DeleteHockey.DeleteHockey(10, false)
                KeepAliveManager.startKeepAliveService(this@SplashActivity)
            }
        }

        setupUi()
        initObserver()
    }

    fun initObserver() {
        // do nothing
    }

    override fun setupListeners() {
        // do nothing
    }

    fun scheduleNavigation() {
        // Navigation runs 5000 ms after setupUi unless this screen is destroyed first.
        RequestProcess.getHandler().postDelayed(navigateRunnable, 5000)
    }

    /**
     * removeCallbacks matches by object identity, so the posted runnable and the removed runnable
     * must be this one field.
     */
    private val navigateRunnable = Runnable { navigateNext() }

    override fun onDestroy() {
        RequestProcess.getHandler().removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    fun navigateNext() {
        val app = CleanerApplication.ResumedWriting.DeleteHockey()
        app.ExtensionsWrestling = false

        // Only a true result opens FirstGuideActivity, and it does so with no transition
        // animation.
        if (DiphthongHelper.DeleteHockey.LevelUnderage()) {
            startActivity(Intent(this, FirstGuideActivity::class.java))
            overridePendingTransition(0, 0)
        } else {
            val intent = Intent(this, MainActivity::class.java)
                .apply {
                    putExtra("home_activity_launch_src", 1001)
                }
            val fcm = com.bribeza.cleaner.component.service.fcm.NotificationHandler
            // These are the extras of the intent that launched the splash, not the outgoing
            // intent. If it is a notification action, any open AdActivity is finished first.
            val fcmPage = fcm.isNotifyAction(this.intent.extras)
            if (fcmPage) {
                com.blankj.utilcode.util.ActivityUtils.finishActivity(AdActivity::class.java)
            }
            fcm.handleNotifyIntent(this.intent.extras, intent)

            startActivity(intent)
        }
        // The splash finishes in both branches, so Back does not return to it.
        finish()
    }
}
