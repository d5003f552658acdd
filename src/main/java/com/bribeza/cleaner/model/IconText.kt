/*
 * Pairs a text key with an optional icon; two instances with the same key are equal even if their
 * icons differ, so distinct or set operations keep only the first.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class IconText(
    val key: String,
    val icon: Drawable? = null
) {
    // Equality and hash depend on the key only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as IconText
        if (key != other.key) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

}
