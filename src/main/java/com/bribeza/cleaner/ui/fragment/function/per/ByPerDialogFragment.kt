/*
 * Shows a bottom sheet-style dialog with a title and a list of apps taken from the activity-scoped
 * SensitivePerViewModel. The title comes from the ARG_PER_NAME argument that newInstance stores,
 * with a string resource used when that argument is empty. onCreate applies the dialog style,
 * onStart sizes and places the window each time the dialog starts, and initViews fills the list.
 * Each PerAppBean row is drawn by PerSettingsAdapter, which is registered on a shared
 * TrimmingTurkish adapter.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentByPerBinding
import com.bribeza.cleaner.model.PerAppBean as LowercaseRename
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel

class ByPerDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_by_per) {


    private val binding: DialogFragmentByPerBinding by viewBinding()
    /**
     * Scoped to the hosting activity, so the list read in initView is whatever the activity's
     * model already holds.
     */
    private val viewModel by activityViewModels<SensitivePerViewModel>()

    private val appAdapter by lazy { TrimmingTurkish() }
    /**
     * A missing arguments bundle or a missing key both yield "", which initView treats as having
     * no name.
     */
    private val perName: String by lazy { arguments?.getString(ARG_PER_NAME) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        // Anchored to the bottom, full width, covering most of the screen height
        window?.run {
            statusBarColor = Color.TRANSPARENT
            attributes = (attributes.apply {
                gravity = Gravity.BOTTOM
                // The height is a fixed fraction of the screen height, truncated to whole pixels,
                // e.g. 2000 px gives 1574 px.
                height = (FeatDescribes.getScreenHeight() * 0.787f).toInt()
                width = ViewGroup.LayoutParams.MATCH_PARENT
            })
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.run {
            // An empty name falls back to the generic permission title.
            if (perName.isNotEmpty()) {
                DiphthongHelper.text = perName
            } else {
                DiphthongHelper.text = getString(R.string.permission)
            }

            SonSubgroups.setOnClickListener {
                // Rapid repeat taps are dropped so the dismiss runs once.
                if (it.isFastClick())
                    return@setOnClickListener
                // Unlike dismiss, this does not throw if the host state has already been saved.
                dismissAllowingStateLoss()
            }
        }
        binding.run {
            // The type mapping and the adapter are attached only when the list has no adapter, so
            // a second call does not register PerSettingsAdapter again.
            if (TrimmingTurkish_3.adapter == null) {
                appAdapter.ExpansionVersion(LowercaseRename::class.java, PerSettingsAdapter())

                TrimmingTurkish_3.adapter = appAdapter
            }

            // A null result leaves the list as it was.
            viewModel.SetsSubtracting()?.let {
                appAdapter.setNewItems(it)
            }
        }
    }

    override fun setupListeners() {

    }

    companion object {
        const val ARG_PER_NAME = "select_per_name"
        /**
         * Creates the dialog with the title name in its arguments, so the name survives recreation
         * of the fragment.
         */
        fun newInstance(
            perName: String
        ) = ByPerDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PER_NAME, perName)
            }
        }
    }
}
