package com.bribeza.view.skeleton

/**
 * 状态切换
 */
interface StateSwitcher {

    /**
     * Show view by passing in the state.
     *
     * @param viewState viewState
     */
    fun show(viewState: Int)

    /**
     * 继续原视图
     */
    fun hide()

    /**
     * 获取当前状态
     */
    val currentState: Int

    /**
     * 当前是否显示状态视图
     */
    val isShowing: Boolean
}
