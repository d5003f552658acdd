/*
 * Shows the media paths passed in the launching intent as a swipeable pager, one image or video
 * fragment per page, with a centered toolbar counter such as " 3/5 ". The intent extras are read
 * lazily and handed to PreviewMediaViewModel before any view setup, because the adapter, the
 * counter and the starting page all read the view model's list and current item. In SELECT and
 * PRIVACY_VAULT modes an extra fragment is added into preview_function_container. Page changes
 * write the current media back into the view model, and three view model flows refresh the counter
 * and the pager. On back, the view model's selected list is returned as the activity result.
 */
package com.bribeza.cleaner.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FragmentUtils as InferNative
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityPreviewMediaBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.repository.util.report.EventReporter
import com.bribeza.cleaner.ui.fragment.common.preview.PreviewImageFragment
import com.bribeza.cleaner.ui.fragment.common.preview.PreviewVideoFragment
import com.bribeza.cleaner.ui.fragment.common.preview.edit.PreviewPrivacyVaultFragment
import com.bribeza.cleaner.ui.fragment.common.preview.edit.PreviewSelectMediaFragment
import com.bribeza.cleaner.util.applyMinMarginSpace
import com.bribeza.cleaner.util.applyMinPaddingSpace
import com.bribeza.cleaner.util.isVideo
import com.bribeza.cleaner.viewmodel.activity.PreviewMediaViewModel
import com.bribeza.live.event.EventIntentLiveData
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.launch

class PreviewMediaActivity : BaseActivity(R.layout.activity_preview_media) {

    /**
     * Chooses which function fragment setupView adds; PREVIEW adds none, and only PRIVACY_VAULT
     * triggers a report on back.
     */
    enum class EditMode {
        PREVIEW,
        SELECT,
        PRIVACY_VAULT
    }

    companion object {

        /**
         * All extra keys share this prefix; SELECT_MEDIA_LIST_KEY is used both for the incoming
         * selection and for the result intent.
         */
        const val PREVIEW_PREFIX = "preview_"
        const val ALL_MEDIA_LIST_KEY = PREVIEW_PREFIX + "all_media_list"
        const val SELECT_MEDIA_LIST_KEY = PREVIEW_PREFIX + "select_media_list"
        const val CURRENT_SHOW_MEDIA_KEY = PREVIEW_PREFIX + "current_show_media"
        const val EDIT_MODE_KEY = PREVIEW_PREFIX + "edit_mode"

    }

    //可以在toolbar上添加编辑模式相关的ui渲染
    private val binding by viewBinding<ActivityPreviewMediaBinding>(CreateMethod.BIND)
    /**
     * Bound to the included toolbar view with id toolbar_container, not to the activity root.
     */
    private val toolbarBinding by viewBinding<LayoutToolbarCenterTitleBinding>(R.id.toolbar_container)

    private val viewModel: PreviewMediaViewModel by viewModels()

    /**
     * Read on first access, which happens in initViews; a missing extra gives an empty list.
     */
    private val allMediaList: List<String> by lazy {
        intent?.getStringArrayListExtra(ALL_MEDIA_LIST_KEY) ?: arrayListOf()
    }

    private val selectMediaList: List<String> by lazy {
        intent?.getStringArrayListExtra(SELECT_MEDIA_LIST_KEY) ?: arrayListOf()
    }

    private val currentShowMedia: String by lazy {
        intent?.getStringExtra(CURRENT_SHOW_MEDIA_KEY).orEmpty()
    }

    /**
     * A missing extra falls back to PREVIEW.
     */
    private val editMode: EditMode by lazy {
        (intent?.getSerializableExtra(EDIT_MODE_KEY) ?: EditMode.PREVIEW) as EditMode
    }

