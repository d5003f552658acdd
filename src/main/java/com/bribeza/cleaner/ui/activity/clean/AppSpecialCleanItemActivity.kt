/*
 * Shows one category of app-specific cleanup items (junk files, images, audio, video or documents)
 * inside the shared toolbar container, with AppSpecialCleanItemFragment as its content. The
 * category, a JSON item list and an origin source come from the launching intent and are passed to
 * the activity-scoped AppSpecialCleanItemViewModel before the base setup runs. The toolbar title
 * and the back-press report tag are both chosen from the category. The reports sent when the
 * screen opens and on back press use the view model's from value as the page name.
 */
package com.bribeza.cleaner.ui.activity.clean

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.headerImage
import com.bribeza.cleaner.repository.util.report.EventReport
import com.bribeza.cleaner.ui.fragment.tool.appspecialclean.AppSpecialCleanItemFragment
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanItemViewModel
import com.bribeza.cleaner.viewmodel.activity.cacheType

class AppSpecialCleanItemActivity : SimpleToolbarContainerActivity() {
    /**
     * The intent must carry this extra; if it is absent, the cast of null to a non-null type
     * throws on first access.
     */
    private val cacheType by lazy {
        intent.getSerializableExtra("app_special_clean_type") as AppSpecialCleanCache
    }

    /**
     * A missing list becomes an empty string rather than null.
     */
    private val itemListJson by lazy {
        intent.getStringExtra("app_special_clean_item_list_json").orEmpty()
    }

    /**
     * Falls back to start_top when the launcher gave no source.
     */
    private val fromSource by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    private val appModel: AppSpecialCleanItemViewModel by viewModels()

    override fun createContentFragment(): Fragment {
        return AppSpecialCleanItemFragment.newInstance()
    }

    override fun getToolbarTitle(): CharSequence {
        // The when is exhaustive over the enum with no else branch, so a new category will not
        // compile until it gets a title here.
        return when (cacheType) {
            AppSpecialCleanCache.JUNK_FILES -> {
                getString(R.string.junk_files)
            }
            AppSpecialCleanCache.IMAGE -> {
                getString(R.string.images)
            }
            AppSpecialCleanCache.AUDIO -> {
                getString(R.string.audio)
            }
            AppSpecialCleanCache.VIDEO -> {
                getString(R.string.video)
            }
            AppSpecialCleanCache.DOCUMENT -> {
                getString(R.string.document)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Loading comes before super.initViews so that the view model already holds the category,
        // items and source when the base setup runs.
        appModel.load(cacheType, itemListJson, fromSource)
        super.initViews(savedInstanceState)
        EventReport.report(
            31,
            appModel.pageName(),
            "youtube"
        )

        containerBinding.headerImage.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.mipmap.xclean_bg_header
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Maps the category to the tag sent as the last argument of event 41; for example, VIDEO
        // gives video.
        val tag = when (appModel.cacheType) {
            AppSpecialCleanCache.JUNK_FILES -> "junk"
            AppSpecialCleanCache.IMAGE -> "image"
            AppSpecialCleanCache.AUDIO -> "audio"
            AppSpecialCleanCache.VIDEO -> "video"
            AppSpecialCleanCache.DOCUMENT -> "document"
        }
        EventReport.report(
            41,
            appModel.pageName(),
            "youtube",
            tag
        )
    }

}

// The view model's calls under the names this screen uses.
private fun AppSpecialCleanItemViewModel.load(cache: AppSpecialCleanCache, json: String, from: String) =
    loadFromJson(cache, json, from)
/**
 * The page name for both reports is the view model's from value.
 */
private fun AppSpecialCleanItemViewModel.pageName() = from
