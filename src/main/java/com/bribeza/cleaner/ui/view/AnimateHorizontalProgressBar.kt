/*
 * Builds its own progress drawable in the constructor from styled attributes, a rounded background
 * layer under a clipped, rounded progress layer, with progress on a 0 to 100 scale. Every
 * setProgress call, including ones made from code elsewhere, is routed to the animated overload.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar

import com.video.cleaner.R

/**
 * A horizontal progress bar with rounded ends whose progress moves to each new value in an
 * animation. Colours and corner radius come from the ahp_* attributes.
 */
class AnimateHorizontalProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        // The typed array is recycled once all three values have been read.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AnimateHorizontalProgressBar)
        // Without ahp_cornerRadius the radius is 0 and both layers have square corners.
        val radius = arr.getDimension(R.styleable.AnimateHorizontalProgressBar_ahp_cornerRadius, 0f)
        val background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(arr.getColor(R.styleable.AnimateHorizontalProgressBar_ahp_backgroundColor, Color.parseColor("#DFE4EC")))
        }
        val progress = GradientDrawable().apply {
            cornerRadius = radius
            setColor(arr.getColor(R.styleable.AnimateHorizontalProgressBar_ahp_progressColor, Color.parseColor("#367AF6")))
        }
        arr.recycle()
        // ClipDrawable shows only the part of the progress layer matching its level, growing from
        // the start edge; the two ids let ProgressBar find each layer.
        progressDrawable = LayerDrawable(arrayOf(background, ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL))).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
        // Progress values are percents, so 50 fills half the bar.
        max = 100
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        // The two-argument overload animates the move to the new value instead of jumping.
        super.setProgress(progress, true)
    }
}
