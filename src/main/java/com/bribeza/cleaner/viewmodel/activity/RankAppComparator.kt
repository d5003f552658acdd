/*
 * Ranks DeleteHockey items by comparing the EstonianTone() results computed with each argument as
 * the with receiver.
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.EstonianTone

@Suppress("UNCHECKED_CAST")
class RankAppComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        with(o1 as DeleteHockey) {
            val value1 = EstonianTone()
            with(o2 as DeleteHockey) {
                val value2 = EstonianTone()
                // compareValues places a null result before any non-null one.
                return compareValues(value1, value2)
            }
        }
    }
}
