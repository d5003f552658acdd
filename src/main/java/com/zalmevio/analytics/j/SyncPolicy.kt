package com.zalmevio.analytics.j

/**
 * Whether the server-time sync runs: every setting but SKIP lets it.
 */
internal object SyncPolicy {
    const val SKIP = -1

    fun shouldSync(setting: Int): Boolean = setting != SKIP
}
