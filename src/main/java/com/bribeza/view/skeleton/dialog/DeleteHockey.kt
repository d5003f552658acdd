package com.bribeza.view.skeleton.dialog

/**
 * The loading dialog of one load: DeleteHockey() shows it when the load starts; onComplete() and
 * SonSubgroups(e) (the load failed) dismiss it.
 */
interface DeleteHockey {
    fun DeleteHockey()

    fun onComplete()

    fun SonSubgroups(e: Throwable?)
}
