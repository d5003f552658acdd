package com.bribeza.cleaner.base

import android.os.Bundle

/** The set-up of BaseFragment and BaseDialogFragment, which share no base class. */
interface FragmentSetup : ScreenSetup {

    // The screens write their set-up and listener hooks under these names; initViews and
    // setupListeners run each of them, and a screen overrides the one it uses.
    override fun initViews(savedInstanceState: Bundle?) {
        RequestProcess(savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)
        initUi(savedInstanceState)
        init(savedInstanceState)
        onInit(savedInstanceState)
        onInitialize(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    fun RequestProcess(savedInstanceState: Bundle?) {}

    fun initView(savedInstanceState: Bundle?) {}

    fun initData(savedInstanceState: Bundle?) {}

    fun initUi(savedInstanceState: Bundle?) {}

    fun init(savedInstanceState: Bundle?) {}

    fun onInit(savedInstanceState: Bundle?) {}

    fun onInitialize(savedInstanceState: Bundle?) {}

    fun onViewCreated(savedInstanceState: Bundle?) {}

    override fun setupListeners() {
        LowercaseRename()
        initListener()
        initData()
        initFlows()
        initObserver()
        onRefreshData()
    }

    fun LowercaseRename() {}

    fun initListener() {}

    fun initData() {}

    fun initFlows() {}

    fun initObserver() {}

    fun onRefreshData() {}
}
