package com.bribeza.cleaner.repository.data.model

/**
 * APP_UNINSTALL has no matching constant in ResultFun or ReportFunction.
 */
enum class UseFunction {
    JUNK_CLEAN, //垃圾清理
    PHONE_BOOST, //手机加速
    BATTER_SAVER, //省电
    CPU_COOLER, //cpu降温
    MEDIA_FILES, //多媒体文件
    APP_UNINSTALL, //应用卸载
}
