/*
 * Character span that fills its text with a vertical gradient instead of a flat color.
 */
package com.bribeza.cleaner.util.span

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DeleteHockey(val startColor: Int, val endColor: Int, val lineHeight: Int) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // REPEAT tiles the gradient, restarting at startColor every lineHeight pixels down the
        // text.
        tp.shader = LinearGradient(
            0f, 0f,
            0f, lineHeight.toFloat(),
            startColor, endColor, Shader.TileMode.REPEAT
        )
    }
}
