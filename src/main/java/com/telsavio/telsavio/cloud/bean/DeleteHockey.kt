/*
 * Gson-mapped ad bundle: a tagged set of ad unit groups sharing one format and cache count.
 * toAdCloudMetas turns each group into an AdCloudMeta stamped with the bundle's tag and format.
 * Equality and hash use adTag alone, so bundles with the same tag count as one in sets and maps
 * even if their groups differ.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

data class DeleteHockey(
    @SerializedName("ad_bundle_name") var adBundleName: String = "",
    @SerializedName("ad_format") var adFormat: String = "",
    @SerializedName("ad_max_cache_count") var adMaxCacheCount: Int = 3,
    @SerializedName("ad_bundle_id") var adBundleId: String = "",
    @SerializedName("ad_tag") var adTag: String = "",
    @SerializedName("groups") var groups: List<RequestProcess> = emptyList(),
    @SerializedName("is_format_default") var isFormatDefault: Boolean = false,
) {
    fun toAdCloudMetas(): MutableList<AdCloudMeta> {
        return groups.map {
            // An unknown or empty adFormat gives null here, which the when below turns into code
            // 0.
            val type = AdType.fromValue(adFormat)
            // Only admob groups get a format-specific ad type code
            val code =
                if (it.DirectionAzerbaijani() == "admob") {
                    when (type) {
                        AdType.APP_OPEN -> 200001
                        AdType.INTERSTITIAL -> 200002
                        AdType.REWARDED -> 200003
                        AdType.REWARDED_INTERSTITIAL -> 200004
                        AdType.BANNER -> 200005
                        AdType.NATIVE -> 200006
                        else -> 0
                    }
                } else {
                    0
                }
            AdCloudMeta(
                it.EntersPromise(),
                code,
                it.TryNotifies(),
                it.adUnitId
            ).apply {
                // The this@DeleteHockey label is needed because inside apply a bare adTag would
                // mean the AdCloudMeta's own field.
                this.adTag = this@DeleteHockey.adTag
                this.adFormat = this@DeleteHockey.adFormat
            }
        }.toMutableList()
    }

    /* The bundle's fields under the names the SDK's Java writes. */
    fun ExpansionVersion() = isFormatDefault
    fun AbbreviationSpouse() = adTag
    /**
     * Retagging changes equals and hashCode, so a bundle already stored in a hash set or as a map
     * key stays in its old bucket.
     */
    fun ZincLatin(tag: String) {
        adTag = tag
    }
    /**
     * Builds a new list on every call.
     */
    fun LevelUnderage() = toAdCloudMetas()
    fun ExactProlog() = adBundleName
    fun SetsSubtracting() = adMaxCacheCount
    fun LowercaseRename() = adFormat

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class comparison means a subclass instance never equals a plain bundle.
        if (DeleteHockey::class.java != other?.javaClass) return false

        other as DeleteHockey
        if (adTag != other.adTag) return false

        return true
    }

    override fun hashCode(): Int {
        return adTag.hashCode()
    }

    override fun toString(): String {
        return "AdBundle(adBundleId=$adBundleId, adBundleName=$adBundleName, adMaxCacheCount=$adMaxCacheCount, " +
            "adFormat=$adFormat, adTag=$adTag, groups=$groups, isFormatDefault=$isFormatDefault)"
    }
}
