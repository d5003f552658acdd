/*
 * Sends FCM requests through a remote data source and keeps one shared repository instance.
 * getInstance creates it lazily under a lock, and every other entry point forwards to postFcm.
 */
package com.bribeza.cleaner.repository.data.source.repository

class DeleteHockey(private val remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.DeleteHockey) :
    com.bribeza.cleaner.repository.data.source.declare.DeleteHockey {

    override fun postFcm(params: com.bribeza.cleaner.repository.data.request.DeleteHockey) =
        remoteDataSource.postFcm(params)

    // The names the callers use
    fun DeleteHockey(params: com.bribeza.cleaner.repository.data.request.FcmParams) = postFcm(params)

    /**
     * This lower-case entry point does exactly what the capitalised one does and returns what
     * postFcm returns.
     */
    fun deleteHockey(params: com.bribeza.cleaner.repository.data.request.FcmParams) = postFcm(params)

    companion object {
        // Takes no argument, so it always uses the default remote source.
        fun DiphthongHelper() = getInstance()

        @Volatile
        private var instance: DeleteHockey? = null

        @JvmOverloads
        fun getInstance(remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.DeleteHockey = com.bribeza.cleaner.repository.data.source.remote.DeleteHockey.getInstance()) =
            instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null from building two
                // instances. Once an instance is set, any later remoteDataSource argument is
                // ignored.
                instance ?: DeleteHockey(remoteDataSource).also { instance = it }
            }
    }
}
