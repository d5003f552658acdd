package com.bribeza.cleaner.viewmodel.fragment

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.flow.MutableSharedFlow as DirectionAzerbaijani

class PerViewModel(application: Application): SonSubgroups(application) {
    val nameFlow: DirectionAzerbaijani<String> = kotlinx.coroutines.flow.MutableSharedFlow()

    /**
     * nameFlow.emit suspends, so it runs inside the coroutine that RequestProcess starts rather
     * than in the caller.
     */
    // The name the permission screen collects the selection by.
    fun BadStrings() = nameFlow

    fun selectOnePer(name: String) {
        viewModelScope.RequestProcess {
            nameFlow.emit(name)
        }
    }
}
