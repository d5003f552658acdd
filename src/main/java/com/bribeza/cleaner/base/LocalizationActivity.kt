/*
 * Applies the app's chosen language to an activity. attachBaseContext swaps in the context from
 * LocaleUtils.wrapContext. When LocaleUtils is enabled, onCreate records the saved language and
 * syncs the layout direction, and onResume asks LocaleUtils to recreate the activity if the
 * language has changed since then. Back and up both pop the fragment back stack first.
 */
package com.bribeza.cleaner.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bribeza.base.localization.LocaleUtils

open class LocalizationActivity : AppCompatActivity {

    private var savedLocale: String? = null

    protected constructor() : super()

    protected constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleUtils.wrapContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (LocaleUtils.isEnabled()) {
            // savedLocale is set only when isEnabled() is true. Otherwise onResume passes null.
            savedLocale = LocaleUtils.getSavedLanguage()
            LocaleUtils.syncLayoutDirection(this)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Any Throwable here is swallowed, so a locale check cannot crash resume.
            LocaleUtils.recreateIfChanged(this, savedLocale)
        } catch (t: Throwable) {
        }
    }

    /**
     * popBackStack is queued, not immediate; the return value only says an entry existed.
     */
    private fun popBackStackIfNeeded(fragmentManager: FragmentManager): Boolean {
        return if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        val myManager = supportFragmentManager
        if (popBackStackIfNeeded(myManager)) {
            // 有返回栈，已返回。不处理
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val myManager = supportFragmentManager
        if (popBackStackIfNeeded(myManager)) {
            // 有返回栈，已返回。不处理
            return true
        } else {
            // With no back stack the activity finishes, and the result of the default up handling
            // is still returned.
            finish()
        }
        return super.onSupportNavigateUp()
    }
}
