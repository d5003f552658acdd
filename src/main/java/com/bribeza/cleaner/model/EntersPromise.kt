/*
 * Builds the cards that suggest follow-up features on a result screen once a task finishes.
 * buildResultList picks three feature names that depend on which task just ran, then appends
 * one-time guide entries. buildResultItems reads and flips the guide flags in the shared
 * ResultCache.slot4 before asking for that list, then turns each name into a BadStrings card. It
 * builds either a themed card (images plus a tint colour) or a plain card (action button, and live
 * descriptions for boost, cooler and battery). resultTypeKey separately maps a localized feature
 * title back to a short key string.
 */
@file:JvmName("EntersPromise")

package com.bribeza.cleaner.model

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.ResultCache
import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.repository.data.model.ResultFun
import com.bribeza.cleaner.repository.util.temperature.TemperatureConverter

/**
 * Returns ResultFun names as strings, never ResultFun values. Every branch of the when adds
 * exactly three names, so the result holds three to five entries. For example, JUNK_CLEAN with
 * isFromMainActivity false and both guide flags true gives PHONE_BOOST, MEDIA_FILES, BATTER_SAVER,
 * FLOAT_GUIDE, WIDGET_GUIDE.
 */
fun buildResultList(
    resultType: String,
    isFromMainActivity: Boolean,
    showWidgetGuide: Boolean,
    showFloatCard: Boolean
): MutableList<String> {
    val list: MutableList<String> = mutableListOf<String>()
    // Only the battery, junk and fallback branches use this first slot: it holds CPU_COOLER when
    // the caller came from the main activity and PHONE_BOOST otherwise.
    val typeHead = if (isFromMainActivity) ResultFun.CPU_COOLER.name else ResultFun.PHONE_BOOST.name
    when (resultType) {
        // Boost and cooler results share a branch that never uses typeHead, so neither of these
        // two features is suggested after the other.
        ResultFun.PHONE_BOOST.name,
        ResultFun.CPU_COOLER.name -> {
            list.add(ResultFun.BATTER_SAVER.name)
            list.add(ResultFun.MEDIA_FILES.name)
            list.add(ResultFun.JUNK_CLEAN.name)
        }

        ResultFun.BATTER_SAVER.name -> {
            list.add(typeHead)
            list.add(ResultFun.MEDIA_FILES.name)
            list.add(ResultFun.JUNK_CLEAN.name)
        }

        ResultFun.JUNK_CLEAN.name -> {
            list.add(typeHead)
            list.add(ResultFun.MEDIA_FILES.name)
            list.add(ResultFun.BATTER_SAVER.name)
        }

        else -> {
            // Any other name lands here, including MEDIA_FILES and strings that match no
            // ResultFun, so an unknown type still yields three suggestions.
            list.add(typeHead)
            list.add(ResultFun.JUNK_CLEAN.name)
            list.add(ResultFun.BATTER_SAVER.name)
        }
    }
    // Guide entries always follow the three base suggestions, float before widget, whatever the
    // parameter order.
    if (showFloatCard) {
        list.add(ResultFun.FLOAT_GUIDE.name)
    }
    if (showWidgetGuide) {
        list.add(ResultFun.WIDGET_GUIDE.name)
    }
    return list
}

/**
 * Calling this consumes the one-time guide flags, so two calls in a row can return different card
 * counts. Each name from buildResultList maps to at most one card in list order. A name with no
 * matching branch is skipped silently because neither when has an else.
 */
