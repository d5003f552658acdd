/*
 * Shows a centered dialog listing the new features, which neither outside touches nor the back key
 * close. initViews sends a report, wires the close and guide buttons, and fills the RecyclerView
 * with both NewFeatures values through NewFeaturesItemDelegate. onCreate sets the theme that
 * onCreateDialog passes to NewFeaturesDialog, and onStart then reshapes its window. Unless
 * isFastClick flags the click, each button dismisses the dialog and sends its own report, and the
 * guide button first navigates to the widget function.
 */
package com.bribeza.cleaner.ui.fragment.common.newfeatures

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.base.weak.WeakDialog
import com.bribeza.cleaner.databinding.FragmentNewFeaturesBinding
import com.bribeza.cleaner.repository.util.report.ReportUtils
import com.bribeza.cleaner.repository.util.report.report
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.RoundedOutlineProvider
import com.bribeza.cleaner.util.isFastClick

class NewFeaturesFragment : BaseDialogFragment(R.layout.fragment_new_features) {

    val binding by viewBinding<FragmentNewFeaturesBinding>()
    val adapter by lazy { MultiTypeAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        ReportUtils.report(21)
        binding.close.setOnClickListener {
            onCloseClick(it)
        }
        binding.take.apply {
            // Without clipToOutline, the outline from RoundedOutlineProvider would shape only
            // shadows and not the drawn content; the 150 dp value is converted to pixels first.
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(SizeUtils.dp2px(150f))
            setOnClickListener {
                onGuideClick(it)
            }
        }

        val data = listOf(NewFeatures.SHORTCUT, NewFeatures.WIDGET)
        adapter.run {
            // Registration has to come before items are set, so the adapter can map every
            // NewFeatures entry to this delegate when it binds.
            register(NewFeatures::class.java, NewFeaturesItemDelegate())
            items = data
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onGuideClick(v: View) {
        if (!v.isFastClick()) {
            val context = v.context
            NavigateUtils.navigateCleanFunction(
                context,
                getString(R.string.function_widget),
                "first_guide"
            )
            // dismissAllowingStateLoss does not throw if the host state is already saved, which
            // can happen once navigation has started another screen.
            dismissAllowingStateLoss()

            ReportUtils.report(22)
        }
    }

    private fun onCloseClick(v: View) {
        if (!v.isFastClick()) {
            dismissAllowingStateLoss()

            ReportUtils.report(23)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run here, before onCreateDialog reads theme, or NewFeaturesDialog would be
        // built without SimpleDialog.
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NewFeaturesDialog(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()
        // Modify the Dialog attributes.
        dialog?.setCanceledOnTouchOutside(false)
        // The window is changed here, after super.onStart, because the dialog exists by this
        // point; a null dialog or window skips every change.
        val window = dialog?.window
        if (window != null) {
            window.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // horizontalMargin is a fraction of the screen width, so the dp_25 pixel size is
            // divided by widthPixels; for example, 75 px on a 1080 px screen gives about 0.069.
            layoutParams.horizontalMargin =
                resources.getDimensionPixelSize(R.dimen.dp_25).toFloat() /
                    resources.displayMetrics.widthPixels
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initData() {}

    // Back press does not dismiss the dialog
    class NewFeaturesDialog(context: Context, themeResId: Int) :
        WeakDialog(context, themeResId) {

        override fun onBackPressed() {}

    }

    companion object {
        fun newInstance(): NewFeaturesFragment {
            val args = Bundle()
            val fragment = NewFeaturesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
