package com.bribeza.cleaner.repository.data.model

/**
 * JUNK_CLEAN is also a constant in ReportFunction and UseFunction, but the three types do not
 * convert.
 */
enum class ResultFun {
    JUNK_CLEAN, //深度清理
    PHONE_BOOST, //手机加速
    CPU_COOLER, //cpu降温

    BATTER_SAVER, //省电
    MEDIA_FILES, //多媒体文件


    DEEP_BOOST, //强效加速
    DEEP_CLEAN, //应用清除
    NET_SPEED, //网速检测
    PRI_VAULT, //私密金库
    APP_MAN, //应用管理


    YOUTUBE_CLEAN,//YOUTUBE清理
    GAME_BOOST, //游戏加速
    WIDGET_GUIDE, //小部件
    FLOAT_GUIDE //悬浮窗引导
}
