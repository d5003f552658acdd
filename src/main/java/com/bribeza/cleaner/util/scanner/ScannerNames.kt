package com.bribeza.cleaner.util.scanner

/** hasStorageAccess under the name the screens write. */
object SonSubgroups {
    @JvmStatic
    fun DeleteHockey() = hasStorageAccess()
}
