package com.bribeza.cleaner.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

class RoundedOutlineProvider(val radius: Int = 0) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val w = view?.width ?: 0
        val h = view?.height ?: 0

        var halfBorder = (min(w, h) / 2)
        if (halfBorder != 0 && halfBorder > radius) {
            halfBorder = radius
        }
        // The rect reaches below the view, so only the top corners show as rounded
        outline?.setRoundRect(0, 0, w, h + halfBorder, halfBorder.toFloat())
    }
}
