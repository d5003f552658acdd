/*
 * Caches a temperature reading in a view model and publishes it to observers. getTempFromCpuOrBat
 * starts a collector that refreshes the cached field and re-emits it on temperatureFlow, and
 * readTemperature returns that cached value, converted when required.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.RequestProcess
import com.bribeza.cleaner.repository.util.temperature.SonSubgroups
import com.bribeza.cleaner.repository.util.temperature.TemperatureProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TempCpuViewModel(application: Application) : AndroidViewModel(application) {
    private val temperatureProvider = TemperatureProvider(application)

    /**
     * Emits the current temperature readings; -1 is sent before a new reading starts.
     */
    val temperatureFlow = MutableSharedFlow<Int>()

    /**
     * The last raw reading. It stays 0 until the first onStart read completes.
     */
    private var temperature = 0

    // The names CpuUseService and its helper flows call these by.
    fun DirectionAzerbaijani() = temperatureFlow
    fun ExactProlog() = readTemperature()
    fun getTemperature() = readTemperature()
    fun tryNotify() = getTempFromCpuOrBat()
    fun tryNotifies() = getTempFromCpuOrBat()

    fun readTemperature(): Int {
        val sb = if (EntersPromise.DeleteHockey.BadStrings() == "\u00baF") {
            SonSubgroups.DeleteHockey(temperature).toInt()
        } else {
            temperature
        }.also {
            // This gets the raw reading, not the converted one.
            RequestProcess.DeleteHockey.EntersPromise(temperature)
        }
        return sb
    }

    fun getTempFromCpuOrBat() {
        viewModelScope.launch(Dispatchers.Default) {
            temperatureFlow.emit(-1)
            temperatureProvider.TrimmingTurkish()
                // errors from the provider's flow are ignored
                .catch { }
                .onStart {
                    // Seeds the field before the provider's flow produces anything.
                    temperature = temperatureProvider.SonSubgroups()
                    temperatureFlow.emit(temperature)
                }
                .collect { value ->
                    temperature =
                        temperatureProvider.DiphthongHelper(com.bribeza.cleaner.repository.data.cache.RequestProcess()).toInt()
                    // Each upstream emission starts a fresh DiphthongHelper read, and the emitted
                    // value itself is ignored.
                    temperatureFlow.emit(temperature)
                }
        }
    }
}
