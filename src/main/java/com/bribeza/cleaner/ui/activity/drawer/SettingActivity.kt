/*
 * Shows SettingFragment in the shared toolbar container under the setting title. initViews runs
 * the base setup first and then applies the header image to binding.bg, the same pattern the
 * feedback and quick boost screens use.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.ui.fragment.drawer.SettingFragment

class SettingActivity : SimpleToolbarContainerActivity() {
    override fun getToolbarTitle(): CharSequence =
        getString(R.string.setting)

    override fun createFragment(): Fragment {
        return SettingFragment.newInstance()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))
    }
}
