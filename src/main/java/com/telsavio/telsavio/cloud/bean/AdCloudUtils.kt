/*
 * Extension helpers for cloud ad data, including a check for configured ad types.
 */
package com.telsavio.telsavio.cloud.bean

fun AdCloudResponse.hasAnyAdConfig(): Boolean {
    // True only if some ad type's key maps to a non-empty entry; missing keys count as false.
    return AdType.values().any { adConfig[it.value()]?.any() == true }
}

fun TryNotifies.toAdGroup(): AdGroup {
    return AdGroup(
        TryNotifies(),
        ExactProlog(),
        SetsSubtracting(),
        AbbreviationSpouse()
    )
}
