/*
 * Holds one tool entry's label, with an optional icon and color tint.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class ToolText(
    val text: String,
    val icon: Drawable? = null,
    val color: Int? = null
) {
    // Equality and hashing depend only on the text.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class check makes null or any non-ToolText argument unequal before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as ToolText

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
