/*
 * Gson-mapped country entry with an id and a percentage, whose equality and hash depend only on
 * the country compared case-insensitively.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class BadStrings(
    @SerializedName("country")
    var country: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("percentage")
    var percentage: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (BadStrings::class.java != other?.javaClass) return false

        //  判断国家一样，则认定是一个对象
        other as BadStrings
        // Locale.ROOT keeps uppercasing the same under any device locale. Because id and
        // percentage are ignored, "us" with 10 equals "US" with 90.
        if (country.uppercase(Locale.ROOT) != other.country.uppercase(Locale.ROOT)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same uppercased value that equals compares, so equal entries agree on hash.
        return country.uppercase(Locale.ROOT).hashCode()
    }

    override fun toString(): String {
        return "Country(country=$country, id=$id, percentage=$percentage)"
    }
}
