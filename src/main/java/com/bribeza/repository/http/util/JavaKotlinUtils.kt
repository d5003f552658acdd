/*
 * Adapts coroutine flows and background work for callers that pass a Runnable or an ErrorHandler
 * object. asLiveData runs the upstream flow on the given dispatcher and hands any upstream
 * exception to the handler on the main thread, which ends the stream. run launches work on one
 * shared scope.
 */
package com.bribeza.repository.http.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JavaKotlinUtils {

  private val scope = CoroutineScope(Dispatchers.Default)

  fun <T> asLiveData(
    flow: Flow<T>,
    errorHandler: ErrorHandler? = null,
    flowOnDispatcher: CoroutineDispatcher = Dispatchers.Default
  ): LiveData<T> {
    return flow.flowOn(flowOnDispatcher)
      .catch {
        // Errors are reported on the main thread
        withContext(Dispatchers.Main) { errorHandler?.onError(it) }
      }.asLiveData()
  }

  fun run(
    runnable: Runnable?,
    flowOnDispatcher: CoroutineDispatcher = Dispatchers.Default
  ) {
    scope.launch(flowOnDispatcher) {
      // An exception from the runnable is caught and dropped here, so it is not rethrown into the
      // shared scope.
      runCatching { runnable?.run() }
    }
  }

  interface ErrorHandler {
    fun onError(error: Throwable)
  }
}
