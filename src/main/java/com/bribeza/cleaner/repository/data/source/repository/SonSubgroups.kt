/*
 * Sends feedback requests through a remote data source and holds one shared repository instance.
 * That instance is created lazily by getInstance with double-checked locking, and every other
 * method forwards to postFeedback.
 */
package com.bribeza.cleaner.repository.data.source.repository

class SonSubgroups(private val remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.SonSubgroups) :
    com.bribeza.cleaner.repository.data.source.declare.SonSubgroups {

    override fun postFeedback(params: com.bribeza.cleaner.repository.data.request.SonSubgroups) =
        remoteDataSource.postFeedback(params)

    // The names the callers use
    fun DeleteHockey(params: com.bribeza.cleaner.repository.data.request.FeedbackParams) = postFeedback(params)

    /**
     * Same forwarding as the capitalised method, despite the unrelated name.
     */
    fun deleteHockey(params: com.bribeza.cleaner.repository.data.request.FeedbackParams) = postFeedback(params)

    companion object {
        // With no argument, this always falls back to the default remote source.
        fun DiphthongHelper() = getInstance()

        @Volatile
        private var instance: SonSubgroups? = null

        @JvmOverloads
        fun getInstance(remoteDataSource: com.bribeza.cleaner.repository.data.source.declare.SonSubgroups = com.bribeza.cleaner.repository.data.source.remote.SonSubgroups.getInstance()) =
            instance ?: synchronized(this) {
                // The second check inside the lock prevents duplicate instances, and the first
                // caller's data source wins.
                instance ?: SonSubgroups(remoteDataSource).also { instance = it }
            }
    }

}
