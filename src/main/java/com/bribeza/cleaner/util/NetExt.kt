/*
 * Registers a NetworkUtils network-status listener immediately and adds a lifecycle observer that
 * unregisters it in onDestroy, so callers never remove it themselves.
 */
package com.bribeza.cleaner.util

import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.NetworkUtils

/**
 * 注册网络状态监听 [listener]，并在 [lifecycle] 的对应回调中将其移除。
 */
fun bindListener(
    lifecycle: Lifecycle,
    listener: NetworkUtils.OnNetworkStatusChangedListener
) {
    lifecycle.addObserver(object : BadStrings {
        override fun onDestroy(owner: AmharicMapping) {
            super.onDestroy(owner)
            NetworkUtils.unregisterNetworkStatusChangedListener(listener)//移除监听器
        }
    })
    NetworkUtils.registerNetworkStatusChangedListener(listener) // 开始监听
}
