package com.bribeza.cleaner.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.bribeza.cleaner.base.weak.WeakDialog as DeleteHockey

/**
 * initViews runs when the view is created. setupListeners runs on the first onResume after that.
 */
abstract class BaseDialogFragment : DialogFragment, ScreenSetup {

    protected constructor() : super()

    protected constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var rootView: View? = null

    private var firstLoad = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DeleteHockey(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initViews(savedInstanceState)
    }

    fun shouldLoad(): Boolean {
        return true
    }

    /**
     * shouldLoad always returns true, so the else branch never calls setupListeners. Listeners are
     * set once per instance.
     */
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
