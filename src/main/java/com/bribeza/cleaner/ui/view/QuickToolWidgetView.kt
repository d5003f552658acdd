/*
 * Builds a tool tile from the view_quick_tool_widget layout, taking a big and a small image from
 * styled attributes. Only the add button's click is exposed to callers.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.ViewQuickToolWidgetBinding

class QuickToolWidgetView :ConstraintLayout {

    /**
     * Set in setUpView from the constructor; reading it earlier throws.
     */
    lateinit var binding: ViewQuickToolWidgetBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setUpView(context, attrs)
    }

    fun setUpView(context: Context, attrs: AttributeSet) {
        // Inflating with this as the root adds the layout's views into this ConstraintLayout, and
        // bind wraps them.
        binding = ViewQuickToolWidgetBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_quick_tool_widget, this)
        )
        // Indices 0 and 1 follow the attribute order in the QuickToolWidgetView styleable.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.QuickToolWidgetView, 0, 0)
        binding.ivBig.setImageDrawable(arr.getDrawable(0))
        // Attribute index 1 supplies the small image; getDrawable returns null when the
        // attribute is unset.
        binding.ivSmall.setImageDrawable(arr.getDrawable(1))
        // Recycled only after both drawables are read.
        arr.recycle()
        // A 0.5 dp inset on every side keeps the children inside the edge of the bg_quick_tool
        // background.
        setPadding(SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f))
        setBackgroundResource(R.drawable.bg_quick_tool)
    }

    fun setClickAction(onClick: () -> Unit) {
        // Only the add button receives the click, not the whole view.
        binding.ivAdd.setOnClickListener { onClick() }
    }
}
