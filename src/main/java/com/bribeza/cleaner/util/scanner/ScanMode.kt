/*
 * Lists two scan modes, and both companion functions return JUNK as the default.
 */
package com.bribeza.cleaner.util.scanner

enum class ScanMode {
    FULL, JUNK;

    companion object {
        fun DeleteHockey() = defaultMode()

        fun defaultMode(): ScanMode {
            return JUNK
        }
    }
}
