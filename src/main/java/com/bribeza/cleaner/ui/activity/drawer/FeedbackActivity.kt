package com.bribeza.cleaner.ui.activity.drawer

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.ui.fragment.drawer.FeedbackFragment

class FeedbackActivity : SimpleToolbarContainerActivity() {
    override val toolbarTitle: CharSequence
        get() = getString(R.string.feedback)

    override fun createFragment(): Fragment {
        return FeedbackFragment.ResumedWriting.DeleteHockey()
    }

    override fun initView(savedInstanceState: Bundle?) {

        super.initView(savedInstanceState)

        // Runs after super.initView so the base class setup comes first, then the header image is
        // set.
        com.bribeza.cleaner.ui.activity.drawer.SonSubgroups.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))

    }
}
