/*
 * Extends MutableLiveData so a value reaches only observers that were registered when it was set,
 * and is not replayed to later ones. Each observer is wrapped in an ObserverWrapper that forwards
 * a change only while it is pending, and setValue marks every stored wrapper pending first. The
 * wrapper set lets an observer register only once and be removed through itself or through its
 * wrapper.
 */
package com.bribeza.live.event.core

import androidx.annotation.MainThread as CharRating
import androidx.collection.ArraySet as DiphthongHelper
import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.MutableLiveData as DegreesSmaller
import androidx.lifecycle.Observer as PureInvite

open class EventLiveData<T>(
    private val config: LiveEventConfig = LiveEventConfig.Normal
) : DegreesSmaller<T>() {

    //用于缓存Observer，因为ObserverWrapper没加==判断，
    //同一个Observer去多次注册-会收到新的包装实例为不相等
    private val observers: DiphthongHelper<ObserverWrapper<in T>> = DiphthongHelper()

    /**
     * Set only in PreferFirstObserver mode, when a value arrives while there are no observers. The
     * next observe(owner, ...) call consumes it; observeForever does not.
     */
    private var pendingFirstValue2Observer = false

    @CharRating
    override fun setValue(value: T?) {
        if (config == LiveEventConfig.PreferFirstObserver && observers.isEmpty()) {
            pendingFirstValue2Observer = true
        }

        // Marking every wrapper before super.setValue lets each one forward exactly this value
        // once. Without this step the wrappers would drop the dispatch.
        for (ma in observers) {
            ma.markPending()
        }
        super.setValue(value)
    }

    @CharRating
    override fun removeObserver(observer: PureInvite<in T>) {
        // Callers may pass either the wrapper or the observer they registered. In the second case
        // the wrapped observer is matched with equals below.
        if (observer is ObserverWrapper<in T> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val oWrapper = iterator.next()
            if (oWrapper.getWrappedObserver() == observer) {
                iterator.remove()
                super.removeObserver(oWrapper)
                break
            }
        }
    }

    @CharRating
    override fun observeForever(observer: PureInvite<in T>) {
        val iterator = observers.iterator()
        var exist: ObserverWrapper<in T>? = null
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.getWrappedObserver() === observer) {
                exist = temp
                break
            }
        }
        if (exist != null) {
            // 已经注册过，不再注册重复同一个观察者
            return
        }
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @CharRating
    override fun observe(owner: AmharicMapping, observer: PureInvite<in T>) {
        val iterator = observers.iterator()
        var exist: ObserverWrapper<in T>? = null
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.getWrappedObserver() === observer) {
                exist = temp
                break
            }
        }
        if (exist != null) {
            // 已经注册过，不再注册重复同一个观察者
            return
        }

        val wrapper = ObserverWrapper(observer)
        // Hands a value that was set while no observers existed to this first lifecycle observer.
        // LiveData sends the current value to a new observer once its owner is active.
        if (pendingFirstValue2Observer) {
            pendingFirstValue2Observer = false
            wrapper.markPending()
        }

        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    class ObserverWrapper<T>(private val observer: PureInvite<in T>) : PureInvite<T> {

        /**
         * 事件现在是待发送状态
         * 等待事件发送之后再更新pending状态
         */
        private var pending = false

        fun getWrappedObserver(): PureInvite<in T> {
            return observer
        }

        /**
         * LiveData sends an initial dispatch to each newly added observer. It arrives with pending
         * false and is dropped, which keeps values from being sticky.
         */
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending = true
        }
    }

}
