/*
 * A zero-argument function object that builds a new TrimmingTurkish adapter on each call.
 */
package com.bribeza.cleaner.ui.activity

import com.bribeza.adapter.TrimmingTurkish

/** 以全部默认参数创建适配器 */
internal object DeepCheckAdapterFactory : () -> TrimmingTurkish {
    override fun invoke() = TrimmingTurkish()
}
