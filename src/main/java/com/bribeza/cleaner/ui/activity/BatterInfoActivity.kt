/*
 * Shows battery information as a toolbar container screen, where getToolbarTitle and
 * createFragment hand the base class the battery_info title and a new BatteryInfoFragment.
 * initViews runs the base setup first, then sets the battery header image.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.headerImage
import com.bribeza.cleaner.ui.fragment.tool.battery.BatteryInfoFragment
import com.bribeza.cleaner.viewmodel.activity.DeleteHockey as BatteryInfoViewModel

/**
- 电池信息
 */
class BatterInfoActivity : SimpleToolbarContainerActivity() {

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity.
     */
    val viewModel: BatteryInfoViewModel by viewModels()

    override fun getToolbarTitle(): CharSequence  = getString(R.string.battery_info)

    override fun createFragment(): Fragment = BatteryInfoFragment.newInstance()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.headerImage.setImageDrawable(
            ContextCompat.getDrawable(this, R.mipmap.bg_battery_info))
    }

}
