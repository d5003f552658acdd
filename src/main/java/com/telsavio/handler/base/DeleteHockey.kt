/*
 * Holds one cached ad's cache id, platform type, unit id and scenes as mutable strings that
 * default to empty. Extra functions set all four fields and read the first two.
 */
package com.telsavio.handler.base

data class DeleteHockey(
    var adCacheId: String = "",
    var adPlatformType: String = "",
    var adUnitId: String = "",
    var adScenes: String = "",
) {
    // Accessors under the names the hot splash writes.
    fun ExactProlog(value: String) { adCacheId = value }
    fun LowercaseRename(value: String) { adPlatformType = value }
    fun AbbreviationSpouse(value: String) { adUnitId = value }
    fun SetsSubtracting(value: String) { adScenes = value }
    fun BadStrings(): String = adCacheId
    fun EntersPromise(): String = adPlatformType
}
