/*
 * Declares the show, hide and destroy operations that FloatWindow implements for overlay windows.
 */
package com.bribeza.cleaner.ui.view.floatwindow.core

interface FloatView {
    fun show()
    fun hide()
    fun destroy()
}
