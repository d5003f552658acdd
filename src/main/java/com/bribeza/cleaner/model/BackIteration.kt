/*
 * Builds the ordered row list for a settings screen: a header and a two-choice list for the
 * temperature unit, then a header and eight switch rows for notifications. Each row is one of
 * three bean types, aliased here as HeaderItem, ListItem and SwitchItem. Each row carries text
 * resolved from the given Context, and list and switch rows also carry a string key. The result is
 * typed List<Any>, so consumers must tell rows apart by their runtime class.
 */
package com.bribeza.cleaner.model

import com.bribeza.cleaner.model.SettingTitleItemBean as HeaderItem
import com.bribeza.cleaner.model.SettingRadioItemBean as ListItem
import com.bribeza.cleaner.model.SettingNormalItemBean as SwitchItem
import android.content.Context
import com.video.cleaner.R

object BackIteration {
    /**
     * Uses the Context only to resolve string resources, and builds a fresh mutable list on every
     * call, so each caller gets its own list.
     */
    fun settingItems(context: Context): List<Any> {
        val items = mutableListOf<Any>()
        items.add(HeaderItem(context.getString(R.string.temperature_unit)))
        // The options are ordered fahrenheit then Celsius, so position 0 in this list is
        // fahrenheit and position 1 is Celsius.
        items.add(
            ListItem(
                listOf(
                    context.getString(R.string.fahrenheit),
                    context.getString(R.string.Celsius),
                ), "sp_key_setting_temperature_unit"
            )
        )
        items.add(HeaderItem(context.getString(R.string.notification_setting)))
        items.add(
            SwitchItem(
                context.getString(R.string.cpu_overuse),
                context.getString(R.string.cpu_overuse_remind),
                "file_key_notify_cpu_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.bat_save_overuse),
                context.getString(R.string.bat_save_info),
                "file_key_notify_bat_save_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.boost_reminder),
                context.getString(R.string.boost_reminder_info),
                "file_key_notify_boost_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.phone_booster),
                context.getString(R.string.phone_booster_remind),
                "file_key_notify_phone_booster_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.junk_file),
                context.getString(R.string.junk_file_remind),
                "file_key_notify_junk_file_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.low_battery),
                context.getString(R.string.low_battery_remind),
                "file_key_notify_low_battery_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.bat_monitoring),
                context.getString(R.string.bat_monitoring_tips),
                "file_key_notify_charging_battery_remind"
            )
        )
        items.add(
            SwitchItem(
                context.getString(R.string.day_clean),
                context.getString(R.string.day_clean_tips),
                "file_key_notify_day_clean_remind"
            )
        )
        // Rows come back in insertion order, so each header sits directly before the rows of its
        // group.
        return items
    }
}
