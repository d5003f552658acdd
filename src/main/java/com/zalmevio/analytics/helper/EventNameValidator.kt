package com.zalmevio.analytics.helper

import com.zalmevio.analytics.utils.LogUtils

/**
 * Event names: a letter, '#' or '$' first, then letters, digits or '_', at most 64 characters.
 */
object EventNameValidator {
    private val pattern = Regex("^[#\$a-zA-Z][a-zA-Z0-9_]{0,63}$")

    fun isValid(name: String?): Boolean {
        val valid = name != null && pattern.matches(name)
        if (!valid) LogUtils.e("invalid event name: $name")
        return valid
    }
}
