package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object PermissionReport {

    object Action{
        /**
         * 应用加载成功
         */
        const val ACTION_10 = 10

        /**
         * 进入独立权限tab
         */
        const val ACTION_20 = 20

        const val ACTION_21 = 21

        /**
         * 独立权限tab加载完成
         */
        const val ACTION_30 = 30

        /**
         * 进入独立应用tab
         */
        const val ACTION_31 = 31

        /**
         * 独立应用tab加载完成
         */
        const val ACTION_32 = 32

        /**
         * 申请读取联系人权限
         */
        const val ACTION_41 = 41

        /**
         * 申请读取联系人权限授权成功
         */
        const val ACTION_42 = 42

        /**
         * 点击切换tab
         */
        const val ACTION_50 = 50

        /**
         * 独立权限去开启autorun，autolaunch
         */
        const val ACTION_60 = 60

        /**
         * 从应用去开启autorun，autolaunch
         */
        const val ACTION_61 = 61

        /**
         * 去关闭usage access
         */
        const val ACTION_70 = 70

        /**
         * 从独立应用到final直接退出
         */
        const val ACTION_71 = 71

        /**
         * 从独立权限到final直接退出
         */
        const val ACTION_80 = 80

    }

    object Permission{
        /**
         * Acess Usage Data
         */
        const val USAGE_DATA_ACCESS = "enable_usage_data_access"

        /**
         * Read Contacts
         */
        const val READ_CONTACTS = "read_contacts"

        /**
         * Accessibility
         */
        const val ACCESSIBILITY = "accessibility"

        /**
         * Notification Access
         */
        const val NOTIFICATION_ACCESS = "notification_access"

        /**
         * CAMERA
         */
        const val CAMERA = "camera"

        /**
         * Send SMS Messages
         */
        const val SEND_SMS_MESSAGES = "send_sms_messages"

        /**
         * Calendar
         */
        const val CALENDAR = "calendar"

        /**
         * Read Device Status
         */
        const val READ_DEVICE_STATUS = "read_device_status"

        /**
         * Auto launch
         */
        const val AUTO_LAUNCH = "auto_launch"

        /**
         * Access Exact Location
         */
        const val ACCESS_EXACT_LOCATION = "access_exact_location"

        /**
         * read/write storage/files
         */
        const val STORAGE = "storage"

    }

    object Source{
        /**
         * Permission card
         */
        const val BY_PERMISSION = "by_permission"

        /**
         * app card
         */
        const val BY_APP = "by_app"

    }

    /**
     * The sensitive-permissions screen's report (ud_sensitive_permissions_info); report(action)
     * below is the permission window's. Each optional field is attached only for its own action
     * and only when set. Empty strings and
     * a zero duration are left out, so a real zero duration for action 41 or 42 is never reported.
     */
    fun reportSensitive(action: Int,tabType:String = "",perType:String = "",entrance:String = "",duration:Long = 0) {
        val bundle = Bundle()
        bundle.putInt("permission_action", action)
        // Tab type goes with action 50, the tab switch, only.
        if(action == Action.ACTION_50 && tabType.isNotEmpty()){
            bundle.putString("permission_tab",tabType)
        }
        // Permission type goes with action 60 only; action 61 sends no type even if one is passed.
        if(action == Action.ACTION_60 && perType.isNotEmpty()){
            bundle.putString("permission_type",perType)
        }
        // Entrance goes with action 10 only.
        if(action == Action.ACTION_10 && entrance.isNotEmpty()){
            bundle.putString("permission_entrance",entrance)
        }
        if((action == Action.ACTION_41 || action == Action.ACTION_42) && duration != 0L){
            bundle.putLong("permission_duration",duration)
        }

        ReportUtils.logEvent(BaseApplication.getContext(), "ud_sensitive_permissions_info", bundle)
    }

    /**
     * Sends permission_action under UD_PERMISSION_WINDOW. Any int is passed through, not only the
     * Action constants.
     */
    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("permission_action", action)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UD_PERMISSION_WINDOW,
            bundle
        )
    }

    // The name the sensitive-permissions screens use
    fun SonSubgroups(protectNo: Int, tabType: String = "", perType: String = "", entrance: String = "", elapsed: Long = 0) =
        reportSensitive(protectNo, tabType, perType, entrance, elapsed)
}
