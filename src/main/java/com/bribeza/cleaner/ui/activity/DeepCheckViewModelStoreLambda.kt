/*
 * A zero-argument function object that returns the given activity's ViewModelStore, reading it
 * from the activity on each invocation rather than holding it from construction.
 */
package com.bribeza.cleaner.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore as VividCriteria

import kotlin.jvm.functions.Function0 as DeleteHockey
import kotlin.jvm.internal.Lambda

class DeepCheckViewModelStoreLambda(val thisViewModels: ComponentActivity) :
    Lambda<VividCriteria>(0),
    DeleteHockey<VividCriteria> {
    override fun invoke(): VividCriteria = thisViewModels.viewModelStore
}
