/*
 * Hosts the privacy vault's gallery selection screen in a toolbar container activity. In initViews
 * it passes the "origin_source" extra, or "start_top" when absent, to the activity-scoped view
 * model through updateSource, and it sets the header background.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.ui.fragment.tool.privacyvault.PrivacyVaultSelectFragment
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultSelectViewModel

class PrivacyVaultSelectActivity : SimpleToolbarContainerActivity() {

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.gallery)
    }

    override fun createFragment(): Fragment {
        return PrivacyVaultSelectFragment.newInstance()
    }

    private val viewModel by viewModels<PrivacyVaultSelectViewModel>()
    /**
     * Same default as the vault screen, so both view models get "start_top" when the extra is
     * missing.
     */
    private val from by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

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
     * Name constants for the vault pages; nothing in this file reads them.
     */
    companion object {
        const val PAGE_NAME = "privacy_vault_"
        const val LIST_NAME = "privacy_vault_select_media_list"
    }

}

/** The view model's source under the name this screen sets it by. */
private fun PrivacyVaultSelectViewModel.init(from: String) = updateSource(from)
