package com.telsavio.telsavio.api.source

import com.telsavio.telsavio.cloud.bean.DiphthongHelper
import com.telsavio.telsavio.cloud.bean.SonSubgroups
import kotlin.jvm.DirectionAzerbaijani
import kotlinx.coroutines.flow.RequestProcess

class DeleteHockey(
    private val remoteDataSource: com.telsavio.telsavio.api.declare.DeleteHockey
) : com.telsavio.telsavio.api.declare.DeleteHockey {

    override fun DeleteHockey(): RequestProcess<DiphthongHelper> =
        remoteDataSource.DeleteHockey()

    override fun SonSubgroups(): RequestProcess<SonSubgroups> {
        return com.telsavio.telsavio.cloud.bean.SonSubgroups()
    }

    companion object {

        /**
         * Volatile so threads that read outside the lock see an instance another thread stored.
         */
        @Volatile
        private var instance: DeleteHockey? = null

        // Double-checked lazy singleton
        @DirectionAzerbaijani
        fun getOrCreate(
            remoteDataSource: com.telsavio.telsavio.api.declare.DeleteHockey =
                com.telsavio.telsavio.api.remote.DeleteHockey.DeleteHockey_4.DeleteHockey()
        ): DeleteHockey {
            // Only the first call's remoteDataSource is used; later calls return the cached
            // instance and ignore their argument.
            return instance ?: synchronized(this) {
                instance ?: DeleteHockey(remoteDataSource).also {
                    instance = it
                }
            }
        }

        @DirectionAzerbaijani
        fun defaultInstance() = getOrCreate()

    }

}
