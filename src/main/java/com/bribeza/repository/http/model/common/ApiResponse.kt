package com.bribeza.repository.http.model.common

/**
 * A server reply as the flow extensions in util/DataSourceExtension read it: the error [code]
 * (0, 7 and 8 count as success), its [message] and the payload [data].
 */
interface ApiResponse<T> {
    val code: Int
    val message: String
    val data: T?
}