fun buildResultItems(
    isCompleteTheme: Boolean,
    ctx: Context,
    resultType: String,
    isFromMainActivity: Boolean
): MutableList<BadStrings> {
    val items: MutableList<BadStrings> = mutableListOf<BadStrings>()
    // slot4 is shared cache state, so the flag writes below are visible to every later caller.
    val t4 = ResultCache.slot4
    // Each guide card is offered only once; mark it as shown right away.
    val showWidget = t4.widgetGuideShown == false
    val showFloat = t4.floatGuideShown == false
    if (showWidget) { t4.widgetGuideShown = true }
    if (showFloat) { t4.floatGuideShown = true }
    // The flags were read before being set to true, so this call still gets the guide cards while
    // every later call sees them as already shown.
    val functions = buildResultList(resultType, isFromMainActivity, showWidget, showFloat)

    // Themed cards carry a left image, a background image and a text colour but no button text.
    // Only the five core features also pass a description.
    if (isCompleteTheme) {
        for (item in functions) {
            when (item) {
                ResultFun.JUNK_CLEAN.name -> {
                    val title = ctx.getString(R.string.function_junk_clean)
                    val desc = ctx.getString(R.string.junk_sub)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_junk)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_junk2)
                    val color = ContextCompat.getColor(ctx, R.color.color_6D21EF)
                    // title and desc are passed by position; the images and colour are passed by
                    // name so the button argument keeps its default.
                    items.add(BadStrings(title, desc, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.PHONE_BOOST.name -> {
                    val title = ctx.getString(R.string.function_phone_boost)
                    val desc = ctx.getString(R.string.phone_sub)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_boost)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_boost2)
                    val color = ContextCompat.getColor(ctx, R.color.color_0C5BFD)
                    items.add(BadStrings(title, desc, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.CPU_COOLER.name -> {
                    val title = ctx.getString(R.string.function_cpu_cooler)
                    val desc = ctx.getString(R.string.temp_sub)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_cpu)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_cpu2)
                    val color = ContextCompat.getColor(ctx, R.color.color_E44833)
                    items.add(BadStrings(title, desc, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.BATTER_SAVER.name -> {
                    val title = ctx.getString(R.string.function_battery_saver)
                    val desc = ctx.getString(R.string.bat_sub)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_battery)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_battery2)
                    val color = ContextCompat.getColor(ctx, R.color.color_E33365)
                    items.add(BadStrings(title, desc, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.MEDIA_FILES.name -> {
                    val title = ctx.getString(R.string.function_large_files)
                    val desc = ctx.getString(R.string.file_sub)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_file)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_file2)
                    val color = ContextCompat.getColor(ctx, R.color.color_009E5B)
                    items.add(BadStrings(title, desc, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                // No description is passed here, so BadStrings falls back to its own default for
                // that field.
                ResultFun.DEEP_BOOST.name -> {
                    val title = ctx.getString(R.string.deep_acceleration)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_boost)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_deep_boost)
                    val color = ContextCompat.getColor(ctx, R.color.color_0C5BFD)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.DEEP_CLEAN.name -> {
                    val title = ctx.getString(R.string.tool_deep_clean)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_battery)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_deep_clean)
                    val color = ContextCompat.getColor(ctx, R.color.color_E33365)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.NET_SPEED.name -> {
                    val title = ctx.getString(R.string.tool_app_wifi)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_file)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_network_speed)
                    val color = ContextCompat.getColor(ctx, R.color.color_009E5B)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.PRI_VAULT.name -> {
                    val title = ctx.getString(R.string.tool_app_privacy)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_junk)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_privacy)
                    val color = ContextCompat.getColor(ctx, R.color.color_6D21EF)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.APP_MAN.name -> {
                    val title = ctx.getString(R.string.tool_app_man)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_boost)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_app_uninstall)
                    val color = ContextCompat.getColor(ctx, R.color.color_0C5BFD)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.YOUTUBE_CLEAN.name -> {
                    val title = ctx.getString(R.string.tool_youtube_clean)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_cpu)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_youtube_clean)
                    val color = ContextCompat.getColor(ctx, R.color.color_E44833)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                // Both guide cards reuse the cooler's left image and colour and differ only in the
                // background image.
                ResultFun.FLOAT_GUIDE.name -> {
                    val title = ctx.getString(R.string.magic_ball)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_cpu)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_magic)
                    val color = ContextCompat.getColor(ctx, R.color.color_E44833)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }

                ResultFun.WIDGET_GUIDE.name -> {
                    val title = ctx.getString(R.string.widget)
                    val imgL = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_cpu)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_img_finish_widget)
                    val color = ContextCompat.getColor(ctx, R.color.color_E44833)
                    items.add(BadStrings(title, imgL = imgL, bgImgR = imgR, textColor = color))
                }
            }
        }
    } else {
        // Plain cards pass title, description, button label and a single right image, with no tint
        // colour.
        for (item in functions) {
            when (item) {
                ResultFun.JUNK_CLEAN.name -> {
                    val title = ctx.getString(R.string.function_junk_clean)
                    val desc = ctx.getString(R.string.junk_sub)
                    val btn = ctx.getString(R.string.clean)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_residual_file)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.PHONE_BOOST.name -> {
                    val desc: CharSequence
                    // The fraction is scaled to a whole percent by truncation, e.g. 0.437 becomes
                    // 43. Any Throwable from the memory read yields 0, which selects the static
                    // description below.
                    val boostPercent = try { (com.bribeza.cleaner.util.BadStrings.memoryUsage() * 100).toInt() } catch (t: Throwable) { 0 }
                    // At 40 or more the card quotes the live figure, e.g. "43%" formatted into
                    // format_ram_usage_up. At 39 or below the generic phone_sub text is used.
                    if (boostPercent >= 40) {
                        // The format result is parsed as HTML in compact mode, so markup inside
                        // the string resource can style the inserted value.
                        desc = HtmlCompat.fromHtml(
                            java.lang.String.format(ctx.getString(R.string.format_ram_usage_up), "$boostPercent%"),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        desc = ctx.getString(R.string.phone_sub)
                    }
                    val title = ctx.getString(R.string.function_phone_boost)
                    val btn = ctx.getString(R.string.text_boost)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_comrade_boost)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.CPU_COOLER.name -> {
                    val desc: CharSequence
                    // The threshold check uses the value as read, before any unit conversion. A
                    // reading of 35 therefore shows temp_sub whatever unit is chosen.
                    var cpuTemp = RequestProcess.lastCpuTemperature()
                    if (cpuTemp >= 36) {
                        val unit = com.bribeza.cleaner.repository.data.cache.EntersPromise.temperatureUnitSymbol()
                        // Conversion happens only when the symbol string equals this exact
                        // literal. Any other symbol shows the unconverted number followed by that
                        // symbol.
                        if (unit == "\u00baF") { cpuTemp = TemperatureConverter.toFahrenheit(cpuTemp).toInt() }
                        desc = HtmlCompat.fromHtml(
                            java.lang.String.format(ctx.getString(R.string.format_cpu_temperature_reach), "$cpuTemp$unit"),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        desc = ctx.getString(R.string.temp_sub)
                    }
                    val title = ctx.getString(R.string.function_cpu_cooler)
                    val btn = ctx.getString(R.string.text_cool_down)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_comrade_cpu)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.BATTER_SAVER.name -> {
                    // The cast is unchecked, so a null service here would throw.
                    val usageManager = ctx.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val endTime = System.currentTimeMillis()
                    // Apps used within the last five hours.
                    val startTime = endTime - 1000 * 60 * 60 * 5L
                    // Daily buckets can begin before startTime, so entries are filtered again on
                    // lastTimeUsed. distinct counts a package once even if it appears in several
                    // buckets. Without usage-access permission, queryUsageStats returns an empty
                    // list and the count is 0.
                    val count = usageManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime)
                        .filter { it.lastTimeUsed >= startTime }
                        .map { it.packageName }
                        .distinct()
                        .size
                    // With count 0 the generic bat_sub text is shown. With count 3 the string "3"
                    // is formatted into format_apps_are_power and parsed as HTML.
                    val desc: CharSequence = if (count > 0) {
                        HtmlCompat.fromHtml(
                            java.lang.String.format(ctx.getString(R.string.format_apps_are_power), "$count"),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        ctx.getString(R.string.bat_sub)
                    }
                    val title = ctx.getString(R.string.function_battery_saver)
                    val btn = ctx.getString(R.string.optimize)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_comrade_battery)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                // The remaining plain cards use only fixed resource text, with no device readings.
                ResultFun.MEDIA_FILES.name -> {
                    val title = ctx.getString(R.string.function_large_files)
                    val desc = ctx.getString(R.string.file_sub)
                    val btn = ctx.getString(R.string.text_manage)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_media_files)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.DEEP_BOOST.name -> {
                    val title = ctx.getString(R.string.deep_acceleration)
                    val desc = ctx.getString(R.string.deep_boost_sub)
                    val btn = ctx.getString(R.string.free_up)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_deepboost)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.DEEP_CLEAN.name -> {
                    val title = ctx.getString(R.string.tool_deep_clean)
                    val desc = ctx.getString(R.string.deep_clean_sub)
                    val btn = ctx.getString(R.string.scan)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_deepclean)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.NET_SPEED.name -> {
                    val title = ctx.getString(R.string.tool_app_wifi)
                    val desc = ctx.getString(R.string.net_sub)
                    val btn = ctx.getString(R.string.text_try)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_network_speed)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.PRI_VAULT.name -> {
                    val title = ctx.getString(R.string.tool_app_privacy)
                    val desc = ctx.getString(R.string.privacy_sub)
                    val btn = ctx.getString(R.string.text_try)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_privacy_vault)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.APP_MAN.name -> {
                    val title = ctx.getString(R.string.tool_app_man)
                    val desc = ctx.getString(R.string.app_man_sub)
                    val btn = ctx.getString(R.string.text_uninstall_caps)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_app_uninstall)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.YOUTUBE_CLEAN.name -> {
                    val title = ctx.getString(R.string.tool_youtube_clean)
                    val desc = ctx.getString(R.string.youtube_sub)
                    val btn = ctx.getString(R.string.text_clean)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_youtube_clean)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.FLOAT_GUIDE.name -> {
                    val title = ctx.getString(R.string.magic_ball)
                    val desc = ctx.getString(R.string.boost_phone)
                    val btn = ctx.getString(R.string.text_try_now)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_ball_blue)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }

                ResultFun.WIDGET_GUIDE.name -> {
                    val title = ctx.getString(R.string.widget)
                    val desc = ctx.getString(R.string.optimize_phone)
                    val btn = ctx.getString(R.string.text_try_now)
                    val imgR = ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_quick_tool)
                    items.add(BadStrings(title, desc, btn, bgImgR = imgR))
                }
            }
        }
    }
    // The list has one card per recognised name, in the order buildResultList produced them.
    return items
}

