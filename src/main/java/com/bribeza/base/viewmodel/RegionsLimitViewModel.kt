/*
 * Publishes two repository results to observers as LiveData: isAppEnable stores a status code in
 * enableState, and addWhitelist records success or failure in whitelistAdded. Each call runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.bribeza.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.repository.data.source.repository.Repository
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class RegionsLimitViewModel : ViewModel() {

    /**
     * Observers see -1 until a response or server error sets a code.
     */
    val enableState = MutableLiveData<Int>().apply { value = -1 }
    val whitelistAdded = MutableLiveData<Boolean>().apply { value = false }

    fun isAppEnable() {
        viewModelScope.launch {
            Repository.getInstance()
                .isAppEnable()
                .catch {
                    // Only server-side errors carry a state code; other failures leave the value unchanged
                    if (it is ResponseErrorException) {
                        enableState.value = it.state()
                    }
                }
                .collect { response ->
                    enableState.value = response.code
                }
        }
    }

    fun addWhitelist() {
        viewModelScope.launch {
            Repository.getInstance()
                .addWhitelist()
                .catch {
                    // Any failure sets false, not only server errors.
                    whitelistAdded.value = false
                }
                .collect {
                    // Each emitted value counts as success and its content is ignored.
                    whitelistAdded.value = true
                }
        }
    }

}
