package com.telsavio.telsavio.cloud.bean

/*
 * The cloud-config beans under the names the SDK's Kotlin writes for them and their members.
 */

/** The ad-config source bundle (assets/ad_config_source.json). */
typealias TrimmingTurkish = AdConfigSourceBundle

/** One ad unit of a source bundle's group. */
typealias TryNotifies = SourceAdGroup

/** One ad unit of an ad bundle. */
typealias RequestProcess = AdGroup

/** The /cfg payload. */
typealias DiphthongHelper = AdConfigRoot

/** The response of /api/ad_unit/cfg (SonSubgroups) under its own name. */
typealias AdCloudResponse = SonSubgroups

fun AdConfigSourceBundle.SetsSubtracting() = name
fun AdConfigSourceBundle.EstonianTone() = adFormat
fun AdConfigSourceBundle.TryNotifies() = configId
fun AdConfigSourceBundle.ExactProlog() = adMaxCacheCount
fun AdConfigSourceBundle.ExpansionVersion() = isDefault
fun AdConfigSourceBundle.LowercaseRename() = adTag
fun AdConfigSourceBundle.AbbreviationSpouse() = groups

fun SourceAdBundleInfo.LowercaseRename() = isDefault
fun SourceAdBundleInfo.DirectionAzerbaijani() = countryList

fun BadStrings.EntersPromise() = percentage

fun SourceAdGroup.TryNotifies() = adUnitId
fun SourceAdGroup.ExactProlog() = adUnitName
fun SourceAdGroup.SetsSubtracting() = mediationPlatform
fun SourceAdGroup.AbbreviationSpouse() = weight

fun AdGroup.EntersPromise() = adUnitName
fun AdGroup.DirectionAzerbaijani() = mediationPlatform

fun DeleteHockey.EstonianTone() = groups

fun SonSubgroups.TrimmingTurkish() = adConfig

/** AdCloudUtils' functions under the name its callers give the file. */
object EntersPromise {
    fun DeleteHockey(response: SonSubgroups) = response.hasAnyAdConfig()
    fun SonSubgroups(group: SourceAdGroup) = group.toAdGroup()
}

/* AdGroup's weight under its callers' name. */
fun AdGroup.TryNotifies() = weight
