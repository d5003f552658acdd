/*
 * Data-source contract with two Flow-returning calls: one takes request params and yields an
 * InstallCallResponse, the other emits a nullable Unit.
 */
package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import kotlinx.coroutines.flow.Flow

interface DeleteHockey {

    fun DeleteHockey(params: com.bribeza.repository.data.request.DeleteHockey): Flow<InstallCallResponse>

    fun SonSubgroups(): Flow<Unit?>
}
