/*
 * Emits true on comingUiFlow each time showComingUi is called. The emit is launched in
 * viewModelScope, so the call returns at once, and only current collectors receive the value.
 */
package com.bribeza.cleaner.viewmodel.fragment

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone

class ToolViewModel(application: Application) : SonSubgroups(application) {

    val comingUiFlow = EstonianTone<Boolean>()

    fun showComingUi() {
        viewModelScope.launch {
            comingUiFlow.emit(true)
        }
    }
}
