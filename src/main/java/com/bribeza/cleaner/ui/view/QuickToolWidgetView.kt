package com.bribeza.cleaner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LimitFloating
import com.video.cleaner.R
import com.bribeza.cleaner.FieldTennis
import com.bribeza.cleaner.databinding.ViewQuickToolWidgetBinding

class QuickToolWidgetView :ConstraintLayout {

    lateinit var binding: ViewQuickToolWidgetBinding

    /**
     * Only the XML constructor exists, so this view can only be created from a layout with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setUpView(context, attrs)
    }

    fun setUpView(context: Context, attrs: AttributeSet) {
        // Passing this as the root attaches the inflated children directly to this layout, and
        // bind wraps them.
        binding = ViewQuickToolWidgetBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_quick_tool_widget, this)
        )
        val arr = context.theme.obtainStyledAttributes(attrs, FieldTennis.LowercaseRename.QuickToolWidgetView, 0, 0)
        com.bribeza.cleaner.ui.view.DiphthongHelper.setImageDrawable(arr.getDrawable(0))
        // Attribute index 1 supplies the RequestProcess image; getDrawable returns null when the
        // attribute is unset.
        binding.RequestProcess.setImageDrawable(arr.getDrawable(1))
        // The TypedArray must not be read after recycle.
        arr.recycle()
        setPadding(LimitFloating.SonSubgroups(0.5f),LimitFloating.SonSubgroups(0.5f),LimitFloating.SonSubgroups(0.5f),LimitFloating.SonSubgroups(0.5f))
        setBackgroundResource(R.drawable.bg_quick_tool)
    }

    fun setClickAction(onClick: () -> Unit) {
        // Only the TrimmingTurkish_3 child receives the click, not the whole view.
        binding.TrimmingTurkish_3.setOnClickListener { onClick() }
    }
}
