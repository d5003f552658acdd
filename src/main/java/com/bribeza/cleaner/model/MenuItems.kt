/*
 * Builds lists of FeatureItem entries for several menus, each pairing a localized string resource
 * with, in most lists, a drawable loaded through ContextCompat. Every function reads resources
 * from the passed Context at call time, so each call returns new objects in the current locale and
 * nothing is cached or shared between calls. Entries appear in the order written here.
 * phoneBoostItems and cleanItems build a MutableList with apply, so callers may add or remove
 * entries, while the others return a read-only List.
 */
package com.bribeza.cleaner.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.video.cleaner.R

/**
 * Two entries, both with icons; ContextCompat.getDrawable returns a nullable Drawable, so
 * FeatureItem's icon parameter must accept null.
 */
fun privacyAndShareItems(context: Context) = listOf(
    FeatureItem(
        name = context.getString(R.string.privacy_policy),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_privacy)
    ),
    FeatureItem(
        name = context.getString(R.string.share_us),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_share)
    )
)

/**
 * Only names are passed, so each icon takes the default FeatureItem declares; the second entry
 * uses the feedback_ram_boost string.
 */
fun functionItems(context: Context) = listOf(
    FeatureItem(name = context.getString(R.string.function_junk_clean)),
    FeatureItem(name = context.getString(R.string.feedback_ram_boost)),
    FeatureItem(name = context.getString(R.string.function_cpu_cooler)),
    FeatureItem(name = context.getString(R.string.function_battery_saver)),
    FeatureItem(name = context.getString(R.string.function_large_files)),
    FeatureItem(name = context.getString(R.string.other))
)

/**
 * Four entries with icons; cleanItems repeats the last three names but uses different mipmap
 * icons.
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun phoneBoostItems(context: Context) = mutableListOf<FeatureItem>().apply {
    add(
        FeatureItem(
            name = context.getString(R.string.function_phone_boost),
            icon = ContextCompat.getDrawable(context, R.mipmap.sc_ic_phone_boost_normal)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_cpu_cooler),
            icon = ContextCompat.getDrawable(context, R.mipmap.sc_ic_cpu_cooler_normal)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_battery_saver),
            icon = ContextCompat.getDrawable(context, R.mipmap.sc_ic_battery_saver_normal)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_large_files),
            icon = ContextCompat.getDrawable(context, R.mipmap.sc_ic_album_files_normal)
        )
    )
}

/**
 * Four entries in fixed order: setting, rate us, feedback and about us.
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun hamburgerItems(context: Context) = listOf(
    FeatureItem(
        name = context.getString(R.string.setting),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_hamburger_setting)
    ),
    FeatureItem(
        name = context.getString(R.string.rate_us),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_hamburger_rate)
    ),
    FeatureItem(
        name = context.getString(R.string.feedback),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_hamburger_feedback)
    ),
    FeatureItem(
        name = context.getString(R.string.about_us),
        icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_hamburger_about)
    )
)

/**
 * Same shape as phoneBoostItems, but the first entry is junk clean and the icons come from the
 * xclean_ mipmaps.
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun cleanItems(context: Context) = mutableListOf<FeatureItem>().apply {
    add(
        FeatureItem(
            name = context.getString(R.string.function_junk_clean),
            icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_junk_clean)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_cpu_cooler),
            icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_cpu_cooler)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_battery_saver),
            icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_battery_saver)
        )
    )
    add(
        FeatureItem(
            name = context.getString(R.string.function_large_files),
            icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_large_file)
        )
    )
}
