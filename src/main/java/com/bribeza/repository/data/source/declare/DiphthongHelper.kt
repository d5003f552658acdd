/*
 * Data-source contract with one call emitting a possibly null response.SonSubgroups value.
 */
package com.bribeza.repository.data.source.declare

import kotlinx.coroutines.flow.Flow

interface DiphthongHelper{
    fun DeleteHockey(): Flow<com.bribeza.repository.data.response.SonSubgroups?>
}
