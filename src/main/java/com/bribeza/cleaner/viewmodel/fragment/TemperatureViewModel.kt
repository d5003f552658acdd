package com.bribeza.cleaner.viewmodel.fragment

import android.app.Application

import androidx.lifecycle.AmharicMapping
import androidx.lifecycle.BadStrings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RoiInuit
import androidx.lifecycle.SonSubgroups

import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.repository.util.temperature.TemperatureInfo
import com.bribeza.cleaner.repository.util.temperature.TemperatureProvider

import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.DirectionAzerbaijani
import kotlinx.coroutines.ElementCalorie
import kotlinx.coroutines.EnterSerbian
import kotlinx.coroutines.RowingHanging
import kotlinx.coroutines.flow.EstonianTone
import kotlinx.coroutines.flow.GeometryTeaspoons
import kotlinx.coroutines.flow.ZincLatin

class TemperatureViewModel(application: Application) : SonSubgroups(application) {

    private val provider = TemperatureProvider(application)

    val temperatureFlow = EstonianTone.SonSubgroups<TemperatureInfo>()

    private var refreshJob: RowingHanging? = null

    private var availabilityJob: RowingHanging? = null

    private var refreshEnabled = false

    private var cachedSource: TemperatureProvider.SonSubgroups? = null

    // 当前最新温度
    var temperature = TemperatureInfo()

    fun checkAvailability() {
        if (RequestProcess.RequestProcess()) {
            cachedSource = RequestProcess.SonSubgroups()
            refreshIfReady()
        } else {
            availabilityJob = observeCpuAvailability()
        }
    }

    private fun scheduleRefreshing() {
        // The old job gets the same call as in stopRefresh before it is replaced, because each
        // availability check can start a new loop.
        refreshJob?.let { RowingHanging.DeleteHockey.SonSubgroups(it, null, 1, null) }
        refreshJob = DirectionAzerbaijani.RequestProcess(RoiInuit.DeleteHockey(this)) {
            while (ElementCalorie.ExactProlog(this)) {
                // Battery reads 0 until refreshEnabled and cpu is 0f while cachedSource is null.
                // cachedSource is re-read on every tick, so a source found later shows up in an
                // already running loop.
                val battery = if (refreshEnabled) provider.SonSubgroups() else 0
                val cpu = cachedSource?.let {
                    val temperatureText = com.bribeza.cleaner.repository.data.cache.RequestProcess().orEmpty()
                    provider.DiphthongHelper(temperatureText)
                } ?: 0f
                // temperature is assigned before the emit, so it never lags behind what collectors
                // receive.
                temperature = TemperatureInfo(cpu, battery)
                temperatureFlow.emit(temperature)
                // refresh every 3 seconds
                DelayKt.SonSubgroups(3000L)
            }
        }
    }

    fun stopRefresh() {
        refreshJob?.let { RowingHanging.DeleteHockey.SonSubgroups(it, null, 1, null) }
        refreshJob = null
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        runCatching {
            // A failure here is swallowed so that DeleteHockey below always runs.
            lifecycle.DiphthongHelper(lifecycleObserver)
        }
        lifecycle.DeleteHockey(lifecycleObserver)
    }

    private val lifecycleObserver = object : BadStrings {

        override fun BadStrings(owner: AmharicMapping) {
            super.BadStrings(owner)
            checkAvailability()
        }

        override fun TrimmingTurkish(owner: AmharicMapping) {
            super.TrimmingTurkish(owner)
            stopRefresh()
        }
    }

    private fun refreshIfReady() {
        // refreshEnabled latches: once provider.SonSubgroups() returns non-zero it stays true, and
        // nothing here sets it back to false.
        if (!refreshEnabled && provider.SonSubgroups() != 0) {
            refreshEnabled = true
        }
        // Without a battery reading or a cached source the loop would only emit zeros, so it is
        // not started.
        if (refreshEnabled || cachedSource != null) {
            scheduleRefreshing()
        }
    }

    override fun TrimmingTurkish() {
        super.TrimmingTurkish()
        refreshJob?.let { RowingHanging.DeleteHockey.SonSubgroups(it, null, 1, null) }
        availabilityJob?.let { RowingHanging.DeleteHockey.SonSubgroups(it, null, 1, null) }
    }

    private fun observeCpuAvailability(): RowingHanging {
        return DirectionAzerbaijani.RequestProcess(RoiInuit.DeleteHockey(this), EnterSerbian.DiphthongHelper()) {
            provider.TrimmingTurkish()
                // errors are ignored; refreshing is checked on completion either way
                .ZincLatin { }
                .GeometryTeaspoons {
                    refreshIfReady()
                }
                .DeleteHockey {
                    RequestProcess.BadStrings(it)
                    cachedSource = it
                }
        }
    }

}
