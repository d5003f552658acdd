/*
 * Mutable page cursor with a default of page 1 and size 20; its methods change this instance and
 * return it for chaining.
 */
package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("page")
    var page: Int = 1,
    @SerializedName("size")
    var size: Int = 20,
) : Pageable {

    override fun limitSize(limit: Int): Pageable {
        size = if (limit < 1) 1 else limit
        return this
    }

    override fun next(): Page {
        page++
        return this
    }

    override fun prev(): Pageable {
        if (page > 1) page--
        return this
    }

    override fun atPage(page: Int): Pageable {
        // Values below 1 become 1, e.g. atPage(-3) sets page 1; limitSize clamps the same way.
        this.page = if (page < 1) 1 else page
        return this
    }
}
