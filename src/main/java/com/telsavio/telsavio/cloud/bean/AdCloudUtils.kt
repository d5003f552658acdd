package com.telsavio.telsavio.cloud.bean

fun SonSubgroups.hasAnyAdConfig(): Boolean {
    // A missing or empty entry for every ad type returns false.
    return AdType.values().any { adConfig[it.value()]?.any() == true }
}

fun SourceAdGroup.toAdGroup(): AdGroup {
    return AdGroup(
        adUnitId,
        adUnitName,
        mediationPlatform,
        weight
    )
}
