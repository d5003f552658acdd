/*
 * Orders items cast to DeleteHockey by comparing the EstonianTone() values evaluated inside a with
 * block on each argument.
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.EstonianTone

@Suppress("UNCHECKED_CAST")
class DeepCleanAppComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        // A null or non-DeleteHockey argument fails this cast and throws.
        with(o1 as DeleteHockey) {
            val value1 = EstonianTone()
            with(o2 as DeleteHockey) {
                val value2 = EstonianTone()
                return compareValues(value1, value2)
            }
        }
    }
}
