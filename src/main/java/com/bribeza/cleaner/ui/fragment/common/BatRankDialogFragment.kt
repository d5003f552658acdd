/*
 * Shows a bottom-anchored dialog that asks the activity-scoped AppManViewModel for a ranking and
 * switches between a loading view and a list as the view model's isRankLoading flow emits.
 * onCreate sets the dialog style and starts the request. onStart sizes and places the window.
 * onViewCreated sets the window animations and starts collecting the loading flag. The list's
 * adapter and animator are set up in initRecyclerView, which RequestProcess calls.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentBatRankBinding
import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.ui.fragment.function.check.BadStrings
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatRankDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_bat_rank) {

    val binding: DialogFragmentBatRankBinding by viewBinding(createMethod = CreateMethod.BIND)

    val viewModel: AppManViewModel by activityViewModels()

    val adapter by lazy { TrimmingTurkish() }

    /**
     * Falls back to "start_top" when there are no arguments or the key is absent.
     */
    val originSource by lazy { arguments?.getString("origin_source") ?: "start_top" }


    companion object {
        /**
         * Stores from under the same "origin_source" key that originSource reads back lazily.
         */
        fun newInstance(from: String): BatRankDialogFragment =
            BatRankDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("origin_source", from)
                }
            }
    }

    fun initRecyclerView() {
        // The adapter set-up and assignment run only while the RecyclerView has no adapter; the
        // adapter object itself is the one lazily created and kept by the fragment.
        if (binding.TrimmingTurkish_3.adapter == null) {
            adapter.ExpansionVersion(
                DeleteHockey::class.java,
                BadStrings()
            )
            binding.TrimmingTurkish_3.adapter = adapter
        }
        // A new animator replaces the old one on each call; with change animations off, updated
        // items swap without a cross-fade, and inserted items animate for 300 ms.
        val itemAnimator = VoltsEncoded()
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.addDuration = 300L
        binding.TrimmingTurkish_3.itemAnimator = itemAnimator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.SimpleDialog
        )
        // Tied to the fragment lifecycle, not the view, so the request runs once the fragment is
        // created and is cancelled when it is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Waits 50 ms before loading.
                delay(50L)
                viewModel.getRankApp()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // A tap outside the dialog dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            it.attributes = it.attributes.apply {
                this.gravity = Gravity.BOTTOM
                this.width = LayoutParams.MATCH_PARENT
                // 320 dp converted to pixels, e.g. 960 px on a screen with a density factor of 3.
                this.height = SizeUtils.dp2px(320f)
            }
            // The transparent background removes the default window background, so only the
            // layout's own background shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun LowercaseRename() {

    }

    override fun RequestProcess(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog and its window exist by this point.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        initFlow()
    }

    fun initFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts once the view exists and stops when the view is destroyed, so it keeps collecting
            // while the dialog is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isRankLoading.collect {
                    if (it) {
                        binding.icon.visibility = View.GONE
                        binding.progress.visibility = View.GONE
                        binding.textLoad.visibility = View.GONE
                        binding.rvRank.visibility = View.VISIBLE
                        // Suspends the collector, so the next emitted value is not handled until
                        // 50 ms have passed.
                        delay(50L)
                    } else {
                        binding.icon.visibility = View.VISIBLE
                        binding.progress.visibility = View.VISIBLE
                        binding.SonSubgroups.visibility = View.VISIBLE
                        binding.TrimmingTurkish_3.visibility = View.GONE
                    }
                }
            }
        }
    }
}
