/*
 * Groups the string keys, event names and int codes used when logging ad events, split into nested
 * classes: per-unit params, splash params, click zones, show results, analytics keys, networks,
 * platforms, formats and action codes. There is no behavior here. Every member is public static
 * final, so these String and int constants are inlined where they are used, and callers must be
 * recompiled after a value changes.
 */
package com.telsavio.telsavio.constants;

public class AdEventParamConstants {

    public static final String UAC_INTERSTITIAL_DISPLAY_5 = "uac_interstitial_display_5";
    public static final String UD_AD_ACTION_REQUEST = "ud_ad_action_request";
    public static final String UD_AD_ACTION_IMPRESSION = "ud_ad_action_impression";

    /**
     * Keys grouped with EVENT_AD_TELSAVIO_UNIT. KEY_AD_ID and KEY_AD_SHOW_TIME have no counterpart
     * in SplashEventParams.
     */
    public static class EventParamKeys {

        /**
         * 广告ID
         */
        public static final String KEY_AD_ID = "key_ad_id";

        /**
         * 广告奖励
         */
        public static final String KEY_AD_REWARD = "key_ad_reward";

        /**
         * 广告跳过时间
         */
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";

        public static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
        /**
         * 广告加载平台
         */
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        /**
         * 广告IDs
         */
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        /**
         * 广告操作行为
         */
        public static final String KEY_AD_ACTION = "key_ad_action";

        public static final String EVENT_AD_TELSAVIO_UNIT = "event_ad_telsavio_unit";

        /**
         * Codes 1 to 5 hold the same values as SplashEventParams.ACTION_1 to ACTION_5, so a
         * consumer comparing only the int cannot tell which group a value came from.
         */
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
        public static final int ACTION_5 = 5;
        public static final int ACTION_6 = 6;
        public static final int ACTION_7 = 7;
    }

    /**
     * Each key string here is identical to the same-named key in EventParamKeys, so either class's
     * constant reads the other's params; only the event name differs.
     */
    public static class SplashEventParams {

        /**
         * 广告加载平台
         */
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        /**
         * 广告IDs
         */
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        /**
         * 广告奖励
         */
        public static final String KEY_AD_REWARD = "key_ad_reward";
        /**
         * 广告跳过时间
         */
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        /**
         * 广告操作行为
         */
        public static final String KEY_AD_ACTION = "key_ad_action";
        /**
         * event
         */
        public static final String EVENT_AD_SPLASH_UNIT = "event_ad_splash_unit";

        /**
         * The constants are declared out of order, but each name still equals its number, for
         * example ACTION_3 is 3.
         */
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
        public static final int ACTION_2 = 2;
        public static final int ACTION_1 = 1;
        public static final int ACTION_5 = 5;
    }

    /**
     * The click-zone key sits alongside three int values, 0 to 2, in one group.
     */
    public static class ClickZone {
        public static final String KEY_AD_CLICK_ZONE = "key_ad_click_zone";
        public static final int ZONE_0 = 0;
        public static final int ZONE_1 = 1;
        public static final int ZONE_2 = 2;
    }

    /**
     * Result strings, kept separate from the int codes in AD_ACTION.
     */
    public static class AdResult {
        public static final String SHOW_SUCCEED = "show_succeed";
        public static final String NO_CACHE = "no_cache";
    }

