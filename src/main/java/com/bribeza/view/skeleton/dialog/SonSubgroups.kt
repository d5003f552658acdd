package com.bribeza.view.skeleton.dialog

/**
 * Holds the factory the application sets up (SonSubgroups(factory)); each load asks it for a new
 * loading-dialog state through SonSubgroups.DeleteHockey.DeleteHockey(). Without a factory a load
 * shows nothing.
 */
object SonSubgroups {

    private var factory: DeleteHockey? = null

    fun SonSubgroups(factory: DeleteHockey) {
        this.factory = factory
    }

    interface DeleteHockey {
        fun DeleteHockey(): com.bribeza.view.skeleton.dialog.DeleteHockey

        companion object {
            fun DeleteHockey(): com.bribeza.view.skeleton.dialog.DeleteHockey =
                factory?.DeleteHockey() ?: object : com.bribeza.view.skeleton.dialog.DeleteHockey {
                    override fun DeleteHockey() {}

                    override fun onComplete() {}

                    override fun SonSubgroups(e: Throwable?) {}
                }
        }
    }
}
