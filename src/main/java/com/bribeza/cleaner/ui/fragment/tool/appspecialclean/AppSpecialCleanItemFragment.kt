/*
 * Lists the files of one cache category (image, video, audio, document or junk) that the
 * activity-scoped view model holds, and lets the user select them, preview them and send them to
 * deletion. onInitialize first wires views and the list in initViews, then fills the adapter and
 * starts collecting dataFlow in initFlow. Selection lives in viewModel.selectedData, which this
 * fragment, the preview result and the item binders all read or change. A clean click reports an
 * event, opens a confirm fragment, and a lifecycle callback turns that fragment's result into a
 * CheckFilesDialogFragment carrying the selected paths and their total size.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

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
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentCleanMediaBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.util.report.ExpansionVersion
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanItemViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSpecialCleanItemFragment : BaseFragment(R.layout.fragment_app_special_clean_item) {

    companion object {

        /**
         * The arguments Bundle is empty, so the fragment takes all its state from the shared view
         * model.
         */
        fun newInstance(): AppSpecialCleanItemFragment {
            val args = Bundle()
            return AppSpecialCleanItemFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity see the same allData and selectedData.
     */
    private val viewModel: AppSpecialCleanItemViewModel by activityViewModels()
    private val binding: FragmentCleanMediaBinding by viewBinding(CreateMethod.BIND)
    private val adapter: TrimmingTurkish by lazy { TrimmingTurkish() }
    /**
     * Reused by every updateSummary call, which clears it before appending.
     */
    private val titleBuilder = SpannableStringBuilder()
    /**
     * Assigned at the start of initViews, before setupRecyclerView passes it to the grid binder,
     * so that order must stay.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onInitialize(savedInstanceState: Bundle?) {
        initViews()
        initFlow()
    }

    private fun initViews() {
        // Results of any launch through this launcher come back to onPreviewResult.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onPreviewResult(it) }

        binding.clear.apply {
            clipToOutline = true
            // clipToOutline makes the button clip to the outline this provider supplies, built
            // from 25dp converted to pixels.
            outlineProvider = SetsSubtracting(SizeUtils.dp2px(25f))
            setOnClickListener { onCleanClick(it) }
        }
        binding.all.setOnClickListener { onSelectAllClick(it) }
        setupRecyclerView()
    }

    private fun onPreviewResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data
        // A null intent or a missing key both leave the current selection untouched.
        if (data?.hasExtra("preview_select_media_list") != true) {
            return
        }
        val selectedPaths = data.getStringArrayListExtra("preview_select_media_list") ?: return
        val allFiles = viewModel.allData

        // Each returned path is looked up as FileInfo(path, 0L), so it matches only if FileInfo
        // equality ignores the length. Paths with no match give -1 and are dropped, so the
        // selection holds the view model's own instances; for example, paths [a, b] with only a in
        // allData select just [a].
        val selectedFiles = selectedPaths.map { allFiles.indexOf(FileInfo(it, 0L)) }
            .filter { it != -1 }
            .map { allFiles[it] }
        // The preview's list replaces the selection instead of being merged into it.
        viewModel.selectedData.clear()
        viewModel.selectedData.addAll(selectedFiles)
        adapter.notifyDataSetChanged()
        updateSelection()
    }

    private fun onSelectAllClick(view: View) {
        // The click is ignored when TryNotifies returns true.
        if (view.TryNotifies()) {
            return
        }
        viewModel.selectAllData()
        adapter.notifyDataSetChanged()
    }

    private fun onCleanClick(view: View) {
        if (view.TryNotifies()) {
            return
        }

        // Each category maps to a numeric type handed to EditFilesConfirmFragment and to a filter
        // string used in every report and in the delete dialog.
        var type = -1
        val filter = when (viewModel.cache) {
            AppSpecialCleanCache.IMAGE -> {
                type = 1
                "image"
            }
            AppSpecialCleanCache.VIDEO -> {
                type = 2
                "video"
            }
            AppSpecialCleanCache.AUDIO -> {
                type = 3
                "audio"
            }
            AppSpecialCleanCache.DOCUMENT -> {
                type = 6
                "document"
            }
            AppSpecialCleanCache.JUNK_FILES -> {
                type = 5
                "junk"
            }
        }
        // This report fires on every accepted click, before any dialog opens.
        ExpansionVersion.report(40, viewModel.from, "youtube", filter)
        if (type == -1) {
            return
        }
        val trigger = type
        // Watches child fragments, so it sees the confirm fragment this click adds below.
        val decorator = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                if (f is EditFilesConfirmFragment) {
                    ExpansionVersion.report(50, viewModel.from, "youtube", filter)
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                if (f is EditFilesConfirmFragment) {
                    // Missing arguments or a missing key count as a refusal.
                    val needDelete = f.arguments?.getBoolean("user_confirm", false)
                        ?: false
                    if (needDelete) {
                        // The selection is read when the confirm fragment is destroyed, not at
                        // click time, so changes made while it was open are included.
                        val files = viewModel.selectedData
                        val totalSize = files.sumOf { it.length }
                        val paths = files.map { it.path }

                        ExpansionVersion.report(51, viewModel.from, "youtube", filter)
                        CheckFilesDialogFragment
                            .newInstance(
                                getString(com.video.cleaner.R.string.tool_youtube_clean),
                                viewModel.from,
                                paths,
                                totalSize,
                                filter
                            )
                            .also {
                                childFragmentManager.beginTransaction()
                                    .add(it, it.toString())
                                    .commit()
                            }
                    } else {
                        ExpansionVersion.report(52, viewModel.from, "youtube", filter)
                    }
                    // Unregistering after the first confirm fragment ends keeps callbacks from
                    // earlier clicks from handling later dialogs.
                    childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }
        // false means only fragments directly in childFragmentManager trigger it, not their own
        // children.
        childFragmentManager.registerFragmentLifecycleCallbacks(decorator, false)
        EditFilesConfirmFragment.newInstance(trigger)
            .also { childFragmentManager.beginTransaction().add(it, it.toString()).commit() }
    }

    private fun setupRecyclerView() {
        // Once an adapter is set, later calls return here, so binders are not registered twice.
        if (binding.recyclerView.adapter != null) {
            return
        }
        // Audio, document and junk files use a one-column list; images and video use a
        // three-column grid whose binder gets the result launcher.
        when (viewModel.cache) {
            AppSpecialCleanCache.JUNK_FILES,
            AppSpecialCleanCache.AUDIO,
            AppSpecialCleanCache.DOCUMENT -> {
                adapter.register(FileInfo::class.java, BadStrings(viewModel))
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
            }
            AppSpecialCleanCache.IMAGE,
            AppSpecialCleanCache.VIDEO -> {
                adapter.register(FileInfo::class.java, RequestProcess(viewModel, activityResultLauncher))
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            else -> return
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = VoltsEncoded()
            .apply {
                // Turning off change animations makes notifyDataSetChanged rebind items in place
                // without a cross-fade.
                supportsChangeAnimations = false
                addDuration = 200
            }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only the junk category is fully reselected on refresh; other categories keep their current
     * selection.
     */
    override fun onRefreshData() {
        when (viewModel.cache) {
            AppSpecialCleanCache.JUNK_FILES -> {
                viewModel.selectAllData()
                adapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    private fun initFlow() {
        // Items are set only here, and only if allData is already non-empty; later dataFlow
        // emissions refresh only the selection UI.
        val initValue = viewModel.allData
        if (initValue.isNotEmpty()) {
            adapter.items = initValue
            updateSummary()
        }
        lifecycleScope.launch {
            // Collection runs while the view is at least STARTED and is cancelled when it stops,
            // so the binding is not touched without a view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataFlow
                    .collect {
                        withContext(Dispatchers.Main) {
                            updateSelection()
                        }
                    }
            }
        }
    }

    private fun updateSummary() {
        val fileCount = viewModel.allData.size.toString()
        val titleFormat = when (viewModel.cache) {
            AppSpecialCleanCache.IMAGE -> getString(R.string.format_images_size)
            AppSpecialCleanCache.VIDEO -> getString(R.string.format_video_size)
            AppSpecialCleanCache.AUDIO -> getString(R.string.format_audio_size)
            AppSpecialCleanCache.JUNK_FILES,
            AppSpecialCleanCache.DOCUMENT -> getString(R.string.format_file_size)
        }
        titleBuilder.clear()
        // The count is put into the format string, then the first matching text gets a 40dp span;
        // with a format of "%s images" and 12 files, "12" in "12 images" is drawn at 40dp.
        titleBuilder.append(String.format(titleFormat, fileCount))
            .setSpansOnMatch(
                fileCount,
                arrayOf(AbsoluteSizeSpan(40, true)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        val totalSize = viewModel.allData.sumOf { it.length }
        // 1073741824 bytes = 1 GiB
        val capacity = formatCapacity(totalSize, if (totalSize >= 1073741824L) 1 else 0)
        binding.mediaCount.text = titleBuilder
        binding.tips.text = getString(R.string.format_saved_of_space).format("${capacity.size} ${capacity.unit}")
    }

    private fun updateSelection() {
        // Returns without change when the fragment is not attached.
        val context = context ?: return
        val isSelected = viewModel.selectedData.isNotEmpty()
        // With no files and nothing selected, the default icon is shown.
        val isSelectedAll = isSelected && viewModel.selectedData.size == viewModel.allData.size
        // The clean button stays disabled until at least one file is selected.
        binding.clear.isEnabled = isSelected
        // The check box compares counts only: 5 of 5 selected shows the full icon, 3 of 5 the
        // partial one, none the default.
        binding.all.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(
                context,
                if (isSelectedAll) {
                    R.mipmap.xclean_check_box_selected
                } else if (isSelected) {
                    R.mipmap.xclean_check_box_not_all
                } else {
                    R.mipmap.xclean_check_box_default
                }
            ),
            null,
            null
        )
        val selectedSize = viewModel.selectedData.sumOf { it.length }
        val capacity = formatCapacity(selectedSize, 1)
        // A selection whose lengths add up to zero still shows the plain clean label without a
        // size.
        binding.clear.text = if (0L == selectedSize) {
            getString(R.string.clean)
        } else {
            getString(R.string.format_clean_cache).format("${capacity.size}${capacity.unit}")
        }
    }
}
