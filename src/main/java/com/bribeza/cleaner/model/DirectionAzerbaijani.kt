package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

/**
 * An app of the main report: its package name and launcher icon.
 */
data class DirectionAzerbaijani(val packageName: String, val icon: Drawable?) {
    fun FieldTennis() = packageName
}
