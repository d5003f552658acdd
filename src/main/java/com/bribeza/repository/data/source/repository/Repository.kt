package com.bribeza.repository.data.source.repository

import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.HttpResult
import kotlinx.coroutines.flow.Flow

/**
 * The calls the base application and the region-lock view model make: the greeting `hi` on the
 * common host when the app comes to the foreground, the region check `hi` on the business host
 * (its reply code tells whether the app may run in the caller's country) and the white-list
 * request `goddo/block_white_list`.
 */
class Repository private constructor() {

    /** Common-host greeting; completes once the server answered with a success code. */
    fun reportHi(): Flow<Unit?> = YoloCommonRepository.DeleteHockey().SonSubgroups()

    /** Region check; the reply's code is passed on as it came. */
    fun isAppEnable(): Flow<HttpResult<RegionsLimitBean>> = YoloRepository.DeleteHockey().DiphthongHelper()

    /** Adds this device to the server's white list. */
    fun addWhitelist(): Flow<Unit?> = YoloRepository.DeleteHockey().DeleteHockey()

    companion object {
        @get:JvmName("instance")
        val instance: Repository by lazy { Repository() }

        @JvmStatic
        fun getInstance(): Repository = instance
    }
}
