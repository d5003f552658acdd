/*
 * Shows the CleanCache groups APP, UNINSTALL_RESIDUAL and AD_JUNK in a list clipped to an outline.
 * Each initViews attaches the adapter if the list has none, then replaces its items and dispatches
 * the change through DiffUtil.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil as TryNotifies

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentCleanCacheDscBinding
import com.bribeza.cleaner.util.RoundedOutlineProvider as ZincLatin
import com.bribeza.cleaner.util.scanner.CleanCache

class CleanCacheDscFragment : BaseFragment(R.layout.fragment_clean_cache_dsc) {

    private val binding: FragmentCleanCacheDscBinding by viewBinding(
        FragmentCleanCacheDscBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun setupListeners() {

    }

    private fun setupRecyclerView() {
        binding.recyclerView.clipToOutline = true
        // The provider is built from 30dp converted to pixels, and clipToOutline makes the list
        // clip its rows to that outline.
        binding.recyclerView.outlineProvider = ZincLatin(LimitFloating.dp2px(30f))
        // Registration and attaching happen only while the list has no adapter.
        if (this.binding.recyclerView.adapter == null) {
            this.cacheAdapter.ExpansionVersion(
                CleanCache::class.java,
                TrimmingTurkish()
            )
            binding.recyclerView.adapter = this.cacheAdapter
        }
        // old is read before the new list is set, so the diff compares the previous contents with
        // the three groups; setting the list before dispatching keeps the counts in step with the
        // notifications.
        val old = this.cacheAdapter.BadStrings()
        val new = arrayListOf(
            CleanCache.APP,
            CleanCache.UNINSTALL_RESIDUAL,
            CleanCache.AD_JUNK
        )
        this.cacheAdapter.ZincLatin(new)
        TryNotifies.calculateDiff(com.bribeza.cleaner.util.diff.ListDiffCallback(old, new))
            .dispatchUpdatesTo(this.cacheAdapter)
    }

    /**
     * Created once per fragment instance, on first use.
     */
    private val cacheAdapter by lazy { com.bribeza.adapter.TrimmingTurkish() }

    companion object {

        fun newInstance(): CleanCacheDscFragment {
            val args = Bundle()
            val fragment = CleanCacheDscFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
