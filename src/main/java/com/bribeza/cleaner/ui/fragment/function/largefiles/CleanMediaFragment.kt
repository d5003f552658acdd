/*
 * Lists the media of one folder held by the shared CleanMediaViewModel, with the kind chosen by
 * the "clean_media_type" argument, and lets the user select and delete it. The view model's folder
 * and folderFlow feed the adapter and summary texts, while selectedFlow and preview results
 * refresh the clean button. A clean click registers child-fragment lifecycle callbacks and then
 * adds an EditFilesConfirmFragment. When that fragment is destroyed, its "user_confirm" argument
 * decides whether a CheckFilesDialogFragment opens with the selected paths and total size.
 * initViews must create the result launcher before setupRecyclerView hands it to the item binder.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.MediaAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentCleanMediaBinding
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.Analytics
import com.bribeza.cleaner.repository.util.report.EventLogger
import com.bribeza.cleaner.repository.util.report.ReportManager
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
import com.bribeza.cleaner.util.RoundOutlineProvider
import com.bribeza.cleaner.ui.fragment.function.largefiles.MediaAdapter as VisualItemBinder
import com.bribeza.cleaner.ui.fragment.function.largefiles.RequestProcess as AudioItemBinder
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel

import jp.wasabeef.recyclerview.animators.FadeInAnimator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanMediaFragment : BaseFragment(R.layout.fragment_clean_media) {

    companion object {
        /**
         *
         * @param cleanMediaType 0 表示图片，1 表示视频，2 表示音频
         */
        fun newInstance(cleanMediaType: Int) =
            CleanMediaFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        "clean_media_type",
                        cleanMediaType
                    )
                }
            }
    }

    private val binding by viewBinding<FragmentCleanMediaBinding>(CreateMethod.BIND)

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Scoped to the host activity, so the folder and selection are shared with any other fragment
     * of that activity that uses CleanMediaViewModel.
     */
    private val viewModel by activityViewModels<CleanMediaViewModel>()

    /**
     * Reused for every summary: updateSummary clears and refills it before assigning it to
     * summaryText.
     */
    private val summaryBuilder = SpannableStringBuilder()

    /**
     * Read once, on first access; a missing arguments bundle or key yields 0, so the fragment
     * falls back to the image path.
     */
    private val cleanMediaType by lazy {
        arguments?.getInt(
            "clean_media_type",
            0
        ) ?: 0
    }

    /**
     * The same instance is registered with an item binder in setupRecyclerView and rebound with
     * notifyDataSetChanged after selection changes.
     */
    private val adapter by lazy { MediaAdapter() }

    /**
     * Views, listeners and the RecyclerView layout are set up before observing starts, so folder
     * data arrives at an already configured list.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initViews()
        observeData()
    }

    /**
     * Only starts the load; results arrive through folderFlow, which observeData collects.
     */
    override fun setupListeners() {
        viewModel.loadMedia(cleanMediaType)
    }

    /**
     * Only a RESULT_OK carrying a "preview_select_media_list" string list replaces the selection;
     * any other result leaves it untouched.
     */
    private fun onPreviewResult(result: ActivityResult) {

        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data

        if (data == null || !data.hasExtra("preview_select_media_list"))
            return

        val selectedMediaPathList = data.getStringArrayListExtra(
            "preview_select_media_list"
        ) ?: return

        // Map the selected paths back to the items of the current folder
        val selectedMediaList = selectedMediaPathList.map {
            // Matched by path (LocalMedia equality is by originPath); paths not in the current
            // folder give -1 and are dropped below.
            viewModel.folder.mediaList.indexOfFirst { media -> media.path == it }
        }.filter {
            it != -1
        }.map {
            viewModel.folder.mediaList[it]
        }

        // The preview result is the full new selection, so the old one is cleared rather than
        // merged with it.
        viewModel.selectedMedia.clear()

        viewModel.selectedMedia.addAll(selectedMediaList)

        // Every row is rebound so the check marks match the new selection, and the button is
        // refreshed directly.
        adapter.notifyDataSetChanged()
        updateCleanButton()
    }

    private fun onSelectAllClick(view: View) {

        if (view.isFastClick()) return

        // The view model decides the new selection; every row is then rebound to show the new
        // check state.
        viewModel.selectAll()

        adapter.notifyDataSetChanged()
    }

    private fun onCleanClick(view: View) {

        if (view.isFastClick()) return

        val mediaType: String
        val confirmType: Int

        // 0 gives "image" and confirm type 1, 1 gives "video" and 2, 2 gives "audio" and 3; any
        // other value gives an empty label and -1, which skips the confirm flow but still logs the
        // start events below.
        when (cleanMediaType) {
            0 -> {
                mediaType = "image"
                confirmType = 1
            }
            1 -> {
                mediaType = "video"
                confirmType = 2
            }
            2 -> {
                mediaType = "audio"
                confirmType = 3
            }
            else -> {
                mediaType = ""
                confirmType = -1
            }
        }

        Analytics.logEvent(
            "fman_clean_start",
            viewModel.folderName,
            mediaType,
            "clean"
        )

        EventLogger.logEvent("cleaner_fman_clean_start")

        ReportManager.report(40, viewModel.folderName, mediaType)

        if (confirmType != -1) {

            // Registered before the confirm fragment is added, so its view creation is not missed;
            // recursive is false, so only fragments added directly to childFragmentManager are
            // seen.
            childFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {

                    override fun onFragmentViewCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        v: View,
                        savedInstanceState: Bundle?
                    ) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                        // 确认清理
                        if (f is EditFilesConfirmFragment) {
                            ReportManager.report(
                                50,
                                viewModel.folderName,
                                mediaType
                            )
                        }
                    }

                    // Fires for every direct child but acts only for EditFilesConfirmFragment,
                    // after which the callback unregisters itself, so one click yields one report
                    // chain.
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentDestroyed(fm, f)
                        if (f is EditFilesConfirmFragment) {
                            // Only an explicit true proceeds; a missing arguments bundle or key
                            // counts as a cancel.
                            if (f.arguments?.getBoolean(
                                    "user_confirm", false
                                ) == true
                            ) {
                                // 用户确认清理

                                var cleanFileTotalSize = 0L
                                // The selection is read when the dialog closes, not at click time;
                                // one pass collects originPath values and sums sizes, e.g. files
                                // of 2048 and 1024 bytes give 3072.
                                val cleanFileList = viewModel.selectedMedia.map {
                                    cleanFileTotalSize += it.size
                                    it.originPath
                                }

                                val title = getString(R.string.function_large_files)

                                val dialogFragment = CheckFilesDialogFragment.newInstance(
                                    title,
                                    viewModel.folderName,
                                    cleanFileList,
                                    cleanFileTotalSize,
                                    mediaType
                                )
                                // The size is reported in whole KiB by integer division, e.g.
                                // 3,145,728 bytes reports 3072 and 1023 bytes reports 0.
                                ReportManager.report(
                                    51,
                                    viewModel.folderName,
                                    mediaType,
                                    cleanFileTotalSize / 1024
                                )
                                childFragmentManager.beginTransaction()
                                    .add(
                                        dialogFragment,
                                        dialogFragment.toString()
                                    )
                                    .commit()
                            } else {
                                // 用户取消清理
                                ReportManager.report(
                                    52,
                                    viewModel.folderName,
                                    mediaType
                                )
                            }
                            childFragmentManager
                                .unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                false
            )

            // Added without a view container; the callbacks above react to its view creation and
            // destruction.
            val dialogFragment = EditFilesConfirmFragment.newInstance(confirmType)

            childFragmentManager.beginTransaction()
                .add(dialogFragment, dialogFragment.toString())
                .commit()
        }
    }

    private fun observeData() {
        // Fills the list from data already in the view model, so a recreated view shows the folder
        // without waiting for folderFlow; an empty list is skipped here.
        if (viewModel.folder.mediaList.size > 0) {
            adapter.setItems(viewModel.folder.mediaList)
            updateSummary()
        }
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.folderFlow.collect {
                    // Switches to the main thread before touching the adapter and views, whatever
                    // dispatcher the flow emits on.
                    withContext(Dispatchers.Main) {
                        adapter.setItems(it.mediaList)
                        updateSummary()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each selection change only refreshes the button; row check marks are rebound by
                // the click and preview handlers.
                viewModel.selectedFlow.collect {
                    withContext(Dispatchers.Main) {
                        updateCleanButton()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Skips setup when an adapter is already set; an unknown type returns before one is set,
        // leaving the list empty.
        if (binding.recyclerView.adapter == null) {
            when (cleanMediaType) {
                // Images and videos share a three-column grid, and their binder receives the
                // launcher whose results reach onPreviewResult.
                0, 1 -> {
                    adapter.register(
                        LocalMedia::class.java,
                        VisualItemBinder(viewModel, activityResultLauncher)
                    )
                    binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                }
                // Audio uses a single-column list and a binder that takes no launcher.
                2 -> {
                    adapter.register(
                        LocalMedia::class.java,
                        AudioItemBinder(viewModel)
                    )
                    binding.recyclerView.layoutManager = LinearLayoutManager(context)
                }
                else -> return
            }

            binding.recyclerView.apply {
                // Change animations are off, so notifyDataSetChanged after selection changes does
                // not fade rows; insertions fade in over 200 ms.
                itemAnimator = FadeInAnimator().apply {
                    supportsChangeAnimations = false
                    addDuration = 200
                }
                setHasFixedSize(true)
                adapter = this@CleanMediaFragment.adapter
            }
        }
    }

    /**
     * Derives the select-all icon, button enablement and label from the current selection,
     * returning early when the fragment has no context.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCleanButton() {

        val context = context ?: return

        val hasSelected = viewModel.selectedMedia.size > 0
        // An empty folder with no selection is not all-selected, so it shows the default icon.
        val isSelectedAll = hasSelected && viewModel.selectedMedia.size == viewModel.folder.count

        // With an empty selection the button is disabled, so it only reacts while something is
        // selected.
        binding.cleanButton.isEnabled = hasSelected

        // Three icon states: all, some or none selected; e.g. 3 of 10 selected shows the partial
        // icon.
        val selectAllDrawable = ContextCompat.getDrawable(
            context,
            when {
                isSelectedAll -> R.mipmap.xclean_check_box_selected
                hasSelected -> R.mipmap.xclean_check_box_not_all
                else -> R.mipmap.xclean_check_box_default
            }
        )

        binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            selectAllDrawable,
            null,
            null
        )

        var totalSize = 0L

        viewModel.selectedMedia.forEach {
            totalSize += it.size
        }

        val formatSize = CapacityFormatter.format(totalSize, decimals = 1)

        // A zero total shows the plain clean label, even when the selected items all have size 0;
        // otherwise the size, with number and unit joined without a space, fills the format
        // string.
        val cleanString = if (totalSize == 0L) {
            getString(R.string.clean)
        } else {
            val rawText = getString(R.string.format_clean_cache)
            rawText.format(formatSize.number + formatSize.unit)
        }

        binding.cleanButton.text = cleanString
    }

    private fun initViews() {

        // Created before setupRecyclerView, which passes it to the visual item binder; reading the
        // lateinit earlier would throw.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onPreviewResult(it)
        }

        binding.cleanButton.apply {
            clipToOutline = true
            // The button is clipped to a rounded outline with a 25 dp radius converted to pixels.
            outlineProvider = RoundOutlineProvider(SizeUtils.dp2px(25f))
            setOnClickListener { onCleanClick(it) }
        }
        binding.selectAllText.setOnClickListener { onSelectAllClick(it) }

        setupRecyclerView()
    }

    /**
     * Builds the summary from the whole folder, not the selection: a count line with the count
     * enlarged and a memory line with the total size.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSummary() {

        val totalCount = viewModel.folder.count.toString()

        val rawResId = when (cleanMediaType) {
            1 -> R.string.format_video_size
            2 -> R.string.format_audio_size
            else -> R.string.format_images_size
        }

        val rawTitleText = getString(rawResId)

        summaryBuilder.clear()
        summaryBuilder.append(rawTitleText.format(totalCount))
        // Passes the count as the text to mark and a 40 AbsoluteSizeSpan whose true flag makes the
        // size density-independent.
        summaryBuilder.applySpans(
            sourceText = totalCount,
            AbsoluteSizeSpan(40, true),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var totalSize = 0L

        viewModel.folder.mediaList.forEach {
            totalSize += it.size
        }

        // One decimal is kept from 1,073,741,824 bytes (1024³) upward and none below, e.g.
        // 1,610,612,736 bytes gets one decimal while 524,288,000 gets none.
        val decimals = if (totalSize >= 1_073_741_824L) 1 else 0

        val formatSize = CapacityFormatter.format(
            totalSize, decimals = decimals
        )

        binding.summaryText.text = summaryBuilder

        // Unlike the clean button, the number and unit are separated by a space here.
        binding.memoryText.text =
            getString(R.string.format_saved_of_memory).format(formatSize.number + " " + formatSize.unit)
    }
}
