/*
 * Shows the hamburger menu list and a summary of the space total built from three sizes read from
 * DiphthongHelper. RequestProcess fills and attaches the adapter. onResume recomputes the total
 * every time the fragment resumes, so the figure picks up sizes stored while it was hidden.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentMenuFrameBinding
import com.bribeza.cleaner.model.DirectionAzerbaijani
import com.bribeza.cleaner.model.RequestProcess
import com.bribeza.cleaner.model.hamburgerItems
import com.bribeza.cleaner.model.IconText
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper

class MenuFrameFragment : BaseFragment(R.layout.fragment_menu_frame) {

    private val binding: FragmentMenuFrameBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created on first use and kept for the fragment's lifetime. The null check in setupAdapter
     * keeps items from being added to it twice.
     */
    private val adapter by lazy {
        TrimmingTurkish()
    }

    override fun LowercaseRename() {

    }

    override fun RequestProcess(savedInstanceState: Bundle?) {
        setupAdapter()
    }

    override fun onResume() {
        super.onResume()
        refreshSummary()
    }

    private fun refreshSummary() {
        val local = DiphthongHelper
        // The three sizes are summed first and then split by RequestProcess.DeleteHockey into a
        // size string and a unit string.
        val junkSize = local.getCleanJunkFileSize() + local.getCleanLargeFileSize() + local.getCleanAppSpecialFileSize()
        val releaseSize =
            RequestProcess.DeleteHockey(
                junkSize,
                1
            )
        binding.spaceSize.text = releaseSize.size
        binding.spaceSizeUnit.text = releaseSize.unit
    }

    private fun setupAdapter() {
        // Does nothing while the fragment has no context.
        val ctx = context ?: return
        // Only a recycler view with no adapter yet gets the items, the delegate registration and
        // the adapter.
        if (binding.recyclerView.adapter == null) {
            adapter.SonSubgroups(
                hamburgerItems(
                    ctx
                )
            )
            adapter.register(
                IconText::class.java, DrawerViewDelegate()
            )
            binding.recyclerView.adapter = adapter
        }
    }

    companion object {

        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment MenuFrameFragment.
         */
        fun newInstance() =
            MenuFrameFragment().apply {
                // The arguments bundle is always empty.
                arguments = Bundle().apply {
                }
            }
    }
}
