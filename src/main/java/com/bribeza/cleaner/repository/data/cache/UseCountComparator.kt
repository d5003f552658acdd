/*
 * Orders FunUseTimeBean entries by ascending useCount, so pickRecommendedFunctionNames puts the
 * least-used first.
 */
package com.bribeza.cleaner.repository.data.cache

import com.bribeza.cleaner.repository.data.model.FunUseTimeBean

import java.util.Comparator

class UseCountComparator : Comparator<FunUseTimeBean> {
    override fun compare(a: FunUseTimeBean, b: FunUseTimeBean): Int =
        compareValues(a.useCount, b.useCount)
}
