package com.zalmevio.analytics.data.db.dao

import com.zalmevio.analytics.data.db.entity.Config

/**
 * Statements on the `configs` table; ConfigDaoImpl runs them.
 */
interface ConfigDao {
    suspend fun insert(vararg configs: Config)

    suspend fun updateValue(name: String, value: String)

    suspend fun countByName(name: String): Int

    suspend fun getValue(name: String): String?
}
