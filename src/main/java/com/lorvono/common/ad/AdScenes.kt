/*
 * Holds the string keys that name where an ad is shown, split into home and tool pages, feature
 * scenes, in-between transition pages, unlocking and app open. Every key is a compile-time
 * constant starting with ad_scenes_, so each stays distinct from the ad_req_scenes_ keys in
 * AdRequests.
 */
package com.lorvono.common.ad

/**
 * 广告使用场景
 */
object AdScenes {

    /**
     * 首页广告
     * */
    object Pages {
        const val Tool: String = "ad_scenes_tool_page"
        const val Home: String = "ad_scenes_home_page"
        const val BannerResult: String = "ad_scenes_banner_result_page"
    }

    /**
     * 场景广告
     * */
    object Scenes {
        /**
         * Start scenes: first cold start, later cold starts and hot start are separate keys, so
         * the three cases can be told apart.
         */
        const val FirstColdStartApp: String = "ad_scenes_first_cold_start_app"
        const val HotStartApp: String = "ad_scenes_hot_start_app"
        const val ColdStartApp: String = "ad_scenes_cold_start_app"

        /**
         * Success and result pages shown after a feature finishes its work.
         */
        const val CpuCoolerSuccess: String = "ad_scenes_cpu_cooler_success"
        const val GameBoostResult: String = "ad_scenes_game_boost_result_page"
        const val BatterySaverSuccess: String = "ad_scenes_battery_saver_success"
        const val PhoneBoostSuccess: String = "ad_scenes_phone_boost_success"
        const val SimilarImageSuccess: String = "ad_scenes_similar_image_success"
        const val LargeFilesSuccess: String = "ad_scenes_large_files_success"
        const val JunkCleanSuccess: String = "ad_scenes_junk_clean_success"
        const val DeepBoostResult: String = "ad_scenes_deep_boost_result_page"
        const val DeepCleanResult: String = "ad_scenes_deep_clean_result_page"
        const val AppManagerSuccess: String = "ad_scenes_app_manager_success"
        const val BatteryUsageResult: String = "ad_scenes_battery_usage_result_page"
        const val PrivacyVaultSuccess: String = "ad_scenes_privacy_vault_success"
        const val YoutubeCleanResult: String = "ad_scenes_youtube_clean_result_page"

        /**
         * Quit pages and info pages entered from a feature.
         */
        const val QuitResult: String = "ad_scenes_quit_result_page"
        const val NetworkSpeedQuit: String = "ad_scenes_network_speed_quit_page"
        const val LargeFilesInfoQuit: String = "ad_scenes_large_files_info_quit_page"
        const val BatteryEnterInfo: String = "ad_scenes_battery_enter_info_page"
        const val PermissionEnterInfo: String = "ad_scenes_permission_enter_info_page"
    }

    /**
     * 中间广告
     * */
    object Transitions {
        /**
         * InfoPage here shares the info_page naming of AdRequests.Flow.InfoPage but carries the
         * ad_scenes_ prefix, so the strings differ.
         */
        const val LoadingPage: String = "ad_scenes_loading_page"
        const val CleanResult: String = "ad_scenes_clean_result"
        const val InfoPage: String = "ad_scenes_info_page"
    }

    /**
     * 解锁广告
     * */
    object Unlock {
        /**
         * The unlock group holds this single key.
         */
        const val QrCode: String = "ad_scenes_unlock_qr_code"
    }


    /**
     * APP开屏广告
     * */
    const val AppOpen: String = "ad_scenes_app_open"
}
