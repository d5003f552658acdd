package com.bribeza.cleaner.ui.activity

import android.content.Context
import com.bribeza.cleaner.databinding.ActivityPerManBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.EstonianTone
import com.bribeza.cleaner.model.PerManBean
import com.bribeza.cleaner.ui.activity.common.TranslucentRequestActivity
import com.bribeza.cleaner.viewmodel.fragment.PerViewModel

// The names PerManActivity uses for its views, rows and permission steps.

internal val ActivityPerManBinding.TrimmingTurkish_3 get() = bottomSpace
internal val ActivityPerManBinding.TryNotifies get() = tvOneClick
internal val ActivityPerManBinding.DirectionAzerbaijani get() = tvNum

internal val LayoutToolbarCenterTitleBinding.SonSubgroups get() = back

/** A permission row: granted or not, and its name (the key of the permission steps; title is the text shown). */
internal fun PerManBean.EntersPromise() = allow
internal fun PerManBean.ExactProlog() = name

/** The permission the user picked in the list. */
internal fun PerViewModel.BadStrings() = nameFlow

internal fun TranslucentRequestActivity.Companion.DeleteHockey(context: Context, permission: String) =
    start(context, permission)

/** The checks and settings pages of the permission chain: notification, window, file, data, set, auto start. */
internal fun EstonianTone.SonSubgroups(context: Context) = buildPermissionItems(context)
internal fun EstonianTone.BadStrings(context: Context, name: String) = openPermissionPage(context, name)
internal fun EstonianTone.SetsSubtracting() = hasAllFilesOrStoragePermission()
internal fun EstonianTone.LowercaseRename(context: Context) = hasUsageStatsPermission(context)
internal fun EstonianTone.AbbreviationSpouse(context: Context) = canWriteSettings(context)
internal fun EstonianTone.EntersPromise(context: Context) = openOverlaySettings(context)
internal fun EstonianTone.DirectionAzerbaijani(context: Context) = openAllFilesAccess(context)
internal fun EstonianTone.TrimmingTurkish(context: Context) = openUsageAccess(context)
internal fun EstonianTone.FieldTennis(context: Context) = openWriteSettings(context)
internal fun EstonianTone.DiphthongHelper(context: Context) = openAutoStart(context)
internal fun EstonianTone.ExactProlog(context: Context) = openAutoStart(context)
