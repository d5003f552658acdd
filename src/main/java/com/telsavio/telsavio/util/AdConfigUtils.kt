/*
 * Loads a config object off the main thread and passes it to a callback on the main dispatcher. A
 * failed load is reported as null. adCfg launches in the shared scope, collects the flow from
 * cfg(), and switches to Main before each callback.
 */
package com.telsavio.telsavio.util

import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import kotlinx.coroutines.withContext as AbbreviationSpouse
import kotlinx.coroutines.CoroutineScope as ElementCalorie
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.CoroutineScope as VividCriteria
import kotlinx.coroutines.flow.FlowCollector as FieldTennis
import kotlinx.coroutines.flow.catch as ZincLatin

object AdConfigUtils {
    /**
     * Every adCfg call launches here. It is a mutable JvmField, so replacing it changes where
     * later calls run.
     */
    @JvmField
    var scope: VividCriteria = ElementCalorie(EnterSerbian.IO)

    interface Callback<T> {
        fun onResult(data: T?)
    }

    /**
     * Loads the ad config in the background and hands it to [listener] on the main dispatcher;
     * on failure the listener gets null.
     */
    fun adCfg(listener: Callback<DiphthongHelper?>) {
        scope.RequestProcess(EnterSerbian.IO) {
            // catch only sees upstream failures and sends one null on Main. Values emitted before
            // a failure still reach the listener first, so the callback can fire more than once.
            com.telsavio.telsavio.api.source.DeleteHockey.defaultInstance().cfg().ZincLatin { AbbreviationSpouse(EnterSerbian.Main) { listener.onResult(null) } }.collect(object : FieldTennis<DiphthongHelper> {
                override suspend fun emit(value: DiphthongHelper) {
                    // withContext suspends collection until the callback returns, so values arrive
                    // in emission order.
                    AbbreviationSpouse(EnterSerbian.Main) { listener.onResult(value) }
                }
            })
        }
    }
}
