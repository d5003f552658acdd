package com.bribeza.cleaner.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 自定义圆角OutlineProvider，四个角均为圆角。
 * 用法
 *   ```kotlin
 *   v.clipToOutline = true
 *   v.outlineProvider = SetsSubtracting(radius = 24)
 *   ```
 */
class SetsSubtracting(
    @JvmField val radius: Int = 0 // Upper limit of the corner radius in pixels
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        // Half of the shorter side, capped by radius
        var cornerRadius = minOf(width, height) / 2
        // With the default radius of 0, all corners are square. A 100x40 view with radius 24 gets
        // corners of min(20, 24) = 20.
        if (cornerRadius != 0 && cornerRadius > radius) {
            cornerRadius = radius
        }
        outline?.setRoundRect(0, 0, width, height, cornerRadius.toFloat())
    }
}
