package com.zalmevio.analytics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `configs` table: one named setting stored as text.
 */
@Entity(tableName = "configs")
class Config(name: String?, data: String?) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @ColumnInfo(name = "name")
    var name: String? = name

    @ColumnInfo(name = "value")
    var value: String? = data
}
