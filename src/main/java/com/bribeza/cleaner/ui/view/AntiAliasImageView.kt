/*
 * Draws its image with anti-aliasing and bitmap filtering forced on: each onDraw installs a draw
 * filter on the canvas before the normal image drawing runs.
 */
package com.bribeza.cleaner.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AntiAliasImageView: AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        // Clear mask 0 removes no flags, and the set mask adds both flags to every paint used in
        // this draw.
        val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas?.drawFilter = drawFilter
        super.onDraw(canvas)
    }
}
