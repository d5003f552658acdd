/*
 * Shows QuickBoostFragment in the shared toolbar container and passes along the origin_source
 * extra from the launching intent. The extra is read lazily into entrance, which is an empty
 * string when the extra is absent. The same value goes to the fragment and, with 100, to
 * SerializedGames.SonSubgroups during initViews.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.repository.util.report.SerializedGames
import com.bribeza.cleaner.ui.fragment.drawer.QuickBoostFragment

class QuickBoostActivity : SimpleToolbarContainerActivity() {


    /**
     * Being lazy, this reads the intent only on first use, once the activity already has its
     * intent.
     */
    val entrance: String by lazy {

        intent.getStringExtra("origin_source") ?: ""

    }


    override fun getToolbarTitle(): CharSequence =
        getString(R.string.quick_boost)

    override fun createFragment(): Fragment {
        return QuickBoostFragment.newInstance(entrance)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        super.initViews(savedInstanceState)

        SerializedGames.SonSubgroups(
            100,
            enter = entrance
        )

        binding.bg.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.xclean_bg_header
            )
        )

    }
}
