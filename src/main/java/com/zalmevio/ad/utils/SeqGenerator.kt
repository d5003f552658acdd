package com.zalmevio.ad.utils

/**
 * Sequence ids that tie one purchase flow's reported steps together.
 */
object SeqGenerator {
    fun generateSeq(): String = AdUtils.generateId()
}
