package com.bribeza.cleaner.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Same flow as BaseDialogFragment. setupListeners runs once, on the first onResume after
 * onViewCreated, because shouldLoad always returns true.
 */
abstract class BaseFragment : Fragment, ScreenSetup {

    protected constructor() : super()

    protected constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var rootView: View? = null

    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initViews(savedInstanceState)
    }

    fun shouldLoad(): Boolean {
        return true
    }

    private fun loadIfNeeded() {
        val rootView = rootView
        if (rootView != null) {
            if (firstLoad) {
                setupListeners()
                firstLoad = false
            } else if (!shouldLoad()) {
                setupListeners()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadIfNeeded()
    }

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

    open fun RequestProcess(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initUi(savedInstanceState: Bundle?) {}

    open fun init(savedInstanceState: Bundle?) {}

    open fun onInit(savedInstanceState: Bundle?) {}

    open fun onInitialize(savedInstanceState: Bundle?) {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    override fun setupListeners() {
        LowercaseRename()
        initListener()
        initData()
        initFlows()
        initObserver()
        onRefreshData()
    }

    open fun LowercaseRename() {}

    open fun initListener() {}

    open fun initData() {}

    open fun initFlows() {}

    open fun initObserver() {}

    open fun onRefreshData() {}
}
