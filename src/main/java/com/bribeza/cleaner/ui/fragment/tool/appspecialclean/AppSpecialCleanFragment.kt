/*
 * Shows the results of an app cache scan as a list with a total-size summary, and runs a
 * junk-cleaning flow through two child dialogs. initView starts initFlow, and initData starts the
 * scan. Each emission of the view model's cache flow refreshes the size summary from fileInfoMap
 * and then diffs the emitted list into the adapter. A global intent event named "event_junk_clean"
 * opens a confirm dialog. A lifecycle callback watches that dialog and, once it is destroyed,
 * either opens a file check dialog for the junk files or reports a decline.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.ItemAdapter as SpecialCleanAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentAppSpecialCleanBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.util.report.ReportHelper
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.util.diff.ListDiffCallback as ListDiffUtilCallback
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSpecialCleanFragment : BaseFragment(R.layout.fragment_app_special_clean) {

    /**
     * Scoped to the activity, so the scan state and fileInfoMap are shared with anything else in
     * that activity using this view model.
     */
    private val viewModel by activityViewModels<AppSpecialCleanViewModel>()
    private val binding by viewBinding<FragmentAppSpecialCleanBinding>(CreateMethod.BIND)
    /**
     * Created on first use and kept for the fragment's lifetime; updateList attaches it to the
     * RecyclerView.
     */
    private val adapter by lazy { SpecialCleanAdapter() }
    /**
     * Reused buffer: updateTotalSize clears and refills it instead of building a new one each
     * time.
     */
    private val summaryBuilder = SpannableStringBuilder()

    companion object {
        fun newInstance(): AppSpecialCleanFragment {
            return AppSpecialCleanFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private fun initFlow() {
        lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.cacheFlow.collect { list ->
                    withContext(Dispatchers.Main) {
                        // The total is read from fileInfoMap rather than from the emitted list, so
                        // it reflects whatever the view model holds at that moment.
                        updateTotalSize()
                        updateList(list)
                    }
                }
            }
        }

        // Bound to the fragment's lifecycle, not its view's. Events with any other name are
        // ignored, and a missing JUNK_FILES entry ends handling before anything is reported or
        // shown.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this@AppSpecialCleanFragment, Observer { event: EventWrapper<Intent> ->
                if (event.event == "event_junk_clean") {
                    val files = viewModel.fileInfoMap[AppSpecialCleanCache.JUNK_FILES.name]
                        ?: return@Observer
                    // The report calls in this flow differ only in their first argument: 32 here,
                    // 50 when the dialog's view is created, 51 on confirm and 52 otherwise.
                    ReportHelper.report(32, viewModel.from, "youtube", "junk")
                    // Watches the confirm dialog: reports when it is shown and opens the file check once it is gone
                    childFragmentManager.registerFragmentLifecycleCallbacks(object :
                        FragmentManager.FragmentLifecycleCallbacks() {

                        override fun onFragmentViewCreated(
                            fm: FragmentManager,
                            f: Fragment,
                            v: View,
                            savedInstanceState: Bundle?
                        ) {
                            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                            if (f is EditFilesConfirmFragment) {
                                ReportHelper.report(
                                    50,
                                    viewModel.from,
                                    "youtube",
                                    "junk"
                                )
                            }
                        }

                        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentDestroyed(fm, f)
                            if (f is EditFilesConfirmFragment) {
                                // Missing arguments or a missing key count as a decline.
                                if (f.arguments?.getBoolean("user_confirm", false) == true) {
                                    // For example, two files of 100 and 250 bytes give a list of
                                    // their two paths and a size of 350.
                                    val list = ArrayList<String>(files.size)
                                    var size = 0L
                                    for (info in files) {
                                        size += info.length
                                        list.add(info.path)
                                    }

                                    ReportHelper.report(
                                        51,
                                        viewModel.from,
                                        "youtube",
                                        "junk"
                                    )

                                    val dialog = CheckFilesDialogFragment.newInstance(
                                        getString(R.string.tool_youtube_clean),
                                        viewModel.from,
                                        list,
                                        size,
                                        "junk"
                                    )

                                    // Added without a container view, so it shows as a dialog,
                                    // tagged with its own toString.
                                    childFragmentManager.beginTransaction()
                                        .add(dialog, dialog.toString())
                                        .commit()
                                } else {
                                    ReportHelper.report(
                                        52,
                                        viewModel.from,
                                        "youtube",
                                        "junk"
                                    )
                                }

                                // Removal happens only after an EditFilesConfirmFragment is
                                // destroyed, so other child fragments coming and going leave the
                                // callback registered.
                                childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }

                    }, false)

                    // The callback is registered before this commit so the dialog's view creation
                    // is observed. The false argument limits it to direct children of this
                    // fragment.
                    val confirmFragment = EditFilesConfirmFragment.newInstance(5)
                    childFragmentManager.beginTransaction()
                        .add(confirmFragment, confirmFragment.toString())
                        .commit()
                }
            })

    }

    /**
     * Sums the length of every file in every group of fileInfoMap.
     */
    private fun updateTotalSize() {
        var size = 0L
        for (group in viewModel.fileInfoMap.values)
            for (info in group)
                size += info.length

        // Sizes of 1 GiB and more are shown in the larger unit
        val capacity = formatCapacity(size, if (size >= 1073741824L) 1 else 0)
        summaryBuilder.clear()
        summaryBuilder.append(
            String.format(
                getString(R.string.format_large_files),
                "${capacity.size} ${capacity.unit}"
            )
        )
        // The span is 40 in dip units, because the true flag selects dip, and it is matched
        // against the formatted number.
        summaryBuilder.setSpansOnMatch(
                capacity.size, arrayOf<Any?>(AbsoluteSizeSpan(40, true)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.appSpecialCleanText.text = summaryBuilder
    }

    private fun updateList(list: List<AppSpecialCleanCache>) {
        // The item type is registered and the adapter attached only while the RecyclerView has no
        // adapter yet.
        if (binding.recyclerView.adapter == null) {
            adapter.register(AppSpecialCleanCache::class.java, AppSpecialCleanAdapter(viewModel))
            binding.recyclerView.adapter = adapter
        }

        // Copying gives the adapter its own list instance, distinct from the collection the flow
        // emitted, for the diff to compare against.
        val checkedFiles = ArrayList<AppSpecialCleanCache>().apply {
            addAll(list)
        }
        val oldList = adapter.items
        val process = DiffUtil.calculateDiff(
            ListDiffUtilCallback(oldList, checkedFiles)
        )
        // Items are replaced before the updates are dispatched, so the adapter reads the new list
        // when the change notifications arrive.
        adapter.items = checkedFiles
        process.dispatchUpdatesTo(adapter)
        // Exactly one of the animation and the empty-state view is visible.
        binding.scanLottie.isVisible = checkedFiles.isNotEmpty()
        binding.noData.isVisible = checkedFiles.isEmpty()
    }

    override fun initData() {
        // Results arrive through cacheFlow, which initFlow collects.
        viewModel.scan()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initFlow()
    }
}
