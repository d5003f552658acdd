/*
 * Junk categories for the general scan, separate from the per-app AppSpecialCleanCache kinds; each
 * entry is documented below.
 */
package com.bribeza.cleaner.util.scanner

enum class CleanCache {
    /**
     * 本地垃圾缓存
     */
    APP,

    /**
     * 残留应用垃圾缓存
     */
    UNINSTALL_RESIDUAL,

    /**
     * 广告垃圾缓存
     */
    AD_JUNK,

    /**
     * 应用残留安装包缓存
     */
    APK,

    /**
     * 压缩文件缓存
     */
    COMPRESSED_FILES,

    /**
     * 文档文件缓存
     */
    DOCUMENT_FILES,
}