    /**
     * Analytics parameter names. Each constant's value is its own name in lower case, for example
     * AD_CACHE_TIME_MS is "ad_cache_time_ms".
     */
    public static class AdEventKeys {
        public static final String CNL = "cnl";
        public static final String AD_CACHE_TIME_MS = "ad_cache_time_ms";
        public static final String AD_ERROR_CODE = "ad_error_code";
        public static final String UD_ERROR_CODE = "ud_error_code";
        public static final String AD_SCENES = "ad_scenes";
        public static final String AD_REQ_SCENE = "ad_req_scene";
        public static final String AD_BUNDLE_GROUP = "ad_bundle_group";
        public static final String USER_UTM_MEDIUM = "user_utm_medium";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_ID = "ad_id";
        public static final String USER_UTM_CREATIVE_NAME = "user_utm_creative_name";
        public static final String AD_CACHE_ID = "ad_cache_id";
        public static final String UD_AD_ERROR = "ud_ad_error";
        public static final String PRECISION = "precision";
        public static final String AD_SHOW_TIME_MS = "ad_show_time_ms";
        public static final String VALUE = "value";
        public static final String USER_UTM_CAMPAIGN = "user_utm_campaign";
        public static final String UD_ERROR_MSG = "ud_error_msg";
        public static final String AD_VALUE = "ad_value";
        public static final String USER_UTM_CREATIVE_ID = "user_utm_creative_id";
        public static final String UTM_COUNTRY = "utm_country";
        public static final String USER_UTM_CAMPAIGN_NAME = "user_utm_campaign_name";
        public static final String AD_UNIT_ID = "ad_unit_id";
        public static final String AD_RESPONSE_TIME_MS = "ad_response_time_ms";
        public static final String USER_UTM_MEDIUM_NAME = "user_utm_medium_name";
        public static final String UTM_CONTENT = "utm_content";
        public static final String CURRENCY = "currency";
        public static final String AD_ERROR_MSG = "ad_error_msg";
        public static final String AD_ACTION = "ad_action";
        public static final String USER_MEDIA_SOURCE = "user_media_source";
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_ADAPTER = "ad_adapter";
        public static final String AD_BUNDLE_GROUP_REQ_ID = "ad_bundle_group_req_id";
        public static final String USER_UTM_SOURCE = "user_utm_source";
    }

    /**
     * TELSAVIO and IRONSOURCE here hold the same strings as in AD_PLATFORM.
     */
    public static class AD_NETWORK {
        public static final String TELSAVIO = "telsavio";
        public static final String FACEBOOK = "facebook";
        public static final String ADX = "adx";
        public static final String ADMOB = "admob";
        public static final String IRONSOURCE = "ironsource";
        public static final String PANGLE = "pangle";
    }

    /**
     * MOPUB appears only here, while FACEBOOK, ADX, ADMOB and PANGLE appear only in AD_NETWORK.
     */
    public static class AD_PLATFORM {
        public static final String MOPUB = "mopub";
        public static final String TELSAVIO = "telsavio";
        public static final String IRONSOURCE = "ironsource";
    }

    public static class AD_FORMAT {
        public static final String INTERSTITIAL = "interstitial";
        public static final String NATIVE_EXPRESS = "native";
        /**
         * NATIVE_EXPRESS and NATIVE_ADVANCED hold the same string, so any equals check on the
         * value treats them as one format. A switch listing both constants as cases would not
         * compile, because the case labels are duplicates.
         */
        public static final String NATIVE_ADVANCED = "native";
        public static final String BANNER = "banner";
        public static final String REWARDED = "rewarded";
        public static final String APP_OPEN = "app_open";
        public static final String INTERNAL_AD = "internal_ad";
        public static final String REWARDED_INTERSTITIAL = "rewarded_interstitial";
    }

    /**
     * Codes are grouped loosely by tens: requests 10 to 13, show outcomes 30 to 35, click 41,
     * close 51 and reward playback 60 to 62, with 25 to 29 and 33 placed outside their groups. All
     * twenty values are distinct, so a new code needs an unused number.
     */
    public static class AD_ACTION {
        public static final int AD_REQUEST_START = 10;
        public static final int AD_REQUEST_SUCCESS = 11;
        public static final int AD_REQUEST_FAILURE = 12;
        public static final int AD_REQUEST_NO_FILL = 13;
        public static final int AD_LOAD_LIMIT = 27;
        public static final int AD_SHOW_REQUEST = 30;
        public static final int AD_SHOW_SUCCESS = 31;
        public static final int AD_SHOW_FAIL = 32;
        public static final int AD_SHOW_NOT_CACHE = 34;
        public static final int AD_SHOW_LIMIT = 35;
        public static final int AD_SHOW_EXPIRED_AD = 25;
        public static final int AD_SHOW_TELSAVIO_AD = 26;
        public static final int AD_SHOW_FAIL_CLICK_LIMIT = 28;
        public static final int AD_SHOW_FAIL_SO_FREQUENTLY = 29;
        public static final int AD_CLICK = 41;

        public static final int AD_CLOSE = 51;
        public static final int AD_LTV_CALL_BACK = 33;
        public static final int AD_REWARD_PLAY_START = 60;
        public static final int AD_REWARD_PLAY_COMPLETED = 61;
        public static final int AD_REWARD_PLAY_BREAK = 62;
    }
}
