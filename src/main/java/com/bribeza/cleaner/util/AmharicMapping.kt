/*
 * Extension functions that put spans on a SpannableStringBuilder. They either append text carrying
 * spans, or put spans on the first place where the text already appears. The vararg overloads copy
 * their arguments into an array, call the array versions and return the builder for chaining.
 */
package com.bribeza.cleaner.util

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * The first element decides the append: null appends plain text, anything else appends with that
 * span. Each later element is placed through setSpansOnMatch, which finds the first occurrence of
 * text anywhere in the builder. An empty array appends nothing.
 */
fun SpannableStringBuilder.appendWithSpans(
    text: CharSequence,
    whatArray: Array<Any?>,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
) {
    var startIndex = -1
    for (what in whatArray) {
        if (startIndex != -1) {
            this.setSpansOnMatch(text, arrayOf(what), flags)
        } else {
            if (what == null) {
                this.append(text)
            } else {
                this.append(text, what, flags)
            }
            // startIndex only marks that the append has happened. Its value is never used again.
            startIndex = this.indexOf(text.toString())
        }
    }
}

fun SpannableStringBuilder.setSpansOnMatch(
    text: CharSequence,
    whatArray: Array<Any?>,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
) {
    val startIndex = this.toString().indexOf(text.toString())
    val endIndex = startIndex + text.length
    // Returns without change when the text is not found, or when it is empty (start equals end).
    // Example: the builder holds "Total: 5" and text is "5", so the span covers 7 to 8.
    if (startIndex == -1 || startIndex >= endIndex || startIndex > this.length || endIndex > this.length) {
        return
    }
    for (what in whatArray) {
        this.setSpan(what, startIndex, endIndex, flags)
    }
}

/**
 * appendWithSpans with the spans written one by one; returns the builder for chained calls.
 */
fun SpannableStringBuilder.appendWithSpans(
    text: CharSequence,
    vararg what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = apply { appendWithSpans(text, arrayOf<Any?>(*what), flags) }

/**
 * setSpansOnMatch with the spans written one by one; returns the builder for chained calls.
 */
fun SpannableStringBuilder.setSpansOnMatch(
    text: CharSequence,
    vararg what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder = apply { setSpansOnMatch(text, arrayOf<Any?>(*what), flags) }
