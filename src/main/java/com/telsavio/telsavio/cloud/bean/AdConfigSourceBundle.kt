package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName

/**
 * 广告配置数据
 *
 * @param adFormat 格式
 * @param adMaxCacheCount 最大缓存数
 * @param adTag 哪个广告
 * @param configId 云控id
 * @param groups 原始广告数据
 * @param isDefault 是否是默认广告包
 * @param name 名称
 */
data class AdConfigSourceBundle(
    @SerializedName("ad_format")
    var adFormat: String = "",
    @SerializedName("ad_max_cache_count")
    var adMaxCacheCount: Int = 3,
    @SerializedName("ad_tag")
    var adTag: String = "",
    @SerializedName("config_id")
    var configId: String = "",
    @SerializedName("groups")
    var groups: List<SourceAdBundleInfo> = emptyList(),
    @SerializedName("is_default")
    var isDefault: Boolean = false,
    @SerializedName("name")
    var name: String = ""
)
