/*
 * Holds a single compile-time integer constant visible only within this module.
 */
package com.zalmevio.analytics

internal object SdkConstants {

    const val ID = 1
}
