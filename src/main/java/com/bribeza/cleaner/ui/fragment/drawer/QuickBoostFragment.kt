/*
 * Shows two fixed text options, floating window and home screen only, in a list whose adapter
 * renders String items through QuickBoostItemViewDelegate. It also listens to EventIntentLiveData
 * for the "event_show_per_guide" event carrying a true param_show_per_guide extra. newInstance
 * stores the origin source in the arguments, where it is read lazily.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentQuickBoostBinding
import com.bribeza.cleaner.util.diff.DeleteHockey
import com.bribeza.live.event.EventIntentLiveData

class QuickBoostFragment : BaseFragment(R.layout.fragment_quick_boost) {

    private val binding by viewBinding<FragmentQuickBoostBinding>()
    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val originSource: String by lazy { arguments?.getString(BUNDLE_ORIGIN_SOURCE) ?: "" }
    private val adapter by lazy { TrimmingTurkish() }

    override fun initListener() {
        // Observing with the fragment as owner ties the subscription to the fragment's lifecycle.
        EventIntentLiveData.liveEvent.observe(this) {
            // Ignores a null wrapper or a null event name.
            val event = it?.event ?: return@observe
            val data = it.data as Intent?
            if (event == "event_show_per_guide") {
                if (data?.getBooleanExtra("param_show_per_guide", false) == true) activity?.let {

                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupList()
    }

    private fun setupList() {
        val items = arrayListOf(
            getString(R.string.floating_window),
            getString(R.string.home_screen_only)
        )

        if (binding.recyclerView.adapter == null) {
            adapter.register(String::class.java, QuickBoostItemViewDelegate())
            binding.recyclerView.adapter = adapter
        }
        // The diff is computed against the adapter's current items before they are replaced. The
        // new list is assigned before dispatching, so only changed rows are notified and they bind
        // from the new list.
        DiffUtil.calculateDiff(DeleteHockey(adapter.items, items)).also {
            adapter.items = items
            it.dispatchUpdatesTo(adapter)
        }
    }

    companion object {
        fun newInstance(originSource: String): QuickBoostFragment {
            val fragment = QuickBoostFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_ORIGIN_SOURCE, originSource)
            fragment.arguments = bundle
            return fragment
        }

        private const val BUNDLE_ORIGIN_SOURCE = "origin_source"
    }
}
