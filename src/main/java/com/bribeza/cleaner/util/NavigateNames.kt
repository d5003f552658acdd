package com.bribeza.cleaner.util

import android.content.Context
import com.bribeza.cleaner.repository.data.model.ReportFunction

/** NavigateUtils under the names the screens write. */
val NavigateUtils.DeleteHockey: NavigateUtils get() = this

val NavigateUtils.DeleteHockey_4: NavigateUtils get() = this

fun NavigateUtils.TrimmingTurkish(context: Context, key: String, from: String) = navigateCleanFunction(context, key, from)

/** localizedName under the name the report screens write. */
object EntersPromise {
    @JvmStatic
    fun DeleteHockey(function: ReportFunction, context: Context) = function.localizedName(context)
}
