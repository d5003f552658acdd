/*
 * Builds a SkeletonSwitcher for a root view by inflating one state view per code that a
 * StateViewFactory lists, keyed by code in a SparseArray. The factory comes from the create
 * argument, or else from a shared factory that setStateViewFactory replaces and defaultFactory
 * fills lazily with DefaultStateViewFactory.
 */
package com.bribeza.view.skeleton

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

object SkeletonManager {

    @Volatile
    private var cachedFactory: StateViewFactory? = null
    private fun defaultFactory(): StateViewFactory {
        // Setting null through setStateViewFactory makes the next call here create a fresh default
        // factory.
        if (cachedFactory == null) {
            cachedFactory = DefaultStateViewFactory()
        }
        return cachedFactory!!
    }

    /**
     * 设置默认的状态视图工厂
     */
    fun setStateViewFactory(factory: StateViewFactory?) {
        cachedFactory = factory
    }

    @JvmOverloads
    fun create(rootView: View, stateView: StateViewFactory? = null): SkeletonSwitcher {
        val parent = rootView.parent
        val parentViewGroup = if (parent == null) {
            null
        } else {
            // The parent only serves as the inflation container for layout params; no state view
            // is added to it here.
            parent as ViewGroup
        }
        val context = rootView.context
        val views = SparseArray<View>()
        val factory = stateView ?: defaultFactory()
        //加载所有状态视图
        for (state in factory.viewStates()) {
            // Every listed state is inflated up front, at creation, not when it is first shown.
            views.put(state, factory.createStateView(context, parentViewGroup, state))
        }
        return SkeletonSwitcher.Builder(rootView).withViews(views).build()
    }

    /**
     * @example 实现该接口，自定义状态页面
     */
    interface StateViewFactory {
        /**
         * 需要切换页面的样式，默认5种：加载/空数据/错误/无网络/无权限
         */
        fun viewStates(): List<Int> = ViewState.viewStates()

        /**
         * 对应样式的布局文件
         * @param context Context
         * @param container ViewGroup
         * @param viewState Int
         * @return View
         */
        fun createStateView(context: Context, container: ViewGroup?, viewState: Int): View
    }

}