    /**
     * Defaults to "start_top" when absent; passed to the view model and to the report in
     * onBackPressed.
     */
    private val from: String by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must come before setupView, since the adapter and the counter read the view model's
        // data.
        viewModel.setEnterData(allMediaList, selectMediaList, currentShowMedia, from)
        setupView()
        initData()
    }

    override fun setupListeners() {
    }

    private fun setupView() {
        // The status bar is made transparent and the content drawn behind it, so the spacing
        // helpers below keep the root and the toolbar clear of it.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.root.applyMinPaddingSpace(top = true)
        toolbarBinding.backBtn.setImageResource(R.mipmap.xclean_btn_back_view)
        toolbarBinding.root.applyMinMarginSpace(true)
        toolbarBinding.backBtn.setOnClickListener {
            onBackPressed()
        }
        toolbarBinding.titleTv.setTextColor(Color.WHITE)
        toolbarBinding.titleTv.textSize = 16f
        // Shadow radius 2, no horizontal offset, and a vertical offset of 2dp converted to pixels.
        toolbarBinding.titleTv.setShadowLayer(
            2f, 0f, LimitFloating.dp2px(2f).toFloat(), ContextCompat.getColor(this, R.color.color_33000000)
        )
        val targetFragment = when (editMode) {
            EditMode.PRIVACY_VAULT -> PreviewPrivacyVaultFragment.newInstance()
            EditMode.SELECT -> PreviewSelectMediaFragment.newInstance()
            else -> null
        }
        targetFragment?.run {
            InferNative.add(supportFragmentManager, this, R.id.preview_function_container)
        }
        updateMediaTypesLayout()
        // The first child of a ViewPager2 is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Item ids are stable per media path instead of per position, so when the list shrinks
        // FragmentStateAdapter can tell which fragments are stale and drop them.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            // mediaIds and idMedias together map each path to its id and back.
            private val mediaIds = mutableMapOf<String, Long>()

            private val idMedias = mutableMapOf<Long, String>()

            private var nextId = 0L

            override fun createFragment(position: Int): Fragment {
                return viewModel.mediaList()[position].run {
                    if (this.isVideo()) {
                        PreviewVideoFragment.newInstance(this)
                    } else {
                        PreviewImageFragment.newInstance(this)
                    }
                }
            }

            // Each media path gets its own id the first time it is seen, so removed items are not reused
            override fun getItemId(position: Int): Long {
                val media = viewModel.mediaList()[position]
                var id = mediaIds[media] ?: position.toLong()
                if (mediaIds.containsKey(media).not()) {
                    // Ids strictly increase even within one millisecond: with nextId 1000 and a
                    // clock reading of 1000, the new id is 1001.
                    id = maxOf(System.currentTimeMillis(), nextId + 1).also { nextId = it }
                    mediaIds[media] = id
                    idMedias[id] = media
                }
                return id
            }

            // Resolves the id to its path and checks that the path is still in the list; a removed
            // path reports false, so its fragment is discarded.
            override fun containsItem(itemId: Long): Boolean {
                return viewModel.mediaList().contains(
                    idMedias[itemId]
                )
            }

            override fun getItemCount(): Int {
                return viewModel.mediaList().size
            }
        }
        // indexOf gives -1 when the current media is not in the list, and the pager is then left
        // on its first page.
        val currentShowIndex = viewModel.mediaList().indexOf(viewModel.currentMedia())
        if (currentShowIndex != -1) {
            binding.viewPager.setCurrentItem(currentShowIndex, false)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Guards the index lookup when the list is empty.
                if (viewModel.mediaList().size > 0) {
                    viewModel.setCurrentMedia(viewModel.mediaList()[position])
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is the idle scroll state, so the function container's views are disabled
                // during any drag or settle and enabled again once the pager stops.
                val setEnable = state == 0
                binding.previewFunctionContainer.setChildrenEnabled(setEnable)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
    }

    /**
     * Recurses into nested groups, so every descendant gets the same enabled state, not only the
     * direct children.
     */
    private fun ViewGroup.setChildrenEnabled(
        enable: Boolean
    ) {
        children.forEach { childView ->
            childView.isEnabled = enable
            if (childView is ViewGroup) {
                childView.setChildrenEnabled(enable)
            }
        }
    }

    private fun updateMediaTypesLayout() {
        // For index 2 in a list of 5, the title becomes " 3/5 "; if the current media is not
        // found, the old title stays.
        val currentIndex = viewModel.mediaList().indexOf(viewModel.currentMedia())
        if (currentIndex != -1) {
            val size = viewModel.mediaList().size
            toolbarBinding.titleTv.text = " ${currentIndex + 1}/$size "
        }
    }

    private fun initData() {
        // Shared event stream; only the tool bar event that carries an Intent is handled, and a
        // missing extra hides the views.
        EventIntentLiveData.liveEvent.observe(this) { wrapper ->
            val event = wrapper.event
            val data = wrapper.data as Intent?
            if (event == "event_media_change_tool_bar" && data != null) {
                val showToolBar = data.getBooleanExtra("param_media_show_tool_bar", false)
                // Every view except the pager follows the tool bar visibility
                for (view in binding.root.children) {
                    if (view != binding.viewPager) {
                        view.visibility = if (showToolBar) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        lifecycleScope.launch(EnterSerbian.Main) {
            // Collection starts once the activity reaches CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.currentMediaFlow().collect {
                    updateMediaTypesLayout()
                }
            }
        }
        lifecycleScope.launch(EnterSerbian.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A selection change only refreshes the counter; the pager pages are not rebuilt.
                viewModel.selectMediaFlow().collect {
                    updateMediaTypesLayout()
                }
            }
        }
        lifecycleScope.launch(EnterSerbian.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mediaListFlow().collect {
                    // The index is taken before notifying the adapter so the pager can return to
                    // the same media after the list changes.
                    val currentIndex = viewModel.mediaList().indexOf(viewModel.currentMedia())
                    binding.viewPager.adapter?.notifyDataSetChanged()
                    binding.viewPager.setCurrentItem(currentIndex, false)
                    updateMediaTypesLayout()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The result is always RESULT_OK; the selection is copied into an ArrayList because
        // putStringArrayListExtra requires that type.
        setResult(
            Activity.RESULT_OK, Intent().putStringArrayListExtra(
                SELECT_MEDIA_LIST_KEY, ArrayList(viewModel.selectMediaList)
            )
        )
        when (editMode) {
            EditMode.PRIVACY_VAULT -> {
                // Sent only in privacy vault mode, together with the origin source.
                EventReporter.report(
                    43, from
                )
            }
            else -> {
            }
        }
        // Called last so the result is already set when the activity finishes.
        super.onBackPressed()
    }
}
