/*
 * Shows the permissions of one app, read from the activity-scoped SensitivePerViewModel.groupInfo,
 * in a dialog pinned to the bottom of the screen. onCreate sets the style, onStart sizes and
 * places the window, and initViews fills the list through bindData. bindData puts a header bean
 * ahead of each permission list, so the adapter switches between its two registered binders.
 * Nothing travels through arguments, and if groupInfo is null the title, list and placeholders
 * stay as laid out.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentByAppBinding
import com.bribeza.cleaner.model.PerTitleBean as SonSubgroups
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel

class ByAppDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_by_app) {

    private val binding by viewBinding<DialogFragmentByAppBinding>(CreateMethod.BIND)
    private val viewModel by activityViewModels<SensitivePerViewModel>()
    private val adapter by lazy { TrimmingTurkish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment style only takes effect if it is set before the dialog is created,
        // hence onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        // The window exists by onStart; the height is 78.7% of the screen, so 2400px gives 1888px
        // after truncation.
        if (window != null) {
            window.statusBarColor = 0
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.height = (FeatDescribes.getScreenHeight() * 0.787f).toInt()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            // The transparent background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun setupListeners() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        bindData()
    }

    private fun bindData() {
        // Binds nothing if the fragment is no longer attached.
        val context = context ?: return
        binding.recycler.isNestedScrollingEnabled = false
        binding.closeView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        viewModel.groupInfo?.run {
            icon?.apply { binding.icon.setImageDrawable(this) }
            binding.title.text = title
            // Binders are registered only while the recycler has no adapter, so a repeat call does
            // not register them twice; rows are matched by class, with header beans apart from
            // plain permission strings.
            if (binding.recycler.adapter == null) {
                adapter.ExpansionVersion(SonSubgroups::class.java, HeaderBinder())
                adapter.ExpansionVersion(String::class.java, PermissionItemBinder(key))
                binding.recycler.adapter = adapter
            }
            // Each list that is present comes after its header, sensitive first, so rows run
            // header, items, header, items.
            sensitivePermissions?.let {
                adapter.add(SonSubgroups(context.getString(R.string.tool_sensitive_permissions), isRisk = true))
                adapter.RequestProcess(it)
            }
            normalPermissions?.let {
                adapter.add(SonSubgroups(context.getString(R.string.normal_permissions), isRisk = false))
                adapter.RequestProcess(it)
            }
            // The placeholders follow the hasSensitive and hasNormal flags, not the lists added
            // above, and the recycler is hidden when adapter.BadStrings() is empty.
            binding.flNoSensitive.visibility = if (!hasSensitive) View.VISIBLE else View.GONE
            binding.flNoNormal.visibility = if (!hasNormal) View.VISIBLE else View.GONE
            binding.recycler.visibility = if (adapter.BadStrings().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {

        /**
         * The bundle stays empty, and all content comes from the shared view model.
         */
        fun newInstance(): ByAppDialogFragment {
            val bundle = Bundle()
            val fragment = ByAppDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
