/*
 * Groups this module's resource ids into nested holders. Each field is set from the matching R
 * field when its holder class loads, so a resource named through this class or through R gives the
 * same int. No state is kept and no call order is needed.
 */
package com.lorvono.common;

/**
 * This package's R under the names its code writes: layout, id, drawable and string values
 * forward to R.
 */
public final class SonSubgroups {

    /**
     * The private constructor leaves the outer class as a namespace only; nothing creates an
     * instance of it.
     */
    private SonSubgroups() {
    }

    /**
     * Layout ids: the banner container and the two native ad layouts.
     */
    public static final class TrimmingTurkish {
        public static final int home_ad_banner_container = R.layout.home_ad_banner_container;
        public static final int list_admob_native_unified = R.layout.list_admob_native_unified;
        public static final int loading_admob_native_unified = R.layout.loading_admob_native_unified;
    }

    public static final class DiphthongHelper {
        public static final int ad_app_icon = R.id.ad_app_icon;
        public static final int ad_call_to_action = R.id.ad_call_to_action;
        public static final int fl_ad_banner_default_container = R.id.fl_ad_banner_default_container;
        public static final int fl_ad_banner_normal_container = R.id.fl_ad_banner_normal_container;
    }

    public static final class SonSubgroups_2 {
        public static final int ad_native_btn_bg = R.drawable.ad_native_btn_bg;
    }

    /**
     * String ids of the account-state messages. Callers pass these ids to resource lookups like
     * any R value.
     */
    public static final class FieldTennis {
        public static final int token_expired = R.string.token_expired;
        public static final int forbidden_user = R.string.forbidden_user;
        public static final int identify_error = R.string.identify_error;
        public static final int invalid_account_remind_message = R.string.invalid_account_remind_message;
    }
}
