/*
 * Shows a list of large media files grouped by media type, with a total-size header and an
 * optional ad row, all driven by flows from the activity-scoped LargeFilesViewModel. Per-type
 * folder flows build the shared items list in a fixed order as folders arrive, and each update
 * recomputes the size header. When the loading flow turns false, a copy of items (plus an ad row)
 * is diffed against the adapter's current list and dispatched. A separate collector rebinds the
 * similar-images title row in place whenever similar groups change. The view model's refresh call
 * is what feeds all of these flows.
 */
package com.bribeza.cleaner.ui.fragment.function

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.lorvono.common.ad.AdListRenderer
import com.lorvono.common.ad.model.AdItemInfo
import com.video.cleaner.R
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentLargeFilesBinding
import com.bribeza.cleaner.repository.util.media.MediaType as MediaTypes
import com.bribeza.cleaner.ui.fragment.function.largefiles.LowercaseRename as MediaTypeBinder
import com.bribeza.cleaner.ui.fragment.function.largefiles.TryNotifies as SectionTitleBinder
import com.bribeza.cleaner.util.RoundOutlineProvider
import com.bribeza.cleaner.util.diff.ListDiffCallback as ListDiffUtilCallback
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LargeFilesFragment : BaseFragment(R.layout.fragment_large_files) {

    private val binding: FragmentLargeFilesBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so every fragment in the same activity reads the same folders and
     * loading state.
     */
    private val viewModel by activityViewModels<LargeFilesViewModel>()

    /**
     * Holds boxed Int media types and the similar-images title string; it is only copied to the
     * adapter when loading finishes.
     */
    private val items = mutableListOf<Any>()
    private val adapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * Reused across updates; it is cleared before each rebuild of the size header.
     */
    private val sizeText = SpannableStringBuilder()

    companion object {
        // Sets an empty arguments bundle.
        fun newInstance(): LargeFilesFragment {
            val args = Bundle()
            val fragment = LargeFilesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Falls back to "start_top" when the activity intent carries no origin_source extra.
        viewModel.from = activity?.intent?.getStringExtra("origin_source") ?: "start_top"
        setupRecycler()
        initFlow()
    }

    private fun initFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loading.collect { isLoading ->
                    withContext(Dispatchers.Main) {
                        // Every direct child of the root is hidden while loading and shown again
                        // once loading ends.
                        binding.root.children.forEach { view ->
                            view.isGone = isLoading
                        }

                        if (!isLoading) {
                            val oldList = adapter.items
                            // A copy is taken, so the ad row and any later changes to items never
                            // alter the list the adapter already holds.
                            val newList = items.toMutableList()

                            val context = context ?: return@withContext
                            // Insert the ad item as the second row, or request one for the next time
                            if (AdHandler.isAdEnabled("")) {
                                // The ad is only added when there is at least one row, so it lands
                                // at index 1, under the first row.
                                if (!AdSceneHandler.isAdShown("ad_scenes_info_page") && newList.size > 0) {
                                    newList.add(1, AdItemInfo("ad_scenes_info_page"))
                                }
                            } else {
                                AdHandler.requestAd(context, "ad_req_scenes_info_page", "")
                            }

                            // The diff runs between the adapter's previous list and the new one,
                            // so rows animate instead of the whole list reloading.
                            val diff = DiffUtil.calculateDiff(ListDiffUtilCallback(oldList, newList))
                            adapter.items = newList
                            diff.dispatchUpdatesTo(adapter)

                            binding.noData.isVisible = newList.isEmpty()

                            updateSizeText()
                        }
                    }
                }

            }
        }


        val mediaTypes = MediaTypes.all()

        // One collector is launched per media type, so folders can arrive in any order.
        mediaTypes.forEach { type ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.folderFlow(type).collect { folder ->
                        if (folder.medias.size > 0) {
                            val hasTypeOne = items.contains(1)
                            // A type already in the list keeps its position and no duplicate is
                            // added.
                            val index = items.indexOf(type)
                            if (index != -1) {
                                items[index] = type
                            } else {
                                // Example: type 1 arrives first, giving [1]; type 2 then sees type
                                // 1 present and goes in at size minus one, giving [2, 1]; type 0
                                // then goes to the front, and the title before it, giving [title,
                                // 0, 2, 1].
                                when (type) {
                                    0 -> {
                                        if (items.isNotEmpty()) {
                                            items.add(0, type)
                                        } else {
                                            items.add(type)
                                        }
                                        items.add(0, getString(R.string.similar_images))
                                    }
                                    1 -> {
                                        items.add(type)
                                    }
                                    2 -> {
                                        if (hasTypeOne) {
                                            // Inserting at size minus one puts type 2 just before
                                            // whatever row is last.
                                            items.add(items.size - 1, type)
                                        } else {
                                            items.add(type)
                                        }
                                    }
                                }
                            }

                            updateSizeText()
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.similarGroups.collect { _ ->
                    val similar = getString(R.string.similar_images)
                    // The title row is looked up in the adapter's list, not in items, so it is
                    // only found after a loading pass has been dispatched.
                    val index = adapter.items.indexOf(similar)
                    if (index != -1) {
                        // The holder is null when the row is not laid out, and then the row is
                        // left as it is.
                        val holder =
                            binding.rvLargeFiles.findViewHolderForAdapterPosition(index)
                        if (holder is SectionTitleBinder.DeleteHockey) {
                            // Rebinds the visible holder directly, without notifying the adapter.
                            holder.bindSimilar(viewModel, similar)
                        }
                    }

                    updateSizeText()
                }
            }
        }

    }

    private fun updateSizeText() {
        // Nothing is recomputed while the view model reports it is empty, so the header keeps its
        // last text.
        if (viewModel.isEmpty()) return

        // The animator is rebuilt on each call; change animations are off, so rows updated in
        // place do not cross-fade.
        val animator = VoltsEncoded()
        animator.supportsChangeAnimations = false
        animator.addDuration = 300
        binding.rvLargeFiles.setHasFixedSize(true)
        binding.rvLargeFiles.itemAnimator = animator

        // Sums the file sizes of every media type's folder.
        var sumSize = 0L

        MediaTypes.all().forEach {
            viewModel.getFolder(it).medias.forEach { file ->
                sumSize += file.size
            }
        }

        if (!viewModel.hasSimilar()) {
            viewModel.similarMedia.forEach { media ->
                sumSize += media.size
            }
        }

        // Asks for one decimal place from 1 GiB (1073741824 bytes) up and none below, so
        // 1610612736 bytes gets one decimal and 500 MiB gets none.
        val size = CapacityFormatter.format(sumSize, if (sumSize >= (1024 * 1024 * 1024)) 1 else 0)

        sizeText.clear()
        sizeText.append(
            String.format(
                getString(R.string.format_large_files),
                "${size.number} ${size.unit}"
            )
        )

        // The number text is given a 40dp AbsoluteSizeSpan (the true argument means dip units), so
        // it stands out from the rest of the string.
        sizeText.setSpans(
            size.number,
            AbsoluteSizeSpan(40, true),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvSize.text = sizeText
    }

    override fun setupListeners() {
        // Starts loading in the view model, which is what emits on the loading, folder and
        // similar-group flows collected above.
        viewModel.refresh()
    }

    private fun setupRecycler() {
        val context = context ?: return
        binding.rvLargeFiles.clipToOutline = true
        binding.rvLargeFiles.outlineProvider =
            RoundOutlineProvider(SizeUtils.dp2px(30f))
        // The guard stops the binders from being registered a second time when the adapter is
        // already attached.
        if (binding.rvLargeFiles.adapter == null) {
            // The boxed Integer class is registered because the list holds media types as boxed
            // Int objects, not primitives.
            adapter.register(Int::class.javaObjectType as Class<Any>, MediaTypeBinder(viewModel))
            adapter.register(String::class.java, SectionTitleBinder(viewModel))

            val space = SizeUtils.dp2px(10f)
            adapter.register(
                AdItemInfo::class.java,
                AdListRenderer(
                    ContextCompat.getColor(context, R.color.color_EDF0F5),
                    Rect(0, 0, 0, space)
                )
            )

            binding.rvLargeFiles.adapter = adapter
        }
    }

}
