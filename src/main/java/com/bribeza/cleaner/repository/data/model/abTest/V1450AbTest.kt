/*
 * Moves the V1450RemoteConfig flags from Firebase Remote Config into a local cache and reads them
 * back. fetchAndSave takes the JSON stored under the version() key, parses it and saves it
 * re-serialized under that same key through DeleteHockey. load parses that cached string again. If
 * parsing or storing throws, the error goes to Crashlytics and nothing is written.
 */
package com.bribeza.cleaner.repository.data.model.abTest

import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.google.firebase.crashlytics.FirebaseCrashlytics as Crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken

class V1450AbTest : AbTest<V1450RemoteConfig> {

    override fun version(): String {
        return "v1_4_50"
    }

    override fun fetchAndSave() {
        val version = version()
        val firebaseRemoteConfig = Firebase.remoteConfig
        val version146 = firebaseRemoteConfig.getString(version)
        try {
            val config = ElevatedResolving.fromJson(version146, V1450RemoteConfig::class.java)
            com.bribeza.cleaner.repository.data.cache.DeleteHockey.DeleteHockey().TrimmingTurkish()
                .SonSubgroups(version(), ElevatedResolving.toJson(config))
        } catch (t: Throwable) {
            Crashlytics.getInstance().recordException(t)
            t.printStackTrace()
        }
    }

    override fun load(): V1450RemoteConfig {
        val cacheRepository = com.bribeza.cleaner.repository.data.cache.DeleteHockey.DeleteHockey()
        val version = version()
        // Any exception or null parse result falls back to all-default flags.
        return runCatching {
            ElevatedResolving.fromJson<V1450RemoteConfig>(
                cacheRepository.getString(version, ""), ConfigType().type
            )
        }.getOrNull() ?: V1450RemoteConfig()
    }

    class ConfigType : TypeToken<V1450RemoteConfig>()
}
