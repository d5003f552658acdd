/*
 * Assembles the tool menu as one flat list whose content depends on the mode flag. In booster mode
 * it holds eight ToolText cards, each with a label, drawable and color resource. Otherwise it
 * holds sixteen entries: four SonSubgroups headers interleaved with twelve uncolored ToolText
 * items. Every string, drawable and color is resolved from the passed Context during the call, so
 * results follow that context's resources. The list is typed List<Any>, so consumers must tell
 * headers from tools by their runtime type.
 */
@file:JvmName("ToolListBuilder")

package com.bribeza.cleaner.model

import com.bribeza.cleaner.model.SonSubgroups as SectionItem
import android.content.Context
import androidx.core.content.ContextCompat
import com.video.cleaner.R

/**
 * Builds the tool entries: colored tool cards when [boosterMode] is set,
 * otherwise a list of section headers each followed by its tools.
 */
fun buildTools(boosterMode: Boolean, context: Context): List<Any> {
    // Element type is Any because the list mixes ToolText and SonSubgroups entries.
    val list = mutableListOf<Any>()
    // Booster mode adds no headers, and every card here passes a color, so this is the only branch
    // where ToolText.color is non-null.
    if (boosterMode) {
        list.add(
            ToolText(
                context.getString(R.string.deep_acceleration),
                ContextCompat.getDrawable(context, R.mipmap.xclean_tool_deep_boost),
                ContextCompat.getColor(context, R.color.color_429FF3)
            )
        )

            // Cards come out in this fixed order; the same labels reappear in the other branch
            // with different grouping, order and icons.
            list.add(
                ToolText(
                    context.getString(R.string.tool_game_boost),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_gameboost),
                    ContextCompat.getColor(context, R.color.color_15CB72)
                )
            )

            list.add(
                ToolText(
                    context.getString(R.string.tool_app_wifi),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_network_speed),
                    ContextCompat.getColor(context, R.color.color_FF7A5E)
                )
            )

            list.add(
                ToolText(
                    context.getString(R.string.tool_youtube_clean),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_youtube_clean),
                    ContextCompat.getColor(context, R.color.color_FFB642)
                )
            )

            list.add(
                ToolText(
                    context.getString(R.string.tool_app_man),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_app_manage),
                    ContextCompat.getColor(context, R.color.color_B23AFE)
                )
            )
            list.add(
                ToolText(
                    context.getString(R.string.tool_deep_clean),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_deep_clean),
                    ContextCompat.getColor(context, R.color.color_F25295)
                )
            )
            list.add(
                ToolText(
                    context.getString(R.string.tool_app_privacy),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_privacy_room),
                    ContextCompat.getColor(context, R.color.color_1E202C)
                )
            )
            // Quick tool reuses the same color resource as game boost, so those two cards share a
            // tint.
            list.add(
                ToolText(
                    context.getString(R.string.tool_quick_tool),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_tool_quick_tools),
                    ContextCompat.getColor(context, R.color.color_15CB72)
                )
            )

    } else {
        // Headers are built from the label alone; the sections come out as booster, clean, toolbar
        // and power saving, holding 2, 3, 4 and 3 tools.
        list.add(SectionItem(context.getString(R.string.main_tab_booster)))

        // This has the same label as the first booster card but a different icon and no color.
        // Because ToolText equality compares only text, the two entries still compare equal.
        list.add(
            ToolText(
                context.getString(R.string.deep_acceleration),
                ContextCompat.getDrawable(context, R.mipmap.xclean_ic_deepboost)
            )
        )

            list.add(
                ToolText(
                    context.getString(R.string.tool_game_boost),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_tool_gameboost)
                )
            )

        list.add(SectionItem(context.getString(R.string.clean)))

            list.add(
                ToolText(
                    context.getString(R.string.tool_youtube_clean),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_youtube_clean)
                )
            )

            list.add(
                ToolText(
                    context.getString(R.string.tool_deep_clean),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_deepclean)
                )
            )

            list.add(
                ToolText(
                    context.getString(R.string.tool_app_man),
                    ContextCompat.getDrawable(context, R.mipmap.xclean_ic_app_uninstall)
                )
            )

            // Sensitive permissions, added next, appears only in this section and has no
            // booster-mode card.
            list.add(SectionItem(context.getString(R.string.toolbar)))

                list.add(
                    ToolText(
                        context.getString(R.string.tool_sensitive_permissions),
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_ic_sensitive_permissions
                        )
                    )
                )

                // Network speed sits in the toolbar section here, while in booster mode it is the
                // third card.
                list.add(
                    ToolText(
                        context.getString(R.string.tool_app_wifi),
                        ContextCompat.getDrawable(context, R.mipmap.xclean_ic_network_speed)
                    )
                )

                list.add(
                    ToolText(
                        context.getString(R.string.tool_quick_tool),
                        ContextCompat.getDrawable(context, R.mipmap.xclean_ic_tool_quicktool)
                    )
                )

                list.add(
                    ToolText(
                        context.getString(R.string.tool_app_privacy),
                        ContextCompat.getDrawable(context, R.mipmap.xclean_ic_privacy_vault)
                    )
                )

            // The three battery tools below have no booster-mode counterpart.
            list.add(SectionItem(context.getString(R.string.power_saving)))

                list.add(
                    ToolText(
                        context.getString(R.string.function_battery_usage),
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.xclean_tool_battery_usage
                        )
                    )
                )

                list.add(
                    ToolText(
                        context.getString(R.string.battery_info),
                        ContextCompat.getDrawable(context, R.mipmap.xclean_tool_battery_info)
                    )
                )

                list.add(
                    ToolText(
                        context.getString(R.string.bat_mode),
                        ContextCompat.getDrawable(context, R.mipmap.xclean_tool_battery_mode)
                    )
                )
    }
    // A new list is built on every call, so no state is shared between calls.
    return list
}
