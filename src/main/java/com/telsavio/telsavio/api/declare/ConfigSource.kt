/*
 * Provides the two config beans as Flows of the bare beans, without RemoteApi's wrapper.
 */
package com.telsavio.telsavio.api.declare

import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import kotlinx.coroutines.flow.Flow as RequestProcess

interface ConfigSource {

    fun cfg(): RequestProcess<DiphthongHelper>

    fun adUnitCfg(): RequestProcess<SonSubgroups>
}
