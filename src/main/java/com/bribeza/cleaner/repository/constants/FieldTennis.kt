/*
 * Defines storage key names as compile-time constants, most built by joining a shared prefix such
 * as sp_key_home_, file_space_home_, file_key_notify_, sp_key_check_, file_key_check_ or
 * sp_key_bat_ with a suffix. Because concatenation of const values is folded at compile time,
 * every derived key becomes a fixed literal inlined into callers. The full string, not the Kotlin
 * name, identifies the stored entry, so changing a prefix or suffix changes which stored value a
 * caller reads.
 */
package com.bribeza.cleaner.repository.constants

internal object FieldTennis {

    /**
     * Each prefix ends in an underscore so a suffix joins cleanly, e.g. fileSpaceHome +
     * "use_widget" gives "file_space_home_use_widget".
     */
    const val fileSpaceHome = "file_space_home_"
    const val spKeyHome = "sp_key_home_"
    const val spKeyCheck = "sp_key_check_"
    const val spKeySetting = "sp_key_setting_"

    /**
     * Resolves to "sp_key_home_first_get_temp".
     */
    const val spKeyHomeFirstGetTemp = spKeyHome + "first_get_temp"

    // 软件第一笔开始日期
    const val fileSpaceHomeApplicationFirstOpenTime = fileSpaceHome + "application_first_open_time"

    // 隐私协议
    const val spKeyHomePrivacyAgreement = spKeyHome + "privacy_agreement"

    // 是否为次日启动
    const val spKeyHomeRateIsSecondDay = spKeyHome + "rate_is_second_day"

    // 是否app首次启动
    const val spKeyHomeIsFirstOpen = spKeyHome + "is_first_open"

    /**
     * Resolves to sp_key_home_use_a_type and is one of five keys built on spKeyHome; the other
     * home keys use fileSpaceHome.
     */
    const val spKeyHomeUseAType = spKeyHome + "use_a_type"

    // 软件第一笔开始日期
    const val fileSpaceHomeAppFirstOpen = fileSpaceHome + "app+first_open"

    // 悬浮窗是否可见
    const val fileSpaceHomeFloatWindowVisible = fileSpaceHome + "float_window_visible"

    // 悬浮窗是否只在桌面显示
    const val fileSpaceHomeFloatWindowOnlyShowOnDesktop = fileSpaceHome + "float_window_only_show_on_desktop"

    // 用户是否尝试用过小组件
    const val fileSpaceHomeUseWidget = fileSpaceHome + "use_widget"

    // 展示小组件操作指引
    const val fileSpaceHomeShowWidgetGuide = fileSpaceHome + "show_widget_guide"


    /**
     * Prefix shared by the file_key_notify_ keys below, e.g. fileKeyNotify + "app_num" gives
     * "file_key_notify_app_num".
     */
    const val fileKeyNotify = "file_key_notify_"

    /**
     * Only two keys use this prefix: leave_to_back and function_use_time.
     */
    const val fileSpaceComplete = "file_space_complete_"

    // 功能显示红点的key
    const val fileSpaceHomeShowToolDot = fileSpaceHome + "show_tool_dot"

    const val fileSpaceHomeShowSenPerGuide = fileSpaceHome + "show_sen_per_guide"

    const val fileSpaceHomeUseSenPer = fileSpaceHome + "use_sen_per"


    //保存用户是否使用过功能
    const val fileSpaceHomeHasUseFun = fileSpaceHome + "has_use_fun"

    //保存用户是否使用过四个功能
    const val fileSpaceHomeHasUseFourFun = fileSpaceHome + "has_use_four_fun"

    //应用被用户切换到后台的时间
    const val fileSpaceCompleteLeaveToBack = fileSpaceComplete + "leave_to_back"

    const val fileSpaceHomeSessionUseBat = fileSpaceHome + "session_use_bat"

    const val fileSpaceCompleteFunctionUseTime = fileSpaceComplete + "function_use_time"

    const val fileSpaceHomeShowEverySessions = fileSpaceHome + "show_every_sessions"

    // 用户是否使用过游戏加速
    const val fileSpaceHomeUseGameBoost = fileSpaceHome + "use_game_boost"

    // 手机加速
    const val fileSpaceHomeUsePhoneBoost = fileSpaceHome + "use_phone_boost"

    // 开始电量优化
    const val fileSpaceHomeStartBatRankOptimize = fileSpaceHome + "start_bat_rank_optimize"

    const val fileSpaceHomeNoUsagePer = fileSpaceHome + "no_usage_per"

