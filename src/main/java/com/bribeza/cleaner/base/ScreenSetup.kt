package com.bribeza.cleaner.base

import android.os.Bundle

/**
 * 一个用于初步化的规范接口
 * * Fragment onViewCreate
 *
 * * Activity onCreate
 *
 * * 等初始化完成后，开始初始化数据
 */
interface ScreenSetup {

    /**
     * 初始化View和数据
     *
     * * Fragment onViewCreate
     *
     * * Activity onCreate
     */
    fun initViews(savedInstanceState: Bundle?)

    /**
     * 设置事件
     *
     * * Fragment只有在onResume时才调用
     *
     * * Activity onCreate
     */
    fun setupListeners()
}
