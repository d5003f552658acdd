/*
 * Data-source contract with five Flow-returning calls: one yields an AuthResponse, two wrap their
 * results in TrimmingTurkish, one takes request params for an InstallCallResponse, and one emits a
 * nullable Unit.
 */
package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.http.model.common.TrimmingTurkish
import kotlinx.coroutines.flow.Flow

interface SonSubgroups {

    fun SonSubgroups(): Flow<AuthResponse>

    fun DiphthongHelper(): Flow<TrimmingTurkish<com.bribeza.repository.data.response.DeleteHockey>>

    fun RequestProcess(): Flow<TrimmingTurkish<Any>>

    fun TrimmingTurkish(params: com.bribeza.repository.data.request.DeleteHockey): Flow<InstallCallResponse>

    fun DeleteHockey(): Flow<Unit?>
}
