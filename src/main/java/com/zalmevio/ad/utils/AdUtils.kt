package com.zalmevio.ad.utils

import java.util.UUID

/**
 * Ids that tie one ad's reported steps together.
 */
object AdUtils {
    fun generateId(): String = UUID.randomUUID().toString().replace("-", "")
}
