/*
 * Copies key/value extras between Maps, Bundles and Intents. Three of the copies choose a put call
 * from each value's runtime type, and a value that matches no branch is dropped without notice.
 */
package com.bribeza.cleaner.repository.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

object DeleteHockey {
    /**
     * Branches are tried in order. A String goes to putString even though it is also Serializable,
     * and a Boolean is stored through putSerializable because no earlier branch matches it. For
     * example, mapOf("n" to 3, "b" to true) stores n as an Int and b as a Serializable.
     */
    fun mapToBundle(map: Map<String, Any>) = Bundle().also { extra ->
        map.forEach { entry ->
            when (val value = entry.value) {
                is Int -> extra.putInt(entry.key, value)
                is Long -> extra.putLong(entry.key, value)
                is String -> extra.putString(entry.key, value)
                is Float -> extra.putFloat(entry.key, value)
                is Double -> extra.putDouble(entry.key, value)
                is Parcelable -> extra.putParcelable(entry.key, value)
                is Serializable -> extra.putSerializable(entry.key, value)
            }
        }
    }

    @Suppress("Unused")
    fun bundleToIntent(bundle: Bundle, intent: Intent) {
        bundle.keySet().forEach {
            // A null value matches no branch, so its key is not copied to the intent.
            when (val value = bundle[it]) {
                is Int -> intent.putExtra(it, value)
                is Long -> intent.putExtra(it, value)
                is String -> intent.putExtra(it, value)
                is Float -> intent.putExtra(it, value)
                is Double -> intent.putExtra(it, value)
                is Parcelable -> intent.putExtra(it, value)
                is Serializable -> intent.putExtra(it, value)
            }
        }
    }

    /**
     * Unlike the other copies, this one keeps every non-null value whatever its type and leaves
     * out only null entries.
     */
    fun bundleToMap(bundle: Bundle) = mutableMapOf<String, Any>().also { map ->
        bundle.keySet().forEach { key ->
            bundle[key]?.let { map[key] = it }
        }
    }

    /**
     * Follows the same type order as mapToBundle. Each smart-cast branch resolves to the matching
     * Intent.putExtra overload.
     */
    fun mapToIntent(map: Map<String, Any>, intent: Intent) {
        map.forEach { entry ->
            when (val value = entry.value) {
                is Int -> intent.putExtra(entry.key, value)
                is Long -> intent.putExtra(entry.key, value)
                is String -> intent.putExtra(entry.key, value)
                is Float -> intent.putExtra(entry.key, value)
                is Double -> intent.putExtra(entry.key, value)
                is Parcelable -> intent.putExtra(entry.key, value)
                is Serializable -> intent.putExtra(entry.key, value)
            }
        }
    }

}
