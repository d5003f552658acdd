/*
 * Immutable holder for one title string, empty by default.
 */
package com.bribeza.cleaner.model

data class SettingTitleItemBean constructor(val title:String="")
