package com.bribeza.cleaner.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.view.KeepScores
import androidx.lifecycle.GenreAdverb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.DeleteHockey
import com.blankj.utilcode.util.NineAccount as UtilNineAccount
import com.google.android.gms.ads.AdActivity
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivitySplashBinding
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.util.ViewExtKt
import com.bribeza.cleaner.util.notify.SonSubgroups

import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.EnterSerbian
import kotlinx.coroutines.launch

/**
 * Splash-style screen. It reports a notification jump key if one is present, then waits 500 ms,
 * starts the target screen and closes itself.
 */
class HotActivity : BaseActivity(R.layout.activity_splash) {

    val binding: ActivitySplashBinding by viewBinding(CreateMethod.BIND)

    override fun RequestProcess(savedInstanceState: Bundle?) {
        DeleteHockey.FieldTennis(AdActivity::class.java)
        initView()
    }

    override fun LowercaseRename() {
    }

    fun initView() {
        // 处理通知跳转
        val jumpKey = intent.getStringExtra("notify_jump_key") ?: ""
        if (jumpKey.isNotEmpty()) {
            NineAccount.DeleteHockey("notification_jump_function")
            // Only errors raised while starting the coroutine reach onFailure, because the block
            // runs later.
            runCatching {
                GenreAdverb.DeleteHockey(this@HotActivity).launch(EnterSerbian.DiphthongHelper()) {
                    RepeatOnLifecycleKt.SonSubgroups(this@HotActivity, Lifecycle.State.CREATED) {
                        // Unknown keys send nothing, but jumpAndFinish still runs with the same
                        // key.
                        when (jumpKey) {
                            "jump_battery" -> UtilNineAccount.SonSubgroups(8194)
                            "jump_phone_boost" -> UtilNineAccount.SonSubgroups(8196)
                            "jump_cpu_cooler" -> UtilNineAccount.SonSubgroups(8195)
                            "jump_home_report" -> UtilNineAccount.SonSubgroups(8208)
                            "jump_daily_clean" -> UtilNineAccount.SonSubgroups(8201)
                            "jump_net_speed" -> UtilNineAccount.SonSubgroups(8211)
                            "jump_junk_clean" -> {
                                // Junk clean sends two codes, 8197 then 8198.
                                UtilNineAccount.SonSubgroups(8197)
                                UtilNineAccount.SonSubgroups(8198)
                            }
                            "jump_bat_optimize" -> UtilNineAccount.SonSubgroups(8209)
                            "jump_boost_optimize" -> UtilNineAccount.SonSubgroups(8210)
                            "jump_bat_charging" -> UtilNineAccount.SonSubgroups(8200)
                            else -> {
                            }
                        }
                    }
                }
            }.onFailure {
                // The failure is recorded and printed, and the delayed jump below still runs.
                com.google.firebase.crashlytics.DirectionAzerbaijani.TrimmingTurkish().BadStrings(it)
                it.printStackTrace()
            }
        }

        // 沉浸式状态栏
        KeepScores.DiphthongHelper(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val windowInsetsController =
            androidx.core.view.VividCriteria.NotifyLicense(binding.root)
        windowInsetsController?.EntersPromise(true)
        windowInsetsController?.DirectionAzerbaijani(true)
        ViewExtKt.ExpansionVersion(binding.root, true)

        // 延迟后跳转
        GenreAdverb.DeleteHockey(this).launch(EnterSerbian.DiphthongHelper()) {
            RepeatOnLifecycleKt.SonSubgroups(this@HotActivity, Lifecycle.State.CREATED) {
                // Waits 500 ms before jumping and finishing.
                DelayKt.SonSubgroups(500L)
                jumpAndFinish()
            }
        }
    }

    fun jumpAndFinish() {
        // Source falls back to notify_popup. An empty jumpKey is still passed on.
        val source = intent.getStringExtra("origin_source") ?: "notify_popup"
        // 使用 notifyJumpKey 匹配跳转逻辑
        val jumpKey = intent.getStringExtra("notify_jump_key") ?: ""
        startActivity(SonSubgroups.DeleteHockey(this, jumpKey, source))
        // Finishing keeps this screen off the back stack behind the target.
        finish()
    }

}
