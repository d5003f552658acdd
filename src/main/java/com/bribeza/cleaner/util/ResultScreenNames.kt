package com.bribeza.cleaner.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

// The names the result, deep boost and battery rank screens use for this package's helpers.

fun SpannableStringBuilder.appendSpans(
    text: CharSequence,
    vararg what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = appendWithSpans(text, *what, flags = flags)

/** The spans handed as one array, as the quick tool help screen writes them. */
@JvmName("appendSpanArray")
fun SpannableStringBuilder.appendSpans(
    text: CharSequence,
    what: Array<out Any?>,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = appendWithSpans(text, *what, flags = flags)

fun SpannableStringBuilder.appendStyled(
    text: CharSequence,
    vararg what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = appendWithSpans(text, *what, flags = flags)

fun SpannableStringBuilder.highlightValue(
    text: CharSequence,
    vararg what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = setSpansOnMatch(text, *what, flags = flags)

fun View.fitStatusBar(enabled: Boolean) = applyTopInsetPadding(enabled)

fun View.fitNavigationBar(enabled: Boolean) = applyBottomInsetPadding(enabled)

fun View.applyStatusBarPadding(enabled: Boolean) = applyTopInsetPadding(enabled)

fun View.applyNavBarPadding(enabled: Boolean) = applyBottomInsetPadding(enabled)

/** The number of a size text such as "1.5 GB" ("1.5"). */
fun String.toSizeNumber(): String = trim().takeWhile { it.isDigit() || it == '.' || it == ',' }

/** The unit of a size text such as "1.5 GB" ("GB"). */
fun String.toSizeUnit(): String = trim().dropWhile { it.isDigit() || it == '.' || it == ',' }.trim()

typealias RvItemShowHelper = ExactProlog

typealias CornerOutlineProvider = SetsSubtracting

/** The share of memory in use, from 0 to 1. */
object MemoryUtils {
    fun usedRatio(): Float = BadStrings.getMemoryUsage()
}

/** Memory figures in bytes. */
object MemoryInfoUtils {
    fun availMemory(): Long = BadStrings.getAvailableMemory()

    fun totalMemory(): Long = BadStrings.getTotalMemory()
}

/** Lifecycle callbacks that do nothing; subclasses override the events they need. */
open class ActivityLifecycleCallbacksZygote : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/** appendWithSpans written with the builder first, as the deep boost screen calls it. */
fun appendSpans(builder: SpannableStringBuilder, text: CharSequence, what: Array<Any>, flags: Int) =
    builder.appendWithSpans(text, arrayOf<Any?>(*what), flags)

/** Checks on number texts under the names the deep boost result uses. */
object NumberTextChecks {
    /** True when the text holds punctuation that is not part of a plain number. */
    fun SonSubgroups(text: String): Boolean = text.containsSpecialChar()
}

/** Bottom system-bar padding, under the name the battery rank and permission screens use. */
fun View.AbbreviationSpouse(enabled: Boolean) = applyBottomInsetPadding(enabled)

/** appendWithSpans with the spans in an Array<Any>, as the battery rank screen passes them. */
fun SpannableStringBuilder.DeleteHockey(text: CharSequence, what: Array<Any>, flags: Int) =
    appendWithSpans(text, arrayOf<Any?>(*what), flags)

/** Status-bar inset as top padding, under the name the media preview uses. */
fun View.applyMinPaddingSpace(top: Boolean) = applyTopInsetPadding(top)

/** Status-bar inset as top margin, under the name the media preview uses. */
fun View.applyMinMarginSpace(enabled: Boolean) = applyTopInsetMargin(enabled)

/** True for a path with a video file extension. */
fun String.isVideo(): Boolean = hasAbbreviationExtension()
