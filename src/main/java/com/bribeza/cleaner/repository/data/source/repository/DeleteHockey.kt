package com.bribeza.cleaner.repository.data.source.repository

class DeleteHockey(private val remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.DeleteHockey) :
    com.bribeza.cleaner.repository.data.source.declare.DeleteHockey {

    override fun deleteHockey(params: com.bribeza.cleaner.repository.data.request.DeleteHockey) =
        remoteDataSource.deleteHockey(params)

    companion object {
        @Volatile
        private var instance: DeleteHockey? = null

        @JvmOverloads
        fun getInstance(remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.DeleteHockey = com.bribeza.cleaner.repository.data.source.remote.DeleteHockey.getInstance()) =
            instance ?: synchronized(this) {
                instance ?: DeleteHockey(remoteDataSource).also { instance = it }
            }
    }
}
