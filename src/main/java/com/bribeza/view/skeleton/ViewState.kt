/*
 * Integer codes for the five state views, with viewStates returning them in order as the default
 * list a StateViewFactory inflates.
 */
package com.bribeza.view.skeleton

object ViewState {

    /**
     * 加载中状态表示
     */
    const val LOADING: Int = 0

    /**
     * 数据为空状态表示
     */
    const val EMPTY: Int = 1

    /**
     * 加载错误状态表示
     */
    const val ERROR: Int = 2

    /**
     * 无网络状态表示
     */
    const val NO_INTERNET: Int = 3

    /**
     * 无权限状态表示
     */
    const val NO_PERMISSION: Int = 4

    fun viewStates(): List<Int> = mutableListOf(LOADING, EMPTY, ERROR, NO_INTERNET, NO_PERMISSION)

}
