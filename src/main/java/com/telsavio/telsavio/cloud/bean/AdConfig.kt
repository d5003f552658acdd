package com.telsavio.telsavio.cloud.bean

/**
 * @Description: 广告配置
 */
class AdConfig : HashMap<String, MutableList<DeleteHockey>>()
