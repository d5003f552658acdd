package com.zalmevio.analytics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `events` table: a stored event (`json\t<hashCode>`) under its event_syn.
 */
@Entity(tableName = "events")
class Event(event_name: String?, data: String?, create_at: Long) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @ColumnInfo(name = "event_syn")
    var eventSyn: String? = event_name

    @ColumnInfo(name = "data")
    var data: String? = data

    @ColumnInfo(name = "created_at")
    var createdAt: Long = create_at
}
