/*
 * Holds the feedback form's fields and sends a feedback request on the IO dispatcher, discarding
 * both the result and any error.
 */
package com.bribeza.cleaner.viewmodel.fragment

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.flow.catch as ZincLatin

class SettingViewModel(application: Application): SonSubgroups(application) {
    /**
     * This stays -1 until an index is assigned.
     */
    var selectedIndex = -1
    var feedbackContact = ""
    var feedbackContent = ""

    fun postFeedBackToService(params: com.bribeza.cleaner.repository.data.request.SonSubgroups) {
        // The launch is tied to viewModelScope, so clearing the view model cancels an unfinished
        // send.
        viewModelScope.RequestProcess(Dispatchers.IO) {
            val repository = com.bribeza.cleaner.repository.data.source.repository.SonSubgroups.DiphthongHelper()
            // Errors and results are ignored
            repository.DeleteHockey(params).ZincLatin {
            }.collect {
            }
        }
    }
}
