/*
 * Orders FunUseTimeBean entries by ascending useCount for pickNextFunctionName; equal counts
 * compare as zero.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cleaner.repository.data.model.FunUseTimeBean

import java.util.Comparator

class UseCountSorter : Comparator<FunUseTimeBean> {
    override fun compare(lhs: FunUseTimeBean, rhs: FunUseTimeBean): Int =
        compareValues(lhs.useCount, rhs.useCount)
}
