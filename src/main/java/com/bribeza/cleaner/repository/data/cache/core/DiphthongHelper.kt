/*
 * Wraps one MMKV store behind the DeleteHockey key-value interface and passes each typed put and
 * get straight to that store. The companion hands out shared helpers keyed by a "mmkv."-prefixed
 * name. Direct construction opens whatever ID it is given, with an optional key and directory. The
 * store is opened once, when the object is built, and every override after that uses the same mmkv
 * field.
 */
package com.bribeza.cleaner.repository.data.cache.core

import com.tencent.mmkv.MMKV
import com.bribeza.base.app.BaseApplication

class DiphthongHelper(mmapID: String, encryptKey: String? = null,rootDir: String? = null):DeleteHockey {

    companion object SonSubgroups {
        /**
         * Keyed by the prefixed table name, not the raw ID, so "a" is stored under "mmkv.a".
         */
        private val instanceCache: MutableMap<String, DiphthongHelper> = mutableMapOf()

        /**
         * Keeps one helper per prefixed name, so DeleteHockey("a") returns the same object each
         * time. Helpers made here never get an encryption key or root directory.
         */
        fun DeleteHockey(mmapID: String): DiphthongHelper {
            val tableName = tableName(mmapID)
            var instance = instanceCache[tableName]
            if (instance == null) {
                instance = DiphthongHelper(tableName)
                instanceCache[tableName] = instance
            }
            return instance
        }

        /**
         * For example, tableName("cache") gives "mmkv.cache", so constructing
         * DiphthongHelper("cache") directly opens a different store than DeleteHockey("cache").
         */
        fun tableName(tableName: String) = String.format("mmkv.%s", tableName)
    }

    // 2 = multi-process mode; on failure MMKV is initialized first and opened again
    val mmkv = try {
        MMKV.mmkvWithID(mmapID, 2, encryptKey,rootDir)
    } catch (e: Throwable) {
        MMKV.initialize(BaseApplication.DirectoriesCoder.DeleteHockey())
        // If this second attempt also throws, the exception leaves the constructor.
        MMKV.mmkvWithID(mmapID, 2, encryptKey,rootDir)
    }


    override fun putString(key: String, value: String) { mmkv.putString(key, value) }

    override fun putInt(key: String, value: Int) { mmkv.putInt(key, value) }

    override fun putLong(key: String, value: Long) { mmkv.putLong(key, value) }

    override fun putFloat(key: String, value: Float) { mmkv.putFloat(key, value) }

    /**
     * This shares float storage with getDouble, so 0.1 reads back as 0.10000000149011612.
     */
    override fun putDouble(key: String, value: Double) { mmkv.putFloat(key, value.toFloat()) }

    override fun putBoolean(key: String, value: Boolean) { mmkv.putBoolean(key, value) }

    /**
     * A null from MMKV is replaced by defaultValue, so callers never see null.
     */
    override fun getString(key: String, defaultValue: String): String = mmkv.getString(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int = mmkv.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.getLong(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.getFloat(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.getFloat(key, defaultValue.toFloat()).toDouble()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.getBoolean(key, defaultValue)

    override fun contains(key: String): Boolean = mmkv.containsKey(key)

    override fun remove(key: String): Boolean {
        mmkv.removeValueForKey(key)
        return contains(key)
    }

}
