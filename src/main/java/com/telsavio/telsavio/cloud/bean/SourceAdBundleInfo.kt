package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

/**
 * 广告包数据
 *
 * @param adBundle 广告包内的广告数据
 * @param countryList 国家列表
 * @param id 广告包id
 * @param isDefault 是否是默认广告包
 * @param name 广告包名称
 */
data class SourceAdBundleInfo(
    @SerializedName("ad_bundle")
    var adBundle: List<TryNotifies> = emptyList(),
    @SerializedName("country_list")
    var countryList: List<BadStrings> = emptyList(),
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("is_default")
    var isDefault: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
