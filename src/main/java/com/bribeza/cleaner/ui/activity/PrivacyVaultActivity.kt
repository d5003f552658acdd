/*
 * Hosts the privacy vault screen in a toolbar container activity and tags it with its entry
 * source. The source comes from the "origin_source" extra, or "start_top" when absent. It is
 * handed to the activity-scoped view model in initViews and sent again with the report made on
 * back.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.repository.util.report.OperateReport
import com.bribeza.cleaner.ui.fragment.tool.privacyvault.PrivacyVaultFragment
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultViewModel

class PrivacyVaultActivity : SimpleToolbarContainerActivity() {

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.tool_app_privacy)
    }

    override fun createFragment(): Fragment {
        return PrivacyVaultFragment.newInstance()
    }


    /**
     * Lazy, so the intent is read on first use in initViews, since an activity has no intent yet
     * while its fields are being initialized.
     */
    private val from by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    private val viewModel by viewModels<PrivacyVaultViewModel>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewModel.init(from)
        binding.bg.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.mipmap.xclean_bg_header
            )
        )
    }

    /**
     * Reports operation 22 only on the back path; closing the screen another way sends nothing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        OperateReport.statsOperate(
            22, from
        )
    }

}

/** The view model's source under the name this screen sets it by. */
private fun PrivacyVaultViewModel.init(from: String) {
    source = from
}