    // 扫描垃圾文件状态
    const val fileSpaceHomeScanFileState = fileSpaceHome + "scan_file_state"

    const val fileSpaceHomeFrontApplication = fileSpaceHome + "front_application"

    const val fileSpaceHomeLeaveApplication = fileSpaceHome + "leave_application"

    // 扫描出来的垃圾文件大小
    const val fileSpaceHomeCleanJunkFileSize = fileSpaceHome + "clean_junk_file_size"

    // 扫描出来的大文件大小
    const val fileSpaceHomeCleanLargeFileSize = fileSpaceHome + "clean_large_file_size"

    const val fileKeyNotifyJunkFileRemind = fileKeyNotify + "junk_file_remind"

    // 应用上次安装的时间
    const val fileKeyNotifyLastAppInstallRemind = fileKeyNotify + "last_app_install_remind"

    const val fileKeyNotifyAppNum = fileKeyNotify + "app_num"

    // 用户是否使用过垃圾清理
    const val fileKeyNotifyUseJunkClean = fileKeyNotify + "use_junk_clean"

    /**
     * The Kotlin name says special_file_size but the stored suffix is clean_app_special_file_size,
     * so search by the string rather than the name.
     */
    const val fileSpaceHomeCleanSpecialFileSize = fileSpaceHome + "clean_app_special_file_size"

    //上次扫描文件的大小
    const val fileSpaceHomeLastScanFileSize = fileSpaceHome + "last_scan_file_size"

    //上次使用天天清理的时间
    const val fileKeyNotifyLastDayCleanRemind = fileKeyNotify + "last_day_clean_remind"

    //上次推送天天清理的时间
    const val fileKeyNotifyDayCleanRemind = fileKeyNotify + "day_clean_remind"

    //上次上报的时间
    const val fileKeyNotifyLastReportTime = fileKeyNotify + "last_report_time"

    //早上上报时间
    const val fileKeyNotifyReportMor = fileKeyNotify + "report_mor"

    //晚上上报时间
    const val fileKeyNotifyReportNight = fileKeyNotify + "report_night"

    //上次使用手机时间
    const val fileKeyNotifyUsePhoneTime = fileKeyNotify + "use_phone_time"

    const val fileKeyNotifyLastNotifyRemind = fileKeyNotify + "last_notify_remind"

    //实时网速时间选择
    const val fileKeyNotifyNetSpeedRemind = fileKeyNotify + "net_speed_remind"

    //用户注释标志
    const val keyUseComment = "key_use_comment"

    //最后一次热启动或冷启动加载广告
    const val keyLastHotOrColdStartLoadAd = "key_last_hot_or_cold_start_load_ad"

    /**
     * Despite the file_key prefix in its name, this is a standalone literal not built from
     * fileKeyNotify or fileKeyCheck; the same holds for fileKeyLastCpuTemperature and
     * fileKeyLastBatteryInfo below.
     */
    const val fileKeyCpuTempResultKey = "file_key_cpu_temp_result_key"

    //性能上报
    const val keyDebugReportCheckNative = "key_debug_report_check_native"

    const val keySimilarImageDuration = "key_similar_image_duration"

    const val fileKeyLastCpuTemperature = "file_key_last_cpu_temperature"
    const val fileKeyNotifyLastCpuTemRemind = fileKeyNotify + "last_cpu_tem_remind"
    const val fileKeyNotifyLastCpuUsedRemind = fileKeyNotify + "last_cpu_used_remind"
    const val fileKeyNotifyCpuRemind = fileKeyNotify + "cpu_remind"
    /**
     * Resolves to the same string as fileKeyNotifyCpuRemind, file_key_notify_cpu_remind, so both
     * names read and write one stored entry.
     */
    const val fileKeyNotifyCpuRemindAlt = fileKeyNotify + "cpu_remind"

    //ab test code
    const val keyAbTest = "key_ab_test"

    //上次使用降温功能的时间
    const val fileKeyNotifyUseCoolerTime = fileKeyNotify + "use_cooler_time"

    const val fileKeyNotifyBoostTime = fileKeyNotify + "boost_time"

    //得到当前手机CPU使用Num
    const val spKeyCheckCpuNum = spKeyCheck + "cpu_num"

    //上次使用节能模式的时间
    const val fileKeyNotifyBatSaveTime = fileKeyNotify + "bat_save_time"

    const val fileKeyNotifyLastLowBatteryRemind = fileKeyNotify + "last_low_battery_remind"

    const val fileKeyNotifyChargingStatus = fileKeyNotify + "charging_status"

    const val fileKeyNotifyLastChargingBatteryRemind = fileKeyNotify + "last_charging_battery_remind"

