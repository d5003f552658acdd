/*
 * Shows a transparent screen with a transparent root and status bar and dark bar icons. Any tap on
 * the root finishes it. The companion start launches it through BgActivityStarter with a
 * permission string as an extra.
 */
package com.bribeza.cleaner.ui.activity.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityTranslucentRequestBinding
import com.bribeza.cleaner.util.bg.BgActivityStarter

class TranslucentRequestActivity : BaseActivity(R.layout.activity_translucent_request) {
    private val binding by viewBinding<ActivityTranslucentRequestBinding>(CreateMethod.BIND)

    /**
     * Permission name from the start extra, read lazily on first access; it is empty when the
     * extra is missing.
     */
    private val permission by lazy { intent.getStringExtra(EXTRA_PERMISSION) ?: "" }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.setBackgroundColor(Color.TRANSPARENT)

        window.statusBarColor = Color.TRANSPARENT

        // Tapping the root view is the only dismissal set up here besides back.
        binding.root.setOnClickListener {
            finish()
        }

        // Dark system bar icons over the transparent background
        ViewCompat.getWindowInsetsController(binding.root)?.let {
            it.isAppearanceLightStatusBars = true
            it.isAppearanceLightNavigationBars = true
        }
    }

    override fun setupListeners() {

    }

    companion object {
        const val EXTRA_PERMISSION = "permission"

        fun start(context: Context, permission: String) {
            BgActivityStarter.start(context, Intent(context, TranslucentRequestActivity::class.java).apply {
                // NEW_TASK is needed because the context may not be an activity, and Android
                // requires this flag to start an activity from such a context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_PERMISSION, permission)
            })
        }
    }
}
