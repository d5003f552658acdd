package com.bribeza.cleaner.repository.data.model

/**
 * Separate from UseFunction and ResultFun, and some names differ, such as PHONE_BOOSTS versus
 * PHONE_BOOST.
 */
enum class ReportFunction {
    JUNK_CLEAN, //垃圾清理
    PHONE_BOOSTS, //手机加速
    BATTERY_SAVER, //省电
    QUICK_BOOSTS, //快捷加速
    PERMISSION_GUIDE, //权限引导
    WIDGET, //小部件
    MEDIA_FILE, //多媒体文件
    YOUTUBE_CLEAN,//YOUTUBE清理
    SENSITIVE_PERMISSIONS //敏感权限
}
