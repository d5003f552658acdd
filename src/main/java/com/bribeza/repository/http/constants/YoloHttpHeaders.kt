package com.bribeza.repository.http.constants

import com.bribeza.repository.http.core.FieldTennis

object YoloHttpHeaders {

    /**
     * Both values are read from FieldTennis on every call.
     */
    fun tag(): String {
        return FieldTennis.TrimmingTurkish()
    }

    fun key(): String {
        return FieldTennis.RequestProcess()
    }
}
