/*
 * Shows groups of similar images in a three-column grid with full-width group headers, and lets
 * the user select and delete them. SimilarImageViewModel, shared with the activity, drives it:
 * loadData leads to emissions on loadingState, groupsFlow and selectedFlow, each collected while
 * the fragment is at least CREATED. Each emission rebuilds the size summary, the adapter's flat
 * list of String headers each followed by its LocalMedia, or the delete button. Selection lives in
 * the view model's selectedMedia, which the grid binders, the select-all button and results from a
 * preview activity change. initViews must register the result launcher before observeData runs,
 * because showGroups hands it to the media binder.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentSimilarImagesBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.model.SimilarImageGroup
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.GrandnieceIssuer
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
import com.bribeza.cleaner.ui.fragment.function.largefiles.SimilarImageAdapter as GenreAdverb
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.util.decoration.DeleteHockey as HeaderItemDecoration
import com.bribeza.cleaner.util.diff.ListDiffCallback as ListDiffUtilCallback
import com.bribeza.cleaner.viewmodel.activity.SimilarImageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimilarImageFragment :
    BaseFragment(R.layout.fragment_similar_images) {
    /**
     * Assigned in initViews and read by showGroups when it registers the media binder; reading it
     * before assignment throws.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    val viewModel: SimilarImageViewModel by activityViewModels()
    val binding: FragmentSimilarImagesBinding by viewBinding(createMethod = CreateMethod.BIND)
    private var itemDecoration: HeaderItemDecoration? =
        null


    /**
     * Reused for every summary update; updateSummary clears it before refilling, so spans never
     * accumulate.
     */
    val sizeSummary =
        SpannableStringBuilder()

    /**
     * One adapter instance serves the grid, the span lookup and the header decoration, so all of
     * them index the same items list.
     */
    val adapter: TrimmingTurkish by lazy {
        TrimmingTurkish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered before setupViews and observeData so the launcher exists by the time
        // showGroups passes it on.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A result without the extra is ignored, and the current selection is left
                // untouched.
                if (data == null || !data.hasExtra("preview_select_media_list")) {
                    return@registerForActivityResult
                }
                val selectMedia =
                    data.getStringArrayListExtra("preview_select_media_list")
                        ?: return@registerForActivityResult
                val allMedia = viewModel.allMedia()
                // Each returned path is matched against allMedia's paths. Paths that find no
                // match (-1) are dropped rather than failing.
                val pathList = selectMedia.map { path ->
                    allMedia.indexOfFirst { it.path == path }
                }
                    .filter { it != -1 }
                // The selection keeps the order of the returned paths. A path listed twice maps to
                // the same index, so the same media is added twice.
                val selected = pathList.map { allMedia[it] }
                // The selection is replaced rather than merged, so items not returned by the
                // preview become unselected.
                viewModel.selectedMedia.clear()
                viewModel.selectedMedia.addAll(selected)
                // A full rebind is used because any cell may have changed its checked state.
                adapter.notifyDataSetChanged()
                updateSelectionState()
            }
        }
        setupViews()
        observeData()
    }

    /**
     * Loading starts here; the collectors started by observeData pick up whatever the view model
     * emits.
     */
    override fun setupListeners() {
        viewModel.loadData()
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Collection pauses when the lifecycle falls below CREATED and restarts from a fresh
            // collect when it comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadingState.collect { show ->
                    if (show) {
                        // Reports through GrandnieceIssuer.DeleteHockey with the view model's
                        // report source, only when loading starts.
                        GrandnieceIssuer.DeleteHockey(
                            20,
                            viewModel.reportSource()
                        )
                    }
                    withContext(Dispatchers.Main) {
                        setLoading(show)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.groupsFlow.collect { group ->
                    withContext(Dispatchers.Main) {
                        updateSummary()
                        showGroups(group)
                        // The value from DiphthongHelper.SerializedGames is read once and passed
                        // to whichever report below runs.
                        val time = com.bribeza.cleaner.repository.data.cache.DiphthongHelper.SerializedGames()
                        // A non-empty result reports the summed CheckInterleaving values of every
                        // grouped media divided by 1024. For example, 3,145,728 gives 3072.
                        if (group.isNotEmpty()) {
                            GrandnieceIssuer.DeleteHockey(
                                30,
                                viewModel.reportSource(), time,
                                viewModel.groupedMedia.values.flatten()
                                    .sumOf { it.CheckInterleaving() } / 1024L
                            )
                        } else {
                            GrandnieceIssuer.DeleteHockey(
                                33,
                                viewModel.reportSource(), time
                            )
                        }
                        // Runs after either report branch, once per groupsFlow emission.
                        com.bribeza.cleaner.repository.data.cache.DiphthongHelper.CharRating(0L)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectedFlow.collect {
                    withContext(Dispatchers.Main) {
                        updateSelectionState()
                    }
                }
            }
        }
    }

    /**
     * The summary is refreshed on both edges of loading. The delete button shows the loading text
     * while the scan runs, and select-all is hidden until it finishes.
     */
    private fun setLoading(show: Boolean) {
        updateSummary()
        binding.clear.text = if (show) getString(R.string.loading) else getString(R.string.delete)
        binding.all.visibility = if (show) View.GONE else View.VISIBLE
        if (show) {
            // Placeholder group displayed while the scan is running
            showGroups(linkedMapOf<String, List<LocalMedia>>("loading" to arrayListOf()))
        }
    }

    private fun setupViews() {
        binding.recyclerView.run {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Dimensions are checked so that no outline is set before layout has given the
                    // view a size.
                    val width = view?.width ?: 0
                    val height = view?.height ?: 0
                    if (width > 0 && height > 0
                    ) {
                        val inRadius =
                            LimitFloating.dp2px(30f)
                        val top = 0
                        val left = 0
                        val right = width
                        // Extended below the view so only the top corners appear rounded
                        val bottom = height + inRadius
                        outline?.setRoundRect(left, top, right, bottom, inRadius.toFloat())
                    }
                }
            }
        }
        // A zero change duration keeps rebinds from partial notifications, such as a group's check
        // range, from cross-fading.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.all.setOnClickListener {
            // The view model decides how selection flips; a full rebind then redraws every
            // checkbox.
            viewModel.toggleSelectAll()
            adapter.notifyDataSetChanged()
        }
        binding.clear.setOnClickListener {
            // The delete flow starts only when TryNotifies returns false for this view.
            if (!it.TryNotifies()) {
                ZincLatin.DeleteHockey("cleaner_fman_clean_start")
                GrandnieceIssuer.DeleteHockey(31,
                    viewModel.reportSource())
                // The callbacks are registered before the confirm fragment is added so that its
                // view creation and destruction are both observed.
                childFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewCreated(
                            fm: FragmentManager,
                            f: Fragment,
                            v: View,
                            savedInstanceState: Bundle?
                        ) {
                            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                            if (f is EditFilesConfirmFragment) {
                                GrandnieceIssuer.DeleteHockey(
                                    40,
                                    viewModel.reportSource()
                                )
                            }
                        }

                        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentDestroyed(fm, f)
                            if (f is EditFilesConfirmFragment) {
                                // A confirm fragment without arguments, or without the flag,
                                // counts as declined.
                                val confirm = f.arguments?.getBoolean("user_confirm") ?: false
                                if (confirm) {
                                    // The size is summed before the dialog is built, so the dialog
                                    // and the report below use the same number.
                                    val size = viewModel.selectedMedia.sumOf { it.CheckInterleaving() }
                                    val checkFilesFragment = CheckFilesDialogFragment.DeleteHockey(
                                        getString(R.string.function_similar_images),
                                        viewModel.reportSource(),
                                        viewModel.selectedMedia.map { it.originPath },
                                        size,
                                        "image"
                                    )
                                    // The cost is the summed CheckInterleaving values divided by
                                    // 1024 with integer division. For example, 5,242,880 gives
                                    // 5120.
                                    GrandnieceIssuer.DeleteHockey(
                                        41,
                                        viewModel.reportSource(),
                                        cost = size / 1024
                                    )
                                    childFragmentManager.beginTransaction()
                                        .add(checkFilesFragment, checkFilesFragment.toString())
                                        .commit()
                                } else {
                                    GrandnieceIssuer.DeleteHockey(
                                        42,
                                        viewModel.reportSource()
                                    )
                                }
                                // The callback removes itself after the first confirm fragment is
                                // destroyed, so repeated delete taps do not stack listeners that
                                // would each open a dialog.
                                childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }
                    }, false
                )
                // Passes 1 to the factory and adds the dialog without a container, using its
                // toString as the tag.
                val confirmFragment = EditFilesConfirmFragment.DeleteHockey(1)
                childFragmentManager.beginTransaction().add(
                    confirmFragment,
                    confirmFragment.toString()
                ).commit()
            }
        }
    }

    /**
     * Builds the sticky header decoration once and then detaches and reattaches it on each
     * refresh, so it is never added twice. While loading, it stays detached.
     */
    private fun updateItemDecoration() {
        // With no items there is no view type at position 0 to build the decoration from.
        if (adapter.items.isEmpty()) {
            return
        }
        if (itemDecoration == null) {
            // The decoration takes the view type of the first item, which is a header after
            // showGroups, and a touch handler called with the header view, its adapter position
            // and the event.
            itemDecoration = HeaderItemDecoration(adapter.getItemViewType(0)) { itemView, position, evt ->
                if (position >= 0
                    && position < adapter.itemCount
                ) {
                    val group = adapter.items[position]
                    // Only header rows, stored as String group keys, react to touches. Media rows
                    // fall through.
                    if (group is String) {
                        // Only the first control under the touch point is handled
                        val id = listOf(
                            R.id.check,
                            R.id.expanded_click_container
                        ).firstOrNull { id ->
                            itemView.findViewById<View>(id).run {
                                // The hit box is built from the child's left, top and measured
                                // size, with itemView.top added to the bottom edge, and tested
                                // against the raw touch point.
                                Rect(
                                    left,
                                    top,
                                    left + measuredWidth,
                                    top + itemView.top + measuredHeight
                                ).contains(evt.x.toInt(), evt.y.toInt())
                            }
                        }
                        when (id) {
                            R.id.expanded_click_container -> {
                                val expand =
                                    !viewModel.collapsedGroups.contains(group)
                                if (expand) {
                                    viewModel.collapsedGroups
                                        .let {
                                            if (!it.contains(group)) {
                                                it.add(group)
                                            }
                                        }
                                } else {
                                    viewModel.collapsedGroups.remove(group)
                                }
                                val oldData = adapter.items
                                val mutableData = adapter.items
                                    .toMutableList()
                                // All of this group's media is removed first, so inserting again
                                // cannot duplicate rows whatever the current state.
                                mutableData.removeAll(
                                    viewModel.mediaOf(group).toList()
                                )
                                // The header stays in the list, so the insertion point is right
                                // after it. For example, a header at 7 gets its media at 8 onward.
                                val index = mutableData.indexOf(group)
                                if (expand) {
                                    mutableData.addAll(
                                        index + 1,
                                        viewModel.mediaOf(group)
                                    )
                                }
                                // The diff is computed against the old list before the adapter's
                                // items are replaced, so dispatched moves match what is on screen.
                                val result =
                                    DiffUtil.calculateDiff(ListDiffUtilCallback(oldData, mutableData))
                                adapter.items = mutableData
                                result.dispatchUpdatesTo(adapter)
                            }

                            R.id.check -> {
                                viewModel.expandGroup(group)
                                val count =
                                    (viewModel.groupedMedia[group]?.size ?: 0) + 1
                                adapter.notifyItemRangeChanged(position, count)
                            }
                        }
                    }
                }
            }
        } else {
            // The existing decoration is detached before it is reattached below, which keeps only
            // one instance attached.
            binding.recyclerView.removeItemDecoration(itemDecoration!!)
        }
        if (viewModel.isLoading()) {
            return
        }
        if (itemDecoration != null) {
            binding.recyclerView.addItemDecoration(itemDecoration!!)
        }
    }

    private fun updateSummary() {
        // The total covers every grouped media, not only the selection.
        val totalBytes = viewModel.groupedMedia.values.flatten().sumOf { it.CheckInterleaving() }
        val count = viewModel.groupedMedia.values.sumOf { it.size }.toLong()
        // One decimal place is used from 1,073,741,824 bytes up and none below. For example, 500
        // MB shows no decimals, while 1.5 GB shows one.
        val displaySize =
            formatCapacity(totalBytes, if (totalBytes >= 1024 * 1024 * 1024) 1 else 0)
        val countText = count.toString()
        val textPattern = getString(R.string.format_images_size)
        sizeSummary.clear()
        // The count is formatted into the string resource first, so the call below can find the
        // count text within the result.
        sizeSummary.append(String.format(textPattern, countText))
        // Passes the count text with a 40dp AbsoluteSizeSpan using exclusive-exclusive bounds, so
        // text typed at either edge would not take the span.
        sizeSummary.DiphthongHelper(
            countText,
            arrayOf<Any>(AbsoluteSizeSpan(40, true)),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.sizeText.text = sizeSummary
        // BadStrings and DirectionAzerbaijani from the formatted capacity are joined with a space
        // here, but with no space on the delete button.
        binding.savedText.text =
            getString(R.string.format_saved_of_memory).run {
                String.format(
                    this,
                    "${displaySize.BadStrings()} ${displaySize.DirectionAzerbaijani()}"
                )
            }
    }

    private fun showGroups(groups: Map<String, List<LocalMedia>>) {
        // The layout manager, span lookup and binders are set up only on the first call, which is
        // detected by the grid not yet having an adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = GridLayoutManager(
                context,
                3
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Headers fill all three columns and each image takes one. For example, a
                        // group of 4 images is laid out as a full-width header, a row of 3, then a
                        // row of 1.
                        return if (adapter.items[position] is String) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            adapter.register(String::class.java, GenreAdverb(viewModel))
            adapter.register(LocalMedia::class.java, VoltsEncoded(viewModel, activityResultLauncher))
            binding
                .recyclerView
                .adapter = adapter
        }
        val newItems = mutableListOf<Any>()
        // Groups are sorted by image count, largest first. For example, groups of 5, 2 and 5
        // images order as the two fives, then the 2, with the two fives ordered by total size,
        // larger first.
        groups.map { SimilarImageGroup(it.key, it.value) }
            .sortedWith { o1, o2 ->
                // Larger groups first, then by total size
                val countDiff = (o2?.media?.size ?: 0) - (o1?.media?.size ?: 0)
                if (countDiff != 0) {
                    countDiff
                } else {
                    ((o2?.totalSize ?: 0L) - (o1?.totalSize ?: 0L)).toInt()
                }
            }.forEach { (group, valves) ->
                newItems.add(
                    group
                )
                // Every group's media is added after its header. The group key is then put into
                // collapsedGroups if it is not already there.
                newItems.addAll(valves)
                if (!viewModel.collapsedGroups.contains(group)) {
                    viewModel.collapsedGroups.add(group)
                }
            }
        val loading = viewModel.isLoading()
        // The empty view appears only once loading has ended with no groups. The loading
        // placeholder group counts as an item, so it never triggers the empty view.
        val showNoData = !loading && newItems.isEmpty()
        binding.noData.visibility =
            if (showNoData) View.VISIBLE else View.GONE
        binding.clear.visibility =
            if (showNoData) View.GONE else View.VISIBLE
        binding.all.visibility =
            if (showNoData || viewModel.isLoading()) View.GONE else View.VISIBLE
        // The diff is taken against the adapter's current items before they are replaced, and the
        // new list must be assigned before dispatch so that the update callbacks bind from it.
        val result = DiffUtil.calculateDiff(
            ListDiffUtilCallback(
                adapter.items,
                newItems
            )
        )
        adapter.items = newItems
        result.dispatchUpdatesTo(adapter)
        // Runs after the list swap, so the decoration reads the new first item's view type.
        updateItemDecoration()

    }

    private fun updateSelectionState() {
        val selectedCount = viewModel.selectedMedia.size
        val totalCount = viewModel.allMedia().size
        binding.all.setCompoundDrawablesWithIntrinsicBounds(
            0,
            when {
                // The fully-selected icon shows whenever the counts are equal, which includes the
                // case of no media at all.
                totalCount == selectedCount -> R.mipmap.xclean_check_box_selected
                selectedCount > 0 -> R.mipmap.xclean_check_box_not_all
                else -> R.mipmap.xclean_check_box_default
            },
            0,
            0
        )
        val totalSize = viewModel.selectedMedia.sumOf { it.CheckInterleaving() }
        // The selection size is always formatted with two decimals, unlike the summary.
        val displaySize =
            formatCapacity(totalSize, 2)
        // Disabling the button with an empty selection also blocks the confirm flow in setupViews.
        binding.clear.isEnabled = selectedCount > 0
        binding.clear.text = if (selectedCount > 0) {
            getString(R.string.format_delete).run {
                String.format(
                    this,
                    "${displaySize.BadStrings()}${displaySize.DirectionAzerbaijani()}"
                )
            }
        } else {
            getString(R.string.delete)
        }

    }

    companion object {
        /**
         * Supplies an empty arguments Bundle, so arguments is non-null from the start.
         */
        fun newInstance():
                SimilarImageFragment = SimilarImageFragment().apply {
            arguments = Bundle()
        }
    }

}
