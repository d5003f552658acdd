/*
 * Shows the clean-items description screen: a toolbar titled about_clean_items, the
 * xclean_bg_header background and CleanCacheDscFragment as content.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.SonSubgroups
import com.bribeza.cleaner.ui.fragment.function.junkclean.CleanCacheDscFragment

class CleanCacheDscActivity : SimpleToolbarContainerActivity() {

    override fun getToolbarTitle(): CharSequence = getString(R.string.about_clean_items)

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // This is set after super.initViews returns, so this drawable is what the SonSubgroups
        // view of AboveAnimations() ends up showing.
        AboveAnimations().SonSubgroups.setImageDrawable(
            TrimmingTurkish.getDrawable(
                this,
                R.mipmap.xclean_bg_header
            )
        )
    }

    override fun createFragment(): Fragment = CleanCacheDscFragment.newInstance()
}
