package com.bribeza.cleaner.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.DemoHybrid

import kotlin.jvm.functions.DeleteHockey
import kotlin.jvm.internal.Lambda

class DeepCheckDefaultFactoryLambda(val thisViewModels: ComponentActivity) :
    Lambda<DemoHybrid.SonSubgroups>(0),
    DeleteHockey<DemoHybrid.SonSubgroups> {
    /**
     * Returns the activity's default ViewModel factory on every call. Arity 0 matches invoke
     * taking no arguments.
     */
    override fun invoke(): DemoHybrid.SonSubgroups = thisViewModels.defaultViewModelProviderFactory
}
