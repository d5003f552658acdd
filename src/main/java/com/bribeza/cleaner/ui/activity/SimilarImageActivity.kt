/*
 * Hosts SimilarImageFragment under a toolbar titled with the similar-images string, using an
 * activity-scoped SimilarImageViewModel. The entry source comes from the origin_source extra,
 * defaulting to start_top. It is passed to the view model and reported again with the back press.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.repository.util.report.BackReporter
import com.bribeza.cleaner.repository.util.report.PageReporter
import com.bribeza.cleaner.ui.fragment.function.largefiles.SimilarImageFragment
import com.bribeza.cleaner.viewmodel.activity.SimilarImageViewModel

class SimilarImageActivity : SimpleToolbarContainerActivity() {
    val viewModel: SimilarImageViewModel by viewModels()
    /**
     * Lazy, so the intent is read only on first use; a missing extra falls back to start_top.
     */
    val from: String by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        PageReporter.report("simg_clean_start",viewModel.getReportParam())
        viewModel.setSource(from)

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the header background takes the drawable's
        // own height.
        binding.bg.layoutParams.height = -2
        binding.bg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports the back press with the same source that setSource received.
        BackReporter.report(32, from)
    }

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.similar_images)
    }

    override fun createFragment(): Fragment {
        return SimilarImageFragment.newInstance()
    }
}

/** The page report's parameters: the view model's source. */
private fun SimilarImageViewModel.getReportParam() = android.os.Bundle().apply { putString("entrance", from) }
