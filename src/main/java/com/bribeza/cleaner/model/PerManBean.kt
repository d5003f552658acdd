/*
 * A mutable list item holding a name, title, icon, info text and an allow flag.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class PerManBean (
    var name: String = "",
    var title: String = "",
    var icon: Drawable? = null,
    var info: String = "",
    var allow: Boolean = false,
) {
    /**
     * Equality and hash use only title, so two beans with the same title are equal even if name,
     * icon or allow differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PerManBean

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
