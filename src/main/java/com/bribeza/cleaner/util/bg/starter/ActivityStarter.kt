package com.bribeza.cleaner.util.bg.starter

import android.content.Context
import android.content.Intent

class ActivityStarter : Starter {

    override fun isEnabled(): Boolean {
        return true
    }

    override fun start(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
