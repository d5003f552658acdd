/*
 * Pairs a string event name with an optional payload of type T.
 */
package com.bribeza.live.event

data class EventWrapper<T>(
    var event: String,
    var data: T? = null
)
