/*
 * Names two scan filter kinds, EMPTY and CORPSE, with no behaviour attached.
 */
package com.bribeza.cleaner.util.scanner

enum class ScanFileFilter {
    EMPTY,
    CORPSE,
}
