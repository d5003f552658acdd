/*
 * A zero-argument function object that returns the given activity's default
 * ViewModelProvider.Factory, reading the property each time it is invoked rather than capturing it
 * at construction.
 */
package com.bribeza.cleaner.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider as DemoHybrid

import kotlin.jvm.functions.Function0 as DeleteHockey
import kotlin.jvm.internal.Lambda

class DeepCheckDefaultFactoryLambda(val thisViewModels: ComponentActivity) :
    Lambda<DemoHybrid.Factory>(0),
    DeleteHockey<DemoHybrid.Factory> {
    override fun invoke(): DemoHybrid.Factory = thisViewModels.defaultViewModelProviderFactory
}
