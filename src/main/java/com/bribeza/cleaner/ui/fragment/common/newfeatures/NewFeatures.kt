/*
 * Names the two feature kinds that the new-features dialog lists, one row each.
 */
package com.bribeza.cleaner.ui.fragment.common.newfeatures

enum class NewFeatures {
    SHORTCUT, WIDGET
}
