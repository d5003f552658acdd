/*
 * Applies the yoloTextStyle attribute once in the constructor through setYoloTextStyle, which can
 * also be called later to change the weight.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.video.cleaner.R

/**
 * The app's text view. yoloTextStyle picks the weight: normal, middle (medium) or bold.
 */
class YoloTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Passing defStyleAttr lets the theme's text view style provide yoloTextStyle when the
        // layout omits it.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.YoloTextView, defStyleAttr, 0)
        // Falls back to STYLE_NORMAL when no value is given.
        setYoloTextStyle(arr.getInt(R.styleable.YoloTextView_yoloTextStyle, STYLE_NORMAL))
        arr.recycle()
    }

    fun setYoloTextStyle(style: Int) {
        // Any value other than the middle and bold constants gives the default typeface.
        typeface = when (style) {
            STYLE_MIDDLE -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            STYLE_BOLD -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }
    }

    companion object {
        /**
         * The ints read from yoloTextStyle are compared against these three values.
         */
        const val STYLE_NORMAL = 0
        const val STYLE_MIDDLE = 1
        const val STYLE_BOLD = 2
    }
}
