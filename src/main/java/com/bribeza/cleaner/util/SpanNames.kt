/*
 * Forwards span, inset and BadStrings calls to this package's helpers under other names, with no
 * logic of its own. The SpannableStringBuilder functions either append text with spans through
 * appendWithSpans or hand the text to setSpansOnMatch. The View functions pick a top or bottom
 * inset as padding or margin. The BadStrings functions read the CPU and memory figures.
 */
package com.bribeza.cleaner.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

// Span, inset, memory and text helpers under the names the screens write.

object AmharicMapping {
    /**
     * JvmStatic lets Java call these as static methods, with the builder passed first instead of
     * as the receiver.
     */
    @JvmStatic
    fun SonSubgroups(
        builder: SpannableStringBuilder,
        text: CharSequence,
        vararg what: Any?,
        flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    ) = builder.appendWithSpans(text, *what, flags = flags)

    @JvmStatic
    fun TrimmingTurkish(
        builder: SpannableStringBuilder,
        text: CharSequence,
        vararg what: Any?,
        flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    ) = builder.setSpansOnMatch(text, *what, flags = flags)
}

fun SpannableStringBuilder.SonSubgroups(text: CharSequence, vararg what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    appendWithSpans(text, *what, flags = flags)

/**
 * JvmName is needed because vararg Any? and Array<Any?> both compile to Object[], so the two
 * overloads would otherwise clash on the JVM. This variant returns the builder itself through
 * apply.
 */
@JvmName("SonSubgroupsArray")
fun SpannableStringBuilder.SonSubgroups(text: CharSequence, whatArray: Array<Any?>, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    apply { appendWithSpans(text, whatArray, flags) }

fun SpannableStringBuilder.DeleteHockey(text: CharSequence, vararg what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    appendWithSpans(text, *what, flags = flags)

@JvmName("DeleteHockeyArray")
fun SpannableStringBuilder.DeleteHockey(text: CharSequence, whatArray: Array<Any?>, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    apply { appendWithSpans(text, whatArray, flags) }

fun SpannableStringBuilder.TrimmingTurkish(text: CharSequence, vararg what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    setSpansOnMatch(text, *what, flags = flags)

fun View.DegreesSmaller(enabled: Boolean) = applyTopInsetMargin(enabled)

fun View.ExpansionVersion(enabled: Boolean) = applyBottomInsetPadding(enabled)

fun View.SiteSubject(enabled: Boolean) = applyTopInsetPadding(enabled)

/**
 * Returns the receiver itself, so callers can chain BadStrings calls through this name.
 */
val BadStrings.DeleteHockey: BadStrings get() = this

fun BadStrings.TrimmingTurkish() = getCpuLoad()

fun BadStrings.SonSubgroups() = getAvailableMemory()

fun BadStrings.FieldTennis() = getTotalMemory()

fun BadStrings.DeleteHockey() = getAvailableMemoryGb()

fun String.SonSubgroups() = containsSpecialChar()
