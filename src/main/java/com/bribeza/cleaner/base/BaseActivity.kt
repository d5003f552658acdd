/*
 * Gives the app's activities a shared startup order and offline handling. onCreate calls preInit,
 * initViews and setupListeners in that order and then registers this activity's network listener,
 * which onDestroy unregisters. While the listener is registered, a disconnect adds a
 * NoNetDialogFragment to every open ScreenSetup activity, and a reconnect dismisses it. onResume
 * and onDestroy both call resetState.
 */
package com.bribeza.cleaner.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.NetworkUtils
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.ui.fragment.common.NoNetDialogFragment

abstract class BaseActivity : LocalizationActivity, ScreenSetup {

    protected constructor() : super()

    protected constructor(@androidx.annotation.LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private val networkListener = NetworkListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit()
        initViews(savedInstanceState)
        setupListeners()
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        resetState()
    }

    override fun onResume() {
        super.onResume()
        // The listener reports only changes, so a screen resumed while already offline gets its
        // dialog here.
        if (!NetworkUtils.isConnected()) {
            networkListener.onDisconnected()
        }
        resetState()
    }

    open fun preInit() {}

    open fun resetState() {
        CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling = false
    }

    private class NetworkListener : NetworkUtils.OnNetworkStatusChangedListener {

        override fun onDisconnected() {
            val activities = com.blankj.utilcode.util.ActivityUtils.getActivityList()
            // Every BaseActivity registers its own listener, and each listener walks all
            // activities from the most recent to the oldest, so one disconnect can reach an
            // activity several times; the check for an existing NoNetDialogFragment keeps it to
            // one dialog.
            for (index in (0 until activities.size).reversed()) {
                val activity = activities[index]
                if (activity is FragmentActivity) {
                    if (activity is ScreenSetup) {
                        val manager = activity.supportFragmentManager
                        val hasNoNetDialog =
                            manager.fragments.any { it is NoNetDialogFragment }
                        if (!hasNoNetDialog) {
                            if (!activity.isFinishing) {
                                val fragment: Fragment = NoNetDialogFragment.newInstance()
                                // commitNowAllowingStateLoss adds the fragment at once, so a later
                                // pass sees it in fragments, and it does not throw when state is
                                // already saved.
                                manager.beginTransaction().add(fragment, fragment.toString())
                                    .commitNowAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }

        override fun onConnected(type: NetworkUtils.NetworkType?) {
            val activities = com.blankj.utilcode.util.ActivityUtils.getActivityList()
            for (index in (0 until activities.size).reversed()) {
                val activity = activities[index]
                if (activity is FragmentActivity) {
                    if (activity is ScreenSetup) {
                        val manager = activity.supportFragmentManager
                        val fragments = manager.fragments
                        // Dismisses every NoNetDialogFragment found, including any on finishing
                        // activities.
                        fragments.forEach { fragment ->
                            if (fragment is NoNetDialogFragment) {
                                fragment.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }
    }
}
