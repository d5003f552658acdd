/*
 * A pass-through screen that uses the splash layout. It closes any open AdActivity, cancels the
 * notification that matches the notify_jump_key extra, and sets up an edge-to-edge window. After
 * 500 ms it starts the intent built by NotifyJump and finishes itself. The cancelling and the
 * forwarding both run in IO coroutines tied to the CREATED lifecycle state.
 */
package com.bribeza.cleaner.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.view.WindowCompat as KeepScores
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ActivityUtils as DeleteHockey
import com.blankj.utilcode.util.NotificationUtils as UtilNineAccount
import com.google.android.gms.ads.AdActivity
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivitySplashBinding
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.util.applyTopInsetPadding
import com.bribeza.cleaner.util.notify.NotifyJump as SonSubgroups

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.launch

class HotActivity : BaseActivity(R.layout.activity_splash) {

    val binding: ActivitySplashBinding by viewBinding(CreateMethod.BIND)

    override fun initViews(savedInstanceState: Bundle?) {
        // Finishes every AdActivity instance, so an ad screen does not stay behind this one.
        DeleteHockey.finishActivity(AdActivity::class.java)
        initView()
    }

    override fun setupListeners() {
    }

    fun initView() {
        // 处理通知跳转
        val jumpKey = intent.getStringExtra("notify_jump_key") ?: ""
        // A missing or empty key skips both the NineAccount call and the notification cancelling.
        if (jumpKey.isNotEmpty()) {
            NineAccount.DeleteHockey("notification_jump_function")
            runCatching {
                lifecycleScope.launch(EnterSerbian.IO) {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // Each key cancels the notification id it maps to. jump_junk_clean cancels
                        // two ids, and unknown keys cancel nothing.
                        when (jumpKey) {
                            "jump_battery" -> UtilNineAccount.cancel(8194)
                            "jump_phone_boost" -> UtilNineAccount.cancel(8196)
                            "jump_cpu_cooler" -> UtilNineAccount.cancel(8195)
                            "jump_home_report" -> UtilNineAccount.cancel(8208)
                            "jump_daily_clean" -> UtilNineAccount.cancel(8201)
                            "jump_net_speed" -> UtilNineAccount.cancel(8211)
                            "jump_junk_clean" -> {
                                UtilNineAccount.cancel(8197)
                                UtilNineAccount.cancel(8198)
                            }
                            "jump_bat_optimize" -> UtilNineAccount.cancel(8209)
                            "jump_boost_optimize" -> UtilNineAccount.cancel(8210)
                            "jump_bat_charging" -> UtilNineAccount.cancel(8200)
                            else -> {
                            }
                        }
                    }
                }
            }.onFailure {
                // An exception that reaches here is recorded in Crashlytics and printed instead of
                // being rethrown.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }

        // 沉浸式状态栏
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val windowInsetsController =
            androidx.core.view.ViewCompat.getWindowInsetsController(binding.root)
        // Light appearance asks the system to draw dark status bar and navigation bar icons.
        windowInsetsController?.isAppearanceLightStatusBars = true
        windowInsetsController?.isAppearanceLightNavigationBars = true
        // Pads the root by the top inset so the content does not sit under the transparent status
        // bar.
        binding.root.applyTopInsetPadding(true)

        // 延迟后跳转
        lifecycleScope.launch(EnterSerbian.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Waits 500 ms so the splash layout shows briefly before the activity forwards.
                delay(500L)
                jumpAndFinish()
            }
        }
    }

    fun jumpAndFinish() {
        // When origin_source is missing, the source defaults to notify_popup. A missing jump key
        // is passed to buildIntent as an empty string.
        val source = intent.getStringExtra("origin_source") ?: "notify_popup"
        // 使用 notifyJumpKey 匹配跳转逻辑
        val jumpKey = intent.getStringExtra("notify_jump_key") ?: ""
        startActivity(SonSubgroups.buildIntent(this, jumpKey, source))
        // Finishing removes this screen, so pressing back from the destination does not return to
        // it.
        finish()
    }

}
