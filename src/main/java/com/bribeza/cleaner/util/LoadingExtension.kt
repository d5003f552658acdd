/*
 * Wraps a flow so one state object, made when this wrapper is built, hears of collection start,
 * then completion, then any upstream throwable, which catch swallows.
 */
package com.bribeza.cleaner.util

import com.bribeza.view.skeleton.dialog.SonSubgroups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.showLoadingDialog(): Flow<T> {
    val loadingDialogState = SonSubgroups.DeleteHockey.DeleteHockey()
    return this.onStart {
        loadingDialogState.DeleteHockey()
    }.onCompletion {
        loadingDialogState.onComplete()
    }.catch { throwable ->
        loadingDialogState.SonSubgroups(throwable)
    }
}
