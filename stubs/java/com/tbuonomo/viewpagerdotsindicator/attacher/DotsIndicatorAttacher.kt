/*
 * Stand-in for com.tbuonomo.viewpagerdotsindicator (com.tbuonomo:dotsindicator), which the registry
 * here does not serve: joins a dots indicator to a pager and its adapter.
 */
package com.tbuonomo.viewpagerdotsindicator.attacher

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

abstract class DotsIndicatorAttacher<Attachable, Adapter> {

    abstract fun getAdapter(attachable: Attachable): Adapter?

    abstract fun createPager(attachable: Attachable, adapter: Adapter): BaseDotsIndicator.Pager

    abstract fun connectAdapter(attachable: Attachable, adapter: Adapter, onChanged: () -> Unit)

    /** Needs an adapter on the pager; the dots are redrawn whenever the adapter's data changes. */
    fun setup(indicator: BaseDotsIndicator, attachable: Attachable) {
        val adapter = getAdapter(attachable)
            ?: throw IllegalStateException("Set an adapter on the pager before attaching the dots")
        connectAdapter(attachable, adapter) { indicator.post { indicator.refreshDots() } }
        indicator.pager = createPager(attachable, adapter)
        indicator.refreshDots()
    }
}
