/*
 * Polls temperatures every three seconds while an observed lifecycle is started and publishes each
 * reading as a TemperatureInfo through temperatureFlow. On start, checkAvailability either takes a
 * source straight from RequestProcess or collects sources from provider.TrimmingTurkish() on IO.
 * Either path ends in refreshIfReady, which launches the polling loop only if
 * provider.SonSubgroups() is nonzero or a source is set. On stop both jobs are cancelled, and
 * onCleared cancels them again when the view model is discarded.
 */
package com.bribeza.cleaner.viewmodel.fragment

import android.app.Application

import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.repository.util.temperature.TemperatureInfo
import com.bribeza.cleaner.repository.util.temperature.TemperatureProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as RowingHanging
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone
import kotlinx.coroutines.flow.onCompletion as GeometryTeaspoons
import kotlinx.coroutines.flow.catch as ZincLatin

class TemperatureViewModel(application: Application) : SonSubgroups(application) {

    private val provider = TemperatureProvider(application)

    val temperatureFlow = EstonianTone<TemperatureInfo>()

    private var refreshJob: RowingHanging? = null

    private var availabilityJob: RowingHanging? = null

    private var refreshEnabled = false

    /**
     * When non-null, each tick reads RequestProcess() text (null becomes "") and parses it with
     * DiphthongHelper; when null, the CPU value stays 0f.
     */
    private var cachedSource: TemperatureProvider.SonSubgroups? = null

    // 当前最新温度
    var temperature = TemperatureInfo()

    fun checkAvailability() {
        // Without a ready source, readiness is rechecked only when the background collection ends,
        // not on each emitted source.
        if (RequestProcess.RequestProcess()) {
            cachedSource = RequestProcess.SonSubgroups()
            refreshIfReady()
        } else {
            availabilityJob = observeCpuAvailability()
        }
    }

    private fun scheduleRefreshing() {
        // Cancelling first keeps a single loop, so repeated onStart calls do not stack emitters.
        refreshJob?.let { it.cancel() }
        refreshJob = viewModelScope.launch {
            while (this.isActive) {
                // Before refreshEnabled turns on, the battery field is 0 and the provider is not
                // queried.
                val battery = if (refreshEnabled) provider.SonSubgroups() else 0
                val cpu = cachedSource?.let {
                    val temperatureText = com.bribeza.cleaner.repository.data.cache.RequestProcess().orEmpty()
                    provider.DiphthongHelper(temperatureText)
                } ?: 0f
                temperature = TemperatureInfo(cpu, battery)
                // With no subscribers, this emit returns at once and the reading is dropped,
                // because the flow has no replay or buffer.
                temperatureFlow.emit(temperature)
                // refresh every 3 seconds
                delay(3000L)
            }
        }
    }

    fun stopRefresh() {
        availabilityJob?.let { it.cancel() }
        refreshJob?.let { it.cancel() }
        refreshJob = null
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        // Removing before adding keeps one registration if this is called again with the same
        // lifecycle.
        runCatching {
            lifecycle.removeObserver(lifecycleObserver)
        }
        lifecycle.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver = object : BadStrings {

        override fun onStart(owner: AmharicMapping) {
            super.onStart(owner)
            checkAvailability()
        }

        override fun onStop(owner: AmharicMapping) {
            super.onStop(owner)
            stopRefresh()
        }
    }

    private fun refreshIfReady() {
        // refreshEnabled is never reset, so one nonzero reading keeps battery polling on for the
        // rest of the view model's life.
        if (!refreshEnabled && provider.SonSubgroups() != 0) {
            refreshEnabled = true
        }
        // With a zero reading and no source, no loop starts and temperatureFlow stays silent.
        if (refreshEnabled || cachedSource != null) {
            scheduleRefreshing()
        }
    }

    override fun onCleared() {
        super.onCleared()
        refreshJob?.let { it.cancel() }
        availabilityJob?.let { it.cancel() }
    }

    private fun observeCpuAvailability(): RowingHanging {
        return viewModelScope.launch(Dispatchers.IO) {
            provider.TrimmingTurkish()
                // errors are ignored; refreshing is checked on completion either way
                .ZincLatin { }
                .GeometryTeaspoons {
                    withContext(Dispatchers.Main) {
                        refreshIfReady()
                    }
                }
                .collect {
                    // Each source is passed to RequestProcess.BadStrings, then set on Main, where
                    // refreshIfReady and the polling loop read cachedSource.
                    RequestProcess.BadStrings(it)
                    withContext(Dispatchers.Main) {
                        cachedSource = it
                    }
                }
        }
    }

}
