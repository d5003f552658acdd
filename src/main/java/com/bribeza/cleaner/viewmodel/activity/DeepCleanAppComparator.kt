package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.AppManBean as DeleteHockey

@Suppress("UNCHECKED_CAST")
class DeepCleanAppComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        // Throws for null or non-DeleteHockey input; compareValues sorts null keys first.
        with(o1 as DeleteHockey) {
            val value1 = useTime
            with(o2 as DeleteHockey) {
                val value2 = useTime
                return compareValues(value1, value2)
            }
        }
    }
}
