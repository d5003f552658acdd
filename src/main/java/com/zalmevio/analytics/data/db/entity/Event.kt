package com.zalmevio.analytics.data.db.entity

/**
 * A row of the `events` table: a stored event (`json\t<hashCode>`) under its event_syn.
 */
class Event(event_name: String?, data: String?, create_at: Long) {
    var id: Long = 0
    var eventSyn: String? = event_name
    var data: String? = data
    var createdAt: Long = create_at
}
