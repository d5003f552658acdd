package com.bribeza.cleaner.model

import android.content.Context

// The names the result screen uses for its suggestion cards and their report keys.

typealias FunctionCard = BadStrings

object FunctionMapper {
    /** The short report name of a function title ("boost", "clean", ...), or "" for others. */
    fun toReportName(function: String, context: Context): String = resultTypeKey(function, context)
}

/** The suggestion cards under the result screen for the function just finished. */
object ResultCards {
    fun DiphthongHelper(
        isCompleteTheme: Boolean,
        ctx: Context,
        resultType: String,
        isFromMainActivity: Boolean
    ): MutableList<BadStrings> = buildResultItems(isCompleteTheme, ctx, resultType, isFromMainActivity)
}

// The names the deep boost screen uses for the rows of its app list.

typealias AppItem = AppManBean

typealias HeaderItem = AppTitleBean

/** The list's section title; isScanning shows its progress while the apps load. */
fun HeaderItem(title: String, isScanning: Boolean) = AppTitleBean(title = title, loading = isScanning)

/** The deep boost item collector's names for the app rows and the title rows. */
typealias JunkFile = AppManBean

typealias ScanGroup = AppTitleBean

/** A permission row of the permission manager list. */
typealias AbbreviationSpouse = PerManBean
