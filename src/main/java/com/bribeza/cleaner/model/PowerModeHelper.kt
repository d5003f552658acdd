/*
 * Builds four power mode entries from string resources and flags the one whose name matches a
 * given string.
 */
package com.bribeza.cleaner.model

import android.content.Context

import com.video.cleaner.R

object PowerModeHelper {
    // Builds the power mode options and marks the one whose name equals select
    @JvmStatic
    fun powerModes(context: Context, select: String): MutableList<SonSubgroups> {
        val list = mutableListOf<SonSubgroups>()
        list.add(SonSubgroups(context.getString(R.string.super_power_mode), false))
        list.add(SonSubgroups(context.getString(R.string.simple_power_mode), false))
        list.add(SonSubgroups(context.getString(R.string.sleep_mode), false))
        list.add(SonSubgroups(context.getString(R.string.default_mode), false))
        // Flags are set on list by the index found in modes, so both must keep the same order and
        // length; a select matching no name leaves every entry unset.
        val modes = com.blankj.utilcode.util.CollectionUtils.newArrayListNotNull(*list.toTypedArray())
        for (index in 0 until modes.size) {
            if (modes[index].name == select) {
                list[index].isSelected = true
                list[index].isChecked = true
            }
        }
        return list
    }
}
