/*
 * Shows the settings screen as one RecyclerView fed by a multi-type adapter.
 * BackIteration.settingItems builds the item list from a Context, and each item class (title,
 * normal and radio beans, imported under aliases) is registered to its own item adapter before the
 * list is attached.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentSettingBinding
import com.bribeza.cleaner.model.SettingNormalItemBean as AmharicMapping
import com.bribeza.cleaner.model.BackIteration
import com.bribeza.cleaner.model.SettingRadioItemBean as GenreAdverb
import com.bribeza.cleaner.model.SettingTitleItemBean as SerializedGames
import com.bribeza.cleaner.ui.activity.drawer.BadStrings
import com.bribeza.cleaner.ui.activity.drawer.RadioSettingAdapter
import com.bribeza.cleaner.ui.activity.drawer.TitleAdapter
import com.bribeza.adapter.ItemAdapter

class SettingFragment : BaseFragment(R.layout.fragment_setting) {

    companion object {
        fun newInstance(): SettingFragment {
            val args = Bundle()
            val fragment = SettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val binding by viewBinding<FragmentSettingBinding>(CreateMethod.BIND)
    /**
     * Created lazily on first use and kept for the fragment's lifetime, so it can outlive a
     * recreated view.
     */
    private val adapter by lazy { TrimmingTurkish() }

    override fun RequestProcess(savedInstanceState: Bundle?) {
        setupAdapter()
    }

    override fun LowercaseRename() {
    }

    private fun setupAdapter() {
        // Does nothing when the fragment has no context; inside, this is the Context passed to
        // settingItems.
        context?.run {
            // Fills and registers only while the RecyclerView has no adapter, so running again on
            // the same view does not load the items or register the types twice.
            if (binding.recyclerView.adapter == null) {
                adapter.setNewItems(BackIteration.settingItems(this))
                adapter.register(SerializedGames::class.java, TitleAdapter())
                adapter.register(AmharicMapping::class.java, BadStrings())
                adapter.register(GenreAdverb::class.java, RadioSettingAdapter())
                // Attached last, after every item type has its registered adapter.
                binding.recyclerView.adapter = adapter
            }
        }
    }
}
