/*
 * Holders that copy this module's layout, view and string ids from R, so code writing these names
 * gets the same values. Each field is set when its holder class loads.
 */
package com.telsavio.handler;

/**
 * This package's R under the names its code writes: layout, id and string values forward to R.
 */
public final class RequestProcess {

    private RequestProcess() {
    }

    /**
     * Layouts of the splash page and of the running-state hint dialog.
     */
    public static final class ExactProlog {
        public static final int activity_splash = R.layout.activity_splash;
        public static final int dialog_vpn_running_hint = R.layout.dialog_vpn_running_hint;
    }

    public static final class EntersPromise {
        public static final int tv_sw_loading_info = R.id.tv_sw_loading_info;
        public static final int dialog_vpn_running_status_start_msg = R.id.dialog_vpn_running_status_start_msg;
        public static final int dialog_vpn_running_status_start_btn = R.id.dialog_vpn_running_status_start_btn;
    }

    /**
     * The app name, plus the switch dialog's message and button texts for the connected and the
     * stopped state.
     */
    public static final class ExpansionVersion {
        public static final int app_name_str = R.string.app_name_str;
        public static final int dialog_switch_msg_connected = R.string.dialog_switch_msg_connected;
        public static final int dialog_switch_msg_stopped = R.string.dialog_switch_msg_stopped;
        public static final int dialog_switch_btn_connected = R.string.dialog_switch_btn_connected;
        public static final int dialog_switch_btn_stopped = R.string.dialog_switch_btn_stopped;
    }
}
