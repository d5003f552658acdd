/*
 * SDK code reads its resource ids through these nested holders instead of naming them directly.
 * The nested class picks the resource kind, and the field name matches the resource's own, for
 * example SonSubgroups.EntersPromise.toolbar for the toolbar id. Nothing here has logic, and only
 * the static fields are read. A resource that SDK code newly refers to needs a field under the
 * holder for its kind, with the same name, or the reference won't compile.
 */
package com.telsavio.telsavio;

/**
 * The SDK's resource ids under the names its code writes for R: ExactProlog = layout, EntersPromise =
 * id, FieldTennis = dimen, RequestProcess = color, SetsSubtracting = drawable. Each value is R's.
 */
public final class SonSubgroups {

    /**
     * The private constructor keeps the holder from being instantiated; the nested classes are
     * static, so they need no outer instance either.
     */
    private SonSubgroups() {
    }

    /** R.layout */
    public static final class ExactProlog {
        /**
         * Each layout value is a resource id to inflate, for example with a LayoutInflater, not a
         * view; a wrong field name here fails at compile time rather than at inflation.
         */
        public static final int common_browser_activity = R.layout.common_browser_activity;
        public static final int native_ad_full_screen_layout = R.layout.native_ad_full_screen_layout;
        public static final int telsavio_ad_activity = R.layout.telsavio_ad_activity;
        public static final int telsavio_full_view_1 = R.layout.telsavio_full_view_1;
        public static final int telsavio_full_view_2 = R.layout.telsavio_full_view_2;
        public static final int telsavio_full_view_3 = R.layout.telsavio_full_view_3;
        public static final int telsavio_native_view_2 = R.layout.telsavio_native_view_2;
        public static final int telsavio_native_view_3 = R.layout.telsavio_native_view_3;
    }

    /** R.id */
    public static final class EntersPromise {
        public static final int app_push_action_btn = R.id.app_push_action_btn;
        public static final int app_push_close_btn = R.id.app_push_close_btn;
        public static final int app_push_logo = R.id.app_push_logo;
        public static final int app_push_main_img = R.id.app_push_main_img;
        public static final int app_push_placeholder_img = R.id.app_push_placeholder_img;
        public static final int app_push_subtitle = R.id.app_push_subtitle;
        public static final int app_push_title = R.id.app_push_title;
        public static final int browser_progress_bar = R.id.browser_progress_bar;
        public static final int encourage_light = R.id.encourage_light;
        public static final int fl_full_ad_container = R.id.fl_full_ad_container;
        public static final int frame_full_view_container = R.id.frame_full_view_container;
        public static final int img_content_ad_content = R.id.img_content_ad_content;
        public static final int img_content_ad_logo = R.id.img_content_ad_logo;
        public static final int iv_admob_native_close = R.id.iv_admob_native_close;
        public static final int native_ad_listener = R.id.native_ad_listener;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_app_rate = R.id.tv_app_rate;
        public static final int tv_content_ad_action = R.id.tv_content_ad_action;
        public static final int txt_content_ad_desc = R.id.txt_content_ad_desc;
        public static final int txt_content_ad_title = R.id.txt_content_ad_title;
        public static final int web_view_wrapper = R.id.web_view_wrapper;
    }

    /** R.dimen */
    public static final class FieldTennis {
        /**
         * These are dimension resource ids, so dimen_11dp holds an id, not 11; its pixel size
         * comes from a resource lookup such as getDimensionPixelSize on the running device.
         */
        public static final int dimen_11dp = R.dimen.dimen_11dp;
        public static final int dimen_16dp = R.dimen.dimen_16dp;
        public static final int dimen_6dp = R.dimen.dimen_6dp;
        public static final int dimen_8dp = R.dimen.dimen_8dp;
    }

    /** R.color */
    public static final class RequestProcess {
        public static final int black = R.color.black;
        public static final int text_gray = R.color.text_gray;
        public static final int white = R.color.white;
    }

    /** R.drawable */
    public static final class SetsSubtracting {
        public static final int app_push_default = R.drawable.app_push_default;
    }
}
