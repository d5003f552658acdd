/*
 * Display data for one item: a name, a subtitle, a function name, two optional drawables and an
 * optional color.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class BadStrings(
    val name: String = "",
    val sub: CharSequence = "",
    val funname: String = "",
    val bgImgR: Drawable? = null,
    val imgL: Drawable? = null,
    val textColor: Int? = null,
) {
    /**
     * Only name decides equality and hashCode, so same-named items with different subtitles or
     * images match in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this::class.java) return false
        other as BadStrings
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CompleteBean(name=$name, sub=$sub, funname=$funname, bgImgR=$bgImgR, imgL=$imgL, textColor=$textColor)"
    }
}
