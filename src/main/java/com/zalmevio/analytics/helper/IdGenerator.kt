package com.zalmevio.analytics.helper

import java.util.UUID

/**
 * Random ids for sessions and stored events.
 */
object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
