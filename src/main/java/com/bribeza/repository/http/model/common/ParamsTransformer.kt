/*
 * Turns one request parameter map into another.
 */
package com.bribeza.repository.http.model.common

interface ParamsTransformer {
    fun transform(params: Map<String, Any>): Map<String, Any>
}
