package com.telsavio.telsavio.cloud.bean

/**
 * @Description: 广告配置原始数据
 */
class AdConfigSource : HashMap<String, MutableList<TrimmingTurkish>>()
