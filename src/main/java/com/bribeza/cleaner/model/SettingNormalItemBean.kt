/*
 * A settings row holding a title, remind text and its spKey.
 */
package com.bribeza.cleaner.model

data class SettingNormalItemBean(
    var title: String = "",
    var remind: String = "",
    var spKey: String,
) {
    /**
     * Only title decides equality and hash, so two items with one title but different spKey count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingNormalItemBean

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
