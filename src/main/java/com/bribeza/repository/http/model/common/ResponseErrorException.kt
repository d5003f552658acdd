/*
 * Exception holding a state code and error text; the base Exception gets no message, so the text
 * is read through error().
 */
package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

class ResponseErrorException(
    @SerializedName("state")
    private val state: Int,
    @SerializedName("errorMessage")
    private val errorMessage: String
) : Exception() {

    fun error(): String = errorMessage

    fun state(): Int = state

}
