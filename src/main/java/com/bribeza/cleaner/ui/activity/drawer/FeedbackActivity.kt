/*
 * Shows FeedbackFragment inside the shared toolbar container activity under the feedback title.
 * createFragment supplies the fragment, and initViews lets the base class set up its views first,
 * then puts the header image on binding.bg.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.ui.fragment.drawer.FeedbackFragment

class FeedbackActivity : SimpleToolbarContainerActivity() {
    override fun getToolbarTitle(): CharSequence =
        getString(R.string.feedback)

    override fun createFragment(): Fragment {
        return FeedbackFragment.newInstance()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        super.initViews(savedInstanceState)

        binding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))

    }
}
