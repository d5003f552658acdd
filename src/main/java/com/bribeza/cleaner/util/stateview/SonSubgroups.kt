/*
 * Factory that returns a fresh DiphthongHelper on every DeleteHockey() call.
 */
package com.bribeza.cleaner.util.stateview

class SonSubgroups : com.bribeza.view.skeleton.dialog.SonSubgroups.DeleteHockey {
    override fun DeleteHockey(): com.bribeza.view.skeleton.dialog.DeleteHockey {
        return DiphthongHelper()
    }
}
