/*
 * Forwards process broadcasts to the fragment: a kill_process_ok start action reports a finished
 * kill, and white_list_ok starts a kill pass. A null intent, other actions and other start actions
 * are ignored.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ProcessResultReceiver(private val fragment: PhoneCheckFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (intent.action) {
                "com.video.cleaner.android.intent.notify.main.process" -> {
                    // A missing extras bundle gives null here, which matches neither branch.
                    when (intent.extras?.getString("start_action")) {
                        "kill_process_ok" -> {
                            fragment.killProcessOk()
                        }
                        "white_list_ok" -> {
                            fragment.startKillProcess()
                        }
                    }
                }
            }
        }
    }
}
