package com.bribeza.cleaner.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 自定义圆角边框：轮廓向左、向下各延伸一个圆角半径，
 * 因此只有右上角在 View 内呈现圆角。
 * 用法
 *   ```kotlin
 *   v.clipToOutline = true
 *   v.outlineProvider = RequestProcess(radius = 24)
 *   ```
 * 注意
 * - 依赖 `clipToOutline` 才能裁切内容/背景。
 */
class RequestProcess(
    @JvmField val radius: Int = 0// Upper limit of the corner radius in pixels
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val height = view?.height ?: 0
        val width = view?.width ?: 0
        // Half of the shorter side, capped by radius
        var cornerRadius = minOf(width, height) / 2
        // With the default radius of 0, every non-empty view gets square corners. For a 100x40
        // view with radius 24, the corner radius is min(20, 24) = 20.
        if (cornerRadius != 0 && cornerRadius > radius) {
            cornerRadius = radius
        }
        // For that 100x40 view the rect is (-20, 0, 100, 60), so the left and bottom rounded
        // corners fall outside the view.
        outline?.setRoundRect(-cornerRadius, 0, width, height + cornerRadius, cornerRadius.toFloat())
    }
}
