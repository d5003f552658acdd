/*
 * Holds one app's name, icon and package name, a count, two flags and two nullable name lists, all
 * mutable with defaults.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class ByAppBean(
    var appName:CharSequence ="",
    var appIcon:Drawable ?= null,
    var packageName:String ="",
    var perNum:Int=0,
    var hasSensitive:Boolean = false,
    var hasNormal:Boolean = false,
    var sensitivePerNameList:MutableList<String> ?=null,
    var normalPerNameList:MutableList<String> ?=null
)
