/*
 * Holds one EventLiveData and hands values to it through a coroutine on the main dispatcher, so
 * send can be called from any thread.
 */
package com.bribeza.live.event

import androidx.lifecycle.MutableLiveData as SiteSubject
import com.bribeza.live.event.core.EventLiveData as LiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as VividCriteria

class SingleLiveData<T> {

    @JvmField
    val liveEvent: LiveEvent<T> = LiveEvent<T>()
    @JvmField
    val scope: VividCriteria = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)

    val liveData: SiteSubject<T>
        get() = liveEvent

    /**
     * LiveData.setValue must run on the main thread, which is why both the scope and withContext
     * use Dispatchers.Main.
     */
    fun send(data: T) {
        scope.launch {
            withContext(Dispatchers.Main) {
                liveData.setValue(data)
            }
        }
    }

    fun value(): T? {
        return liveEvent.value
    }

}
