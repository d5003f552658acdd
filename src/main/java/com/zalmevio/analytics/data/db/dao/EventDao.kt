/*
 * Every member is a suspend function, so each call must come from a coroutine or another suspend
 * function.
 */
package com.zalmevio.analytics.data.db.dao

import com.zalmevio.analytics.data.db.entity.Event

/**
 * Statements on the `events` table; EventDaoImpl runs them.
 */
interface EventDao {
    suspend fun insertAndReturnId(event: Event): Long

    suspend fun delete(event: Event)

    suspend fun deleteOldest(limit: Int)

    suspend fun deleteByEventSyn(eventSyn: String)

    suspend fun deleteAll()

    suspend fun getEventData(count: Int): Array<String>

    suspend fun getEventCount(): Int
}
