/*
 * Shows the about screen: the container activity gets an AboutFragment and the about_us title, and
 * once the base setup has run, the header image in binding.bg is replaced.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.ui.fragment.drawer.AboutFragment

class AboutActivity : SimpleToolbarContainerActivity() {
    override fun initViews(savedInstanceState: Bundle?) {
        // The base initialisation runs first, because the next line uses binding.
        super.initViews(savedInstanceState)
        binding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))
    }

    override fun createFragment(): Fragment {
        return AboutFragment.newInstance()
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.about_us)
    }
}
