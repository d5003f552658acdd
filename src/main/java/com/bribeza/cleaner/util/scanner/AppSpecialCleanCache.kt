/*
 * Per-app cache categories, used as the type key in AppSpecialCleanCacheCount and
 * AppSpecialCleanJson.
 */
package com.bribeza.cleaner.util.scanner

enum class AppSpecialCleanCache {
    /**
     * 垃圾文件
     */
    JUNK_FILES,

    /**
     * 图片缓存
     */
    IMAGE,

    /**
     * 音频缓存
     */
    AUDIO,

    /**
     * 视频缓存
     */
    VIDEO,

    /**
     * 其他文件缓存
     */
    DOCUMENT,
}
