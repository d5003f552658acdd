/*
 * Holds the string keys that name the source of an ad request, grouped as flow pages, the scenes
 * that actually issue a request, and app open; it has only constants and no logic.
 */
package com.lorvono.common.ad

/**
 * 广告请求来源
 * */
object AdRequests {

    /**
     * Empty holder with no keys.
     */
    object Reserved {
    }

    /**
     * 流程间、结果页及引导页广告
     * */
    object Flow {
        const val Main: String = "ad_req_scenes_main"
        const val Complete: String = "ad_req_scenes_complete"
        const val InfoPage: String = "ad_req_scenes_info_page"
    }

    object Reserved2 {
    }

    /**
     * 实际请求的广告
     * */
    object Scenes{
        const val ColdStart: String = "ad_req_scenes_cold_start"
        const val CheckProcess: String = "ad_req_scenes_check_process"
        const val BatteryRank: String = "ad_req_scenes_battery_rank"
        const val DeepBooster: String = "ad_req_scenes_deep_booster"
        const val CheckActivity: String = "ad_req_scenes_check_activity"
        const val CheckFiles: String = "ad_req_scenes_check_files"
        /**
         * Differs from AdScenes.Scenes.LargeFilesInfoQuit only by its ad_req_ prefix, so the two
         * keys never compare equal and cannot be swapped.
         */
        const val LargeFilesInfoQuit: String = "ad_req_scenes_large_files_info_quit_page"
        const val HotStart: String = "ad_req_scenes_hot_start"
    }

    /**
     * APP开屏广告
     * */
    const val AppOpen: String = "ad_req_scenes_app_open"
}
