/*
 * Keeps one AbTest instance per runtime class, looks tests up by class and refreshes them all in
 * one pass. A test must be registered before find or updateAll can see it. updateAll fetches each
 * test in turn, then posts one update event.
 */
package com.bribeza.cleaner.repository.data.model.abTest

import android.text.TextUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics as Crashlytics
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

object AbTestRegistry {
    @JvmField
    val abTests: MutableMap<String, AbTest<*>> = mutableMapOf()

    fun register(abTest: AbTest<*>) {
        // Keyed by runtime class name, so a later instance of an already registered class is
        // ignored.
        val key = abTest::class.java.name
        if (!TextUtils.isEmpty(key) && !abTests.containsKey(key)) {
            abTests[key] = abTest
        }
    }

    fun <T : AbTest<*>> find(abTest: Class<T>): T? {
        val key = abTest.name
        if (abTests.containsKey(key)) {
            abTests[key]?.let {
                // This name check makes sure the unchecked cast returns the requested class.
                if (it::class.java.name == key) {
                    return it as T
                }
            }
        }
        return null
    }

    fun updateAll() {
        abTests.values.forEach {
            try {
                it.fetchAndSave()
            } catch (t: Throwable) {
                Crashlytics.getInstance().recordException(t)
                t.printStackTrace()
            }
        }
        try {
            EventIntentLiveData.send(EventWrapper("event_ab_test_update"))
        } catch (t: Throwable) {
            Crashlytics.getInstance().recordException(t)
            t.printStackTrace()
        }
    }

    // The name the application uses
    fun SonSubgroups() = updateAll()
}
