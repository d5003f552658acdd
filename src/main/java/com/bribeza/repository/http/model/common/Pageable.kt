/*
 * Chainable page navigation and sizing, implemented by Page, which returns itself from each call.
 */
package com.bribeza.repository.http.model.common

interface Pageable {
    fun next(): Pageable

    fun prev(): Pageable

    fun atPage(page: Int): Pageable

    fun limitSize(limit: Int): Pageable
}