    const val fileKeyLastBatteryInfo = "file_key_last_battery_info"

    const val keyNotificationPermissionShow = "key_notification_permission_show"

    //推送低电量的时间
    const val fileKeyNotifyLowBatteryRemind = fileKeyNotify + "low_battery_remind"

    //上次推送充电发热的时间
    const val fileKeyNotifyChargingBatteryRemind = fileKeyNotify + "charging_battery_remind"

    /**
     * Together with boost_cur_time below, this follows the same remind and cur_time pairing as the
     * bat_save_remind and bat_save_cur_time keys.
     */
    const val fileKeyNotifyBoostRemind = fileKeyNotify + "boost_remind"

    const val fileKeyNotifyBoostCurTime = fileKeyNotify + "boost_cur_time"

    //手机速度提升提醒
    const val fileKeyNotifyPhoneBoosterRemind = fileKeyNotify + "phone_booster_remind"

    const val fileKeyNotifyBatSaveRemind = fileKeyNotify + "bat_save_remind"

    const val fileKeyNotifyBatSaveCurTime = fileKeyNotify + "bat_save_cur_time"

    //温度单位转换 华氏度，摄氏度
    const val spKeySettingTemperatureUnit = spKeySetting + "temperature_unit"

    /**
     * Declared here rather than with the other prefixes; spKeyBat + "max_bright" gives
     * "sp_key_bat_max_bright".
     */
    const val spKeyBat = "sp_key_bat_"

    //用户上次选择的省电模式
    const val spKeyBatSelectBatMode = spKeyBat + "select_bat_mode"

    const val spKeyBatMimBright = spKeyBat + "mim_bright"

    const val spKeyBatDefaultBright = spKeyBat + "default_bright"

    const val spKeyBatDefaultTimeout = spKeyBat + "default_timeout"

    //正常使用的最大亮度
    const val spKeyBatMaxBright = spKeyBat + "max_bright"

    const val spKeyBatUseFirstEnter = spKeyBat + "use_first_enter"

    const val spKeyBatStartBatOptimize = spKeyBat + "start_bat_optimize"

    /**
     * Unprefixed, like keyUacCleanAuth below, so these keys are stored exactly as written.
     */
    const val keyDeleteFailList = "key_delete_fail_list"

    const val keyUacCleanAuth = "key_uac_clean_auth"


    /**
     * The prefix file_key_check_ is distinct from spKeyCheck's sp_key_check_: the bat_ check keys
     * use this one, while the remaining check keys use spKeyCheck.
     */
    const val fileKeyCheck = "file_key_check_"

    //上次使用app管理时间
    const val spKeyCheckPhoneTime = spKeyCheck + "phone_time"

    //上次使用应用管理的时间
    const val spKeyCheckUsePhoneTime = spKeyCheck + "use_phone_time"

    const val spKeyCheckPhoneNum = spKeyCheck + "phone_num"

    //使用过的功能列表
    const val spKeyCheckUseFunctionList = spKeyCheck + "use_function_list"

    //最后一次使用清理缓存时间
    const val spKeyCheckUseJunkCleanTime = spKeyCheck + "use_junk_clean_time"

    //上次使用降温功能的时间
    const val spKeyCheckCpuTime = spKeyCheck + "cpu_time"

    //上次使用电池管理的时间
    const val fileKeyCheckBatTime = fileKeyCheck + "bat_time"

    /**
     * Differs from fileKeyCheckBatTime only by the use_ infix, file_key_check_use_bat_time against
     * file_key_check_bat_time; spKeyCheck pairs phone_time with use_phone_time the same way.
     */
    const val fileKeyCheckUseBatTime = fileKeyCheck + "use_bat_time"

    /**
     * Resolves to sp_key_check_use_cooler_time, a separate entry from fileKeyNotifyUseCoolerTime
     * (file_key_notify_use_cooler_time) despite the shared suffix.
     */
    const val spKeyCheckUseCoolerTime = spKeyCheck + "use_cooler_time"

    const val fileKeyCheckBatNum = fileKeyCheck + "bat_num"

    //是否使用cooler
    const val spKeyCheckIsUseCooler = spKeyCheck + "is_use_cooler"

    const val spKeyCheckIsUsePhone = spKeyCheck + "is_use_phone"


    /**
     * Resolves to sp_key_bat_first_inter_bat_mode; like the other sp_key_bat_ keys, it folds at
     * compile time only because spKeyBat is itself a const.
     */
    const val spKeyBatFirstInterBatMode = spKeyBat + "first_inter_bat_mode"

}
