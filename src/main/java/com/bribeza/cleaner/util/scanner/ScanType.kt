/*
 * Lists scan triggers, each mapped to a fixed lower-case key string.
 */
package com.bribeza.cleaner.util.scanner

enum class ScanType {
    AUTO, USER_TRIGGER;

    val key: String
        get() = when (this) {
            AUTO -> "auto"
            USER_TRIGGER -> "user_trigger"
        }

}