/**
 * Matching is done against strings resolved from ctx at call time, so the key depends on the
 * context's current locale. A title in another language, or any unmatched text, returns an empty
 * string.
 */
fun resultTypeKey(
    resultType: String,
    ctx: Context,
): String {
    // Branch conditions are not constants: each one calls getString in turn until one equals
    // resultType. If two resources resolve to the same text, the earlier branch wins. For example,
    // a resultType equal to the function_phone_boost text returns "boost".
    return when(resultType) {
        ctx.getString(R.string.function_battery_saver) ->"bat"
        ctx.getString(R.string.function_phone_boost) -> "boost"
        ctx.getString(R.string.function_cpu_cooler) -> "cooler"
        ctx.getString(R.string.function_large_files) -> "fman"
        ctx.getString(R.string.function_junk_clean) -> "clean"
        ctx.getString(R.string.deep_acceleration) -> "dpboost"
        ctx.getString(R.string.tool_deep_clean) -> "dpclean"
        ctx.getString(R.string.function_similar_images) -> "simg"
        ctx.getString(R.string.tool_youtube_clean) -> "youtube_clean"
        ctx.getString(R.string.function_battery_usage) -> "bat_rank"
        ctx.getString(R.string.tool_game_boost) -> "game_boost"
        else -> {
            ""
        }
    }
}
