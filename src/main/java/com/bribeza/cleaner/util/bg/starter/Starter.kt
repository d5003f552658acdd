package com.bribeza.cleaner.util.bg.starter

import android.content.Context
import android.content.Intent

interface Starter {
    fun start(context: Context, intent: Intent)
    fun isEnabled(): Boolean
}
