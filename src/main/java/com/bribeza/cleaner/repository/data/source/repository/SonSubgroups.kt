package com.bribeza.cleaner.repository.data.source.repository

class SonSubgroups(private val remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.SonSubgroups) :
    com.bribeza.cleaner.repository.data.source.declare.SonSubgroups {

    override fun deleteHockey(params: com.bribeza.cleaner.repository.data.request.SonSubgroups) =
        remoteDataSource.deleteHockey(params)

    companion object {
        @Volatile
        private var instance: SonSubgroups? = null

        @JvmOverloads
        fun getInstance(remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.SonSubgroups = com.bribeza.cleaner.repository.data.source.remote.SonSubgroups.getInstance()) =
            instance ?: synchronized(this) {
                instance ?: SonSubgroups(remoteDataSource).also { instance = it }
            }
    }

}
