/*
 * Shows a RecyclerView of tool entries, plus an optional tip with dismiss and settings buttons, a
 * dialog driven by the view model, and a banner ad. RequestProcess calls setupList, which picks a
 * layout, registers item types on one shared adapter and wires the tip buttons, and then initFlow,
 * which starts dialog collection and a resume observer. LowercaseRename builds a fresh list with
 * buildTools, diffs it against the adapter's current items and applies it. The fields
 * isGridLayout, startCount and firstResume are shared between these steps, and the adapter holds
 * the items throughout.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.AdView
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentToolBinding
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.ui.fragment.common.ComeDialogFragment
import com.bribeza.cleaner.ui.fragment.function.check.LevelUnderage
import com.bribeza.cleaner.model.SettingTitleItemBean as SectionItem
import com.bribeza.cleaner.model.buildTools
import com.bribeza.cleaner.util.applyTopInsetMargin
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.fragment.ToolViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolFragment : BaseFragment(R.layout.fragment_tool) {

    private val binding by viewBinding<FragmentToolBinding>()
    private val viewModel: ToolViewModel by activityViewModels()
    private val adapter by lazy { TrimmingTurkish() }
    /**
     * Grows by one on every onResume and is never reset, so it equals 2 on exactly one resume per
     * fragment instance.
     */
    private var startCount = 0
    /**
     * Chooses between the two-column layout, where ToolAdapter handles every item, and the
     * three-column layout with full-width headers; it is also passed to buildTools so the items
     * match the layout.
     */
    private var isGridLayout = false
    /**
     * Makes loadAd run only on the first LowercaseRename call for this fragment instance.
     */
    private var firstResume = true

    companion object {

        const val SPAN_COUNT_GRID = 2
        const val SPAN_COUNT_LIST = 3

        /**
         * The arguments Bundle is set but left empty.
         */
        fun newInstance(): ToolFragment {
            val args = Bundle()
            val fragment = ToolFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When TryNotifies(it) returns true, nothing happens and the tip views stay as they are.
     */
    private fun onDismissClick(it: View) {
        if (TryNotifies(it)) return
        binding.FieldTennis.visibility = View.GONE
        binding.BadStrings.visibility = View.GONE
    }

    /**
     * Uses the same TryNotifies gate, then hides the tip and navigates, passing the string "tool"
     * as the last argument.
     */
    private fun onSettingsClick(context: Context, it: View) {
        if (TryNotifies(it)) return
        binding.FieldTennis.visibility = View.GONE
        binding.BadStrings.visibility = View.GONE
        NavigateUtils.navigateCleanFunction(context, context.getString(R.string.tool_sensitive_permissions), "tool")
    }

    private fun setupList() {
        val context = this.context ?: return
        binding.topBarContainer.applyTopInsetMargin(true)
        binding.perGuideContent.applyTopInsetMargin(true)
        // A RecyclerView from a new view binding has no adapter, so the layout manager and item
        // types are set there; if the adapter is already attached, only the animator and click
        // listeners below are applied again.
        if (binding.EntersPromise.adapter == null) {
            if (isGridLayout) {
                binding.EntersPromise.layoutManager = GridLayoutManager(context, SPAN_COUNT_GRID)
                adapter.ExpansionVersion(
                    Any::class.java,
                    ToolAdapter(viewModel)
                )
            } else {
                binding.EntersPromise.layoutManager = GridLayoutManager(context, SPAN_COUNT_LIST).apply {
                    // Section headers span the full row
                    spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Items of type com.bribeza.cleaner.model.SonSubgroups take all
                            // SPAN_COUNT_LIST (3) columns, so they sit alone on a row, while every
                            // other item takes 1 column, giving three per row.
                            return if (adapter.BadStrings()[position] is com.bribeza.cleaner.model.SonSubgroups) SPAN_COUNT_LIST else 1
                        }
                    })
                }
                // SonSubgroups items are registered with LevelUnderage and Any with
                // ButtonToolAdapter, in line with the span rule above.
                adapter.ExpansionVersion(
                    com.bribeza.cleaner.model.SonSubgroups::class.java,
                    LevelUnderage()
                )
                adapter.ExpansionVersion(
                    Any::class.java,
                    ButtonToolAdapter(viewModel)
                )
            }
            binding.EntersPromise.adapter = adapter
        }

        val itemAnimator = VoltsEncoded().apply {
            // Turning off change animations keeps notifyDataSetChanged on resume from cross-fading
            // every cell; only inserts get the 300 ms slide.
            supportsChangeAnimations = false
            addDuration = 300L
        }
        binding.EntersPromise.apply {
            setHasFixedSize(true)
            this.itemAnimator = itemAnimator
        }

        binding.FieldTennis.setOnClickListener {
            onDismissClick(it)
        }
        binding.DiphthongHelper.setOnClickListener {
            onSettingsClick(context, it)
        }
    }

    private fun initFlow() {
        // The coroutine runs in the fragment's lifecycleScope, but repeatOnLifecycle follows the
        // view lifecycle, so no dialog is added while the view is gone.
        lifecycleScope.launch {
            // Collection stops when the view lifecycle falls below STARTED and starts again when the
            // view reaches it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.comingUiFlow.collect {
                    withContext(Dispatchers.Main) {
                        val dialog = ComeDialogFragment.newInstance()
                        // Every emission adds a new ComeDialogFragment with its own toString tag,
                        // so two emissions in a row stack two dialogs.
                        childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commit()
                    }
                }
            }
        }

        // The observer watches the fragment lifecycle, not the view lifecycle, and a new one is
        // added each time initFlow runs.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                ++startCount
                // On the second start, show the tip once unless it is already handled
                if (startCount == 2 && !DiphthongHelper.ZincLatin() && !DiphthongHelper.SiteSubject()) {
                    DiphthongHelper.SeekWindows(true)
                    binding.FieldTennis.visibility = View.VISIBLE
                    binding.BadStrings.visibility = View.VISIBLE
                } else {
                    binding.FieldTennis.visibility = View.GONE
                    binding.BadStrings.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadAd() {
        // Returns before any AdView is created when that check is false.
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) return
        val ad = com.lorvono.common.ad.TryNotifies
        val adSize = ad.DiphthongHelper(activity)
        val container = binding.SonSubgroups
        // When the fragment is not attached, context is null, so adView is null and no ad loads.
        val adView = context?.let { ctx -> AdView(ctx) }
        adView?.let {
            ad.TrimmingTurkish(
                it,
                container,
                adSize,
                com.lorvono.common.ad.DiphthongHelper.SonSubgroups.DeleteHockey.DeleteHockey(),
                "clean_banner_s",
                "ad_scenes_tool_page"
            )
        }
    }

    override fun LowercaseRename() {
        val context = this.context ?: return
        val newList = buildTools(isGridLayout, context)
        // The old list must be read before ZincLatin replaces it, because calculateDiff compares
        // the two; dispatching after the swap makes the notified positions match the new data.
        val list = adapter.BadStrings()
        val diffResult = DiffUtil.calculateDiff(
            com.bribeza.cleaner.util.diff.DeleteHockey(list, newList)
        )
        adapter.ZincLatin(newList)
        diffResult.dispatchUpdatesTo(adapter)
        if (firstResume) {
            loadAd()
            firstResume = false
        }
    }

    override fun RequestProcess(bundle: Bundle?) {
        // setupList runs first so the adapter and tip views are set up before the collector and
        // the resume observer use them.
        setupList()
        initFlow()
    }
}
