/*
 * Shows, in a bottom dialog, the settings that a chosen battery mode would change. The setting
 * values come from modeBean on the BatViewModel shared with the host activity. newInstance stores
 * the mode title and the caller's source in the fragment arguments, and lazy properties read them
 * back. initView calls setupList, which fills the list and wires the Cancel and Apply buttons.
 * Both buttons dismiss the dialog, and Apply also leaves a flag in the arguments. onStart and
 * onViewCreated then place and animate the window.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentBatModeBinding
import com.bribeza.cleaner.model.BatModeItem
import com.bribeza.cleaner.model.mobileData
import com.bribeza.cleaner.model.screenTimeout
import com.bribeza.cleaner.model.touchSound
import com.bribeza.cleaner.model.touchVibration
import com.bribeza.cleaner.viewmodel.fragment.modeBean
import com.bribeza.cleaner.ui.fragment.function.check.CheckItemBinder
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel

class BatModeDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_bat_mode) {

    companion object {

        /**
         * The keys written here must match the ones that selectMode and from read back. When no
         * source is stored, from falls back to "start_top".
         */
        fun newInstance(selectMode: String, from: String): BatModeDialogFragment {
            val b = Bundle().apply {
                putString("user_select_mode", selectMode)
                putString("origin_source", from)
            }
            return BatModeDialogFragment().apply { arguments = b }
        }

    }

    val binding: DialogFragmentBatModeBinding by viewBinding(CreateMethod.BIND)
    /**
     * activityViewModels returns the host activity's BatViewModel instance, so modeBean has to be
     * set there before setupList runs. If it is null, the dialog shows an empty list.
     */
    val viewModel by activityViewModels<BatViewModel>()

    /**
     * A missing argument gives an empty string, which setupList then shows as the title.
     */
    val selectMode by lazy { arguments?.getString("user_select_mode").orEmpty() }
    val from by lazy { arguments?.getString("origin_source") ?: "start_top" }
    val adapter by lazy { MultiTypeAdapter() }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setupList()
    }

    fun setupList() {
        binding.title.text = selectMode
        // The binder is registered and the adapter attached only while the RecyclerView has no
        // adapter. A second call on the same view only refreshes the items and listeners.
        if (binding.rvTips.adapter == null) {
            adapter.register(BatModeItem::class.java, CheckItemBinder())
            binding.rvTips.adapter = adapter
        }
        val list = mutableListOf<BatModeItem>()
        list.clear()
        // Rows keep the order of these checks, and any setting with an empty string is left out.
        // For example, if only brightness and bluetooth are non-empty, the list has two rows:
        // brightness first, then bluetooth.
        viewModel.modeBean?.let {
            if (it.brightness.isNotEmpty())
                list.add(BatModeItem(getString(R.string.brightness), it.brightness))
            if (it.screenTimeout.isNotEmpty())
                list.add(BatModeItem(getString(R.string.screen_timeout), it.screenTimeout))
            if (it.touchVibration.isNotEmpty())
                list.add(BatModeItem(getString(R.string.touch_vibration), it.touchVibration))
            if (it.touchSound.isNotEmpty())
                list.add(BatModeItem(getString(R.string.touch_sound), it.touchSound))
            if (it.vibration.isNotEmpty())
                list.add(BatModeItem(getString(R.string.vibration), it.vibration))
            if (it.mobileData.isNotEmpty())
                list.add(BatModeItem(getString(R.string.mobile_data), it.mobileData))
            if (it.bluetooth.isNotEmpty())
                list.add(BatModeItem(getString(R.string.bluetooth), it.bluetooth))
            if (it.sound.isNotEmpty())
                list.add(BatModeItem(getString(R.string.sound), it.sound))
        }
        // The whole item list is replaced on each call.
        adapter.setNewItems(list)
        binding.btnCancel.setOnClickListener {
            // Taps that isFastClick rejects are ignored, so the dialog is not dismissed twice.
            if (it.isFastClick()) return@setOnClickListener
            // The state-loss variant dismisses without throwing even if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        binding.btnApply.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            // Marks the arguments so the caller can tell the mode was applied
            arguments?.putBoolean("user_click_apply", true)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
        when (selectMode) {
            getString(R.string.super_power_mode) -> {

            }

            getString(R.string.simple_power_mode) -> {

            }

            getString(R.string.sleep_mode) -> {

            }

            getString(R.string.default_mode) -> {

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A tap outside the dialog cancels it, the same way Cancel does.
        dialog?.setCanceledOnTouchOutside(true)
        // The window only exists once the dialog is created, and the let block skips these steps
        // when it is null. The attributes are assigned back so the bottom gravity, full width and
        // content height take effect, and the transparent drawable removes the default dialog
        // background.
        dialog?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window exists by this point, so the enter and exit animations can be set
        // here.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

}
