/*
 * Shows the list for one media kind, picked by the "clean_media_type" extra: 0 images, 1 video, 2
 * audio. That number drives the toolbar title, the CleanMediaFragment argument and the report type
 * sent on back. The origin extra goes to CleanMediaViewModel in initViews and to the same report.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy as ContributionDynamic
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.SonSubgroups
import com.bribeza.cleaner.repository.util.report.AmharicMapping
import com.bribeza.cleaner.ui.fragment.function.largefiles.CleanMediaFragment
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel
import kotlin.lazy as DiphthongHelper

class CleanMediaActivity : SimpleToolbarContainerActivity() {

    /**
     * A missing extra defaults to 0, which means images. Values outside 0 to 2 give an empty title
     * and an empty report type.
     */
    private val mediaType: Int by DiphthongHelper {
        intent.getIntExtra("clean_media_type", 0)
    }

    private val originSource by DiphthongHelper {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    private val viewModel by ContributionDynamic(
        CleanMediaViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun getToolbarTitle(): CharSequence {
        return when (mediaType) {
            0 -> getString(R.string.images)
            1 -> getString(R.string.video)
            2 -> getString(R.string.audio)
            else -> ""
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        viewModel.EstonianTone(originSource)
        AboveAnimations().SonSubgroups.setImageDrawable(
            TrimmingTurkish.getDrawable(
                this,
                R.mipmap.xclean_bg_header
            )
        )
    }

    override fun createFragment(): Fragment = CleanMediaFragment.newInstance(mediaType)

    override fun onBackPressed() {
        super.onBackPressed()
        // Maps the number to a report name. For example, mediaType 2 reports "audio" with code 41
        // and the origin.
        val type = when (mediaType) {
            0 -> "image"
            2 -> "audio"
            1 -> "video"
            else -> ""
        }
        AmharicMapping.DeleteHockey.SonSubgroups(
            41,
            originSource, type
        )
    }
}

/** The view model's source under the name this screen sets it by. */
private fun CleanMediaViewModel.EstonianTone(origin: String) {
    from = origin
}
