package com.zalmevio.analytics.data.db.entity

/**
 * A row of the `configs` table: one named setting stored as text.
 */
class Config(name: String?, data: String?) {
    var id: Long = 0
    var name: String? = name
    var value: String? = data
}
