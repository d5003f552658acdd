/*
 * Builds and posts the app's notifications: an ongoing resident notification whose two shared
 * RemoteViews hold four shortcut taps, and one-off reminder notifications whose text, icon and
 * button label are picked from a type string. createChannels, or buildResidentNotification on
 * first use, fills bigViews and smallViews through initRemoteViews. Callers then change those
 * views inside tryNotifies, which reposts the resident notification under one fixed id after
 * running the caller's block. Because RemoteViews keeps every setter call as a recorded action,
 * tryNotifies counts its calls, reads the action list by reflection and rebuilds both views once
 * either count reaches its limit. showNotification instead builds fresh views on each call and
 * reports the shown type.
 */
package com.bribeza.cleaner.util.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.blankj.utilcode.util.ImageUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.video.cleaner.R
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.repository.data.cache.TemperatureCache
import com.bribeza.cleaner.repository.util.report.ReportHelper

import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicInteger

object DiphthongHelper {

    /**
     * Shared by every resident-notification update: initRemoteViews creates it, callers change it
     * between builds and clearViews sets it to null. It is the heads-up view on all versions. From
     * Android 12 it is the expanded view; below Android 12 it is the only custom content view.
     */
    var bigViews: RemoteViews? = null
    /**
     * From Android 12 this is the collapsed view of the resident notification. Below Android 12 it
     * still gets click targets, but buildResidentNotification never attaches it.
     */
    var smallViews: RemoteViews? = null

    // The views under the names the service's notification updates use: collapsed = bigViews,
    // expanded and compact = smallViews.
    fun collapsedView() = bigViews
    fun collapsedViews() = bigViews
    fun expandedView() = smallViews
    fun expandedViews() = smallViews
    fun compactView() = smallViews

    // The names CpuUseService and the receivers call these by.
    val DeleteHockey get() = this
    /**
     * Works even after clearViews, because buildResidentNotification recreates null views before
     * building.
     */
    fun TrimmingTurkish(context: Context) = buildResidentNotification(context)
    /**
     * After this the view accessors return null until a build or a tryNotifies reset creates new
     * views.
     */
    fun DeleteHockey() = clearViews()
    fun TryNotifies(context: Context, block: () -> Unit) = tryNotifies(context, block)
    fun FieldTennis() = bigViews
    fun RequestProcess() = smallViews
    fun SetsSubtracting(context: Context, intent: Intent?, notiId: Int, channelId: String, type: String, tvContent: String) =
        showNotification(context, intent, notiId, channelId, type, tvContent)
    /**
     * Size of bigViews' action list as last read by tryNotifies; it goes back to 0 together with
     * callCount when the views are rebuilt.
     */
    private val actionCount = AtomicInteger(0)
    /**
     * Counts tryNotifies calls since the last rebuild. It starts at 0, so the 15th call reaches
     * 15, resets both counters and rebuilds the views before that call's block runs.
     */
    private val callCount = AtomicInteger(0)

    /**
     * 创建固定渠道
     */
    fun createChannels(context: Context) {
        // Views are created on every call, even below Android 8, so a later build finds them
        // ready. Any existing views are replaced, which drops updates made to them earlier.
        initRemoteViews(context)
        // Notification channels exist only from Android 8; on older versions NotificationCompat
        // ignores the channel id given to its builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // Android keeps a channel's settings once the channel exists, so lights, vibration and
            // importance set here only apply if this runs before any other code creates the same
            // id.
            notificationManager.createNotificationChannels(createChannelList(context))
            notificationManager.createNotificationChannelGroups(createChannelGroups())
        }
    }

    /**
     * Returns an empty list, so createChannels registers no channel groups.
     */
    fun createChannelGroups(): List<NotificationChannelGroup> {
        return listOf()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannelList(context: Context): List<NotificationChannel> {
        // Resident channel: default importance and no badge. Its id must equal the literal used by
        // both resident builders below.
        val channelResident = NotificationChannel(
            "channel_id_resident",
            context.getString(R.string.notify_channel_name_resident),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channelResident.setShowBadge(false);
        channelResident.enableLights(true)
        channelResident.enableVibration(true)
        channelResident.lightColor = Color.RED
        // Reminder channel: high importance lets its notifications show as heads-up on Android 8+.
        // showNotification receives its channel id from the caller, so callers must pass this id
        // to use it.
        val channelRemind = NotificationChannel(
            "channel_id_remind",
            context.getString(R.string.notify_channel_name_remind),
            NotificationManager.IMPORTANCE_HIGH
        )
        channelRemind.setShowBadge(true);
        channelRemind.enableLights(true)
        channelRemind.enableVibration(true)
        channelRemind.lightColor = Color.RED
        return arrayOf(channelResident, channelRemind).filterNotNull()
    }

    /**
     * 创建常驻通知栏
     */
    fun buildMainNotification(context: Context): Notification {
        // Request code 12289 is also used for the main-screen jump in buildResidentNotification.
        // The shortcut jumps use 12290–12293, so their PendingIntents stay separate from this one.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            context,
            12289,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_main",
                jump_pos = "notify_permanent"
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // Plain notification without custom views and not ongoing; the loading string serves as
        // placeholder text. The launcher bitmap is re-encoded by compressByQuality under a 200 *
        // 1024 = 204800 byte limit, then decoded back for the large icon.
        val builder: NotificationCompat.Builder? =
            NotificationCompat.Builder(context, "channel_id_resident")
                .setSmallIcon(R.mipmap.xclean_ic_small_notification)
                .setLargeIcon(
                    ImageUtils.bytes2Bitmap(
                        ImageUtils.compressByQuality(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.ic_launcher
                            ), 200 * 1024L
                        )
                    )
                )
                .setColor(ContextCompat.getColor(context, R.color.color_367AF6))
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentText(context.getString(R.string.loading))
                .setGroup("com.bribeza.cleaner.resident")
                .setContentIntent(pendingIntent)
        // The builder chain never yields null; the !! only unwraps the declared nullable type.
        return builder!!.build()
    }

    /**
     * 初始化常驻通知的RemoteViews
     */
    @SuppressLint("RemoteViewLayout")
    fun initRemoteViews(context: Context) {
        // From Android 12 the system wraps custom notification views in its own template, so
        // separate layouts are used from S and below it (the _11 variants).
        bigViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews(context.packageName, R.layout.layout_resident_notifycation)
        } else {
            RemoteViews(context.packageName, R.layout.layout_resident_notifycation_11)
        }
        smallViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews(context.packageName, R.layout.layout_small_resident_notifycation)
        } else {
            RemoteViews(context.packageName, R.layout.layout_small_resident_notifycation_11)
        }
        //设置界面跳转PendingIntent
        val jumpFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Each shortcut has its own request code (boost 12292, cooler 12291, battery 12290, junk
        // 12293). Below Android 12, FLAG_UPDATE_CURRENT would otherwise let one matching
        // PendingIntent take another's extras.
        val jumpCpuPendingIntent = PendingIntent.getActivity(
            context, 12292,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_phone_boost",
                jump_pos = "notify_permanent"
            ),
            jumpFlag
        )
        val jumpCoolerPendingIntent = PendingIntent.getActivity(
            context, 12291,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_cpu_cooler",
                jump_pos = "notify_permanent"
            ),
            jumpFlag
        )
        val jumpBatteryPendingIntent = PendingIntent.getActivity(
            context, 12290,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_battery",
                jump_pos = "notify_permanent"
            ),
            jumpFlag
        )
        val jumpTrashPendingIntent = PendingIntent.getActivity(
            context, 12293,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_junk_clean",
                jump_pos = "notify_permanent"
            ),
            jumpFlag
        )
        // Only the pre-12 layouts get the brand background color at runtime; the Android 12+
        // layouts keep whatever their XML defines.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            bigViews?.setInt(R.id.ll_root,
                "setBackgroundColor", ContextCompat.getColor(context, R.color.color_367AF6))
            smallViews?.setInt(R.id.ll_root,
                "setBackgroundColor", ContextCompat.getColor(context, R.color.color_367AF6))
        }
        // Each setter here is stored as an action on the view. A fresh bigViews therefore starts
        // with 4 actions on Android 12+ and 5 below it, which is the floor tryNotifies measures
        // against its limit of 100.
        bigViews?.setOnClickPendingIntent(R.id.ll_boost, jumpCpuPendingIntent)
        bigViews?.setOnClickPendingIntent(R.id.ll_cpu_cooler, jumpCoolerPendingIntent)
        bigViews?.setOnClickPendingIntent(R.id.ll_battery, jumpBatteryPendingIntent)
        bigViews?.setOnClickPendingIntent(R.id.ll_junk_clean, jumpTrashPendingIntent)

        // The small layout uses its own view ids, but they map to the same four PendingIntents as
        // the big layout's containers.
        smallViews?.setOnClickPendingIntent(R.id.fl_cpu, jumpCpuPendingIntent)
        smallViews?.setOnClickPendingIntent(R.id.iv_cpu_cooler, jumpCoolerPendingIntent)
        smallViews?.setOnClickPendingIntent(R.id.iv_junk_clean, jumpTrashPendingIntent)
        smallViews?.setOnClickPendingIntent(R.id.img_battery, jumpBatteryPendingIntent)

    }

    /**
     * 创建常驻通知栏
     */
    fun buildResidentNotification(context: Context): Notification {
        // Recreates the views if clearViews ran or createChannels was never called, so the builder
        // never gets null custom views.
        if (bigViews == null || smallViews == null) {
            initRemoteViews(context)
        }
        val jumpFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Tapping the notification body opens the main screen; this uses the same request code as
        // buildMainNotification.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            context,
            12289,
            NotificationIntents.createJumpIntent(
                context = context,
                type = "jump_main",
                jump_pos = "notify_permanent"
            ),
            jumpFlag
        )
        // Runs on every build. If channel_id_resident already exists, Android keeps most of its
        // settings but may update its name to this literal and lower its importance to low.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                // getSystemService can return null; the type check then skips channel creation
                // instead of throwing.
                if (notificationManager is NotificationManager) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "channel_id_resident",
                            "CpuService",
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            // failures while creating the channel are ignored
        }
        // Ongoing, so the user cannot swipe it away. setOnlyAlertOnce stops the frequent reposts
        // from tryNotifies under id 8193 from sounding or vibrating again.
        val builder: NotificationCompat.Builder? =
            NotificationCompat.Builder(context, "channel_id_resident")
                .setSmallIcon(R.mipmap.xclean_ic_small_notification)
                .setLargeIcon(
                    ImageUtils.bytes2Bitmap(
                        ImageUtils.compressByQuality(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.ic_launcher
                            ), 200 * 1024L
                        )
                    )
                )
                .setColor(ContextCompat.getColor(context, R.color.color_367AF6))
                .setOngoing(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .setCustomHeadsUpContentView(bigViews)
                .setGroup("com.bribeza.cleaner.resident")
        if (pendingIntent != null) {
            builder!!.setContentIntent(pendingIntent)
        }
        // Below Android 12 the collapsed view is bigViews and smallViews is unused. From Android
        // 12 smallViews is the collapsed view and bigViews the expanded one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            builder!!.setCustomContentView(bigViews)
        } else {
            builder!!.setCustomContentView(smallViews)
            builder.setCustomBigContentView(bigViews)
        }
        return builder.build()
    }

    /**
     * 重设RemoteViews
     */
    fun clearViews() {
        bigViews = null
        smallViews = null
    }

    @SuppressLint("DiscouragedPrivateApi")
    @Synchronized
    fun tryNotifies(context: Context, block: () -> Unit) {
        // Any throw, including one from block() or from the reflection, is recorded and swallowed.
        // The notification is then not reposted on that call.
        try {
            callCount.addAndGet(1)
            bigViews?.let {
                // Reads RemoteViews' private mActions list by reflection. If the field is missing
                // or not a list, the exception goes to the catch and this update is skipped.
                val cls = Class.forName("android.widget.RemoteViews")
                val mActions: Field = cls.getDeclaredField("mActions")
                mActions.isAccessible = true
                // The count is taken before block() runs, so actions added in this call are only
                // seen on the next call.
                actionCount.set((mActions.get(it) as MutableList<*>).size)
            }
            // Whichever limit is reached first triggers the reset. For example, 14 calls that each
            // add 8 actions give 4 + 112 = 116 actions, so the list passes 100 before the 15-call
            // limit.
            if (actionCount.get() >= 100 || callCount.get() >= 15) {
                actionCount.set(0)
                callCount.set(0)
                // After a reset, fresh views are created before block() runs, so its updates
                // reach the views that buildResidentNotification uses.
                clearViews()
                // The new views hold only the click-target actions, so earlier text or image
                // updates are gone until block() sets them again.
                initRemoteViews(context)
            }
            // block is expected to change the shared views through the accessors above; it runs
            // after any reset so its changes land on the views about to be posted.
            block()
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // Fixed id 8193 replaces the previous resident notification each time instead of
            // adding a new one.
            notificationManager.notify(
                8193,
                buildResidentNotification(context)
            )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Posts one reminder under notiId. The flow skips if that id is already active, builds fresh
     * views, picks content, icon, title and layout from type by comparing it with localized
     * strings, posts it, and then reports the type.
     */
    fun showNotification(
        context: Context,
        intent: Intent?,
        notiId: Int,
        channelId: String,
        type: String,
        tvContent: String
    ) {
        try {
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // 判断横幅通知是否存在，存在则不执行
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Only from Android 11 (above Q) is the active list checked. On older versions an
                // active notification with the same id is simply replaced.
                val notifications =
                    notificationManager.activeNotifications
                for (statusBarNotification in notifications) {
                    // Matches by id only and returns silently, so neither a repost nor a report
                    // happens for an id that is already shown.
                    if (notiId == statusBarNotification.id) {
                        return
                    }
                }
            }
            // New views are made on every call, so reminders never build up actions the way the
            // shared resident views do.
            val custRemoteViewsBig =
                RemoteViews(context.packageName, R.layout.layout_big_cus_notifycation) //大通知
            val custRemoteViewsSmall =
                RemoteViews(context.packageName, R.layout.layout_small_cus_notifycation) //小通知
            val intent1 = intent

            //指定通知布局到点击事件
            val jumpFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Using notiId as the request code keeps the PendingIntents of different reminders
            // apart.
            val resultPendingIntent = PendingIntent.getActivity(
                context, notiId,
                intent1, jumpFlag
            )


            //设置取消通知点击事件
            val intent2 = Intent(context, CpuUseService::class.java)
            // The service receives notiId under the extra "notifyId". Its PendingIntent shares the
            // request code with the activity one but is a separate service PendingIntent.
            intent2.putExtra("notifyId", notiId)
            val closeNotifyPendingIntent = PendingIntent.getService(
                context, notiId,
                intent2, jumpFlag
            )
            // type is compared with strings from getString, so callers must pass the same resource
            // string in the current locale. Types with empty branches, and unknown types, show
            // tvContent unchanged.
            var content: CharSequence = tvContent
            // For boost_up_caps, tvContent is inserted into the notify_boost_slow format and
            // parsed as legacy HTML.
            if (type == context.getString(R.string.boost_up_caps)) {
                content = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.notify_boost_slow,
                        tvContent
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if (type == context.getString(R.string.bat_save)) {
                content = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.notify_save_bat,
                        tvContent
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if (type == context.getString(R.string.check_now)) {
                //日常
            } else if (type == context.getString(R.string.test_now)) {
                //网速监测

            } else if (type == context.getString(R.string.text_install)) {
                //安装应用
            } else if (type == context.getString(R.string.text_uninstall)) {
                //卸载应用
            } else if (type == context.getString(R.string.optimize)) {
                content = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.notify_low_bat,
                        tvContent
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if (type == context.getString(R.string.charging)) {
                // The charging text ignores tvContent; the cooler text below fills its format with
                // tvContent and the cached temperature.
                content = context.getString(R.string.notify_charging_bat)
            } else if (type == context.getString(R.string.text_boost)) {
                //设置内容
                content = context.getString(R.string.notify_cpu_high)
            } else if (type == context.getString(R.string.text_cooler)) {
                //setTemperatureContent
                content = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.notify_high_temperature,
                        tvContent,
                        TemperatureCache.getTemperature()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if (type == context.getString(R.string.text_day_clean)) {
                content = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.notify_daily_clean,
                        tvContent
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // The boost icon is the default, which also covers boost_up_caps, text_boost and any
            // unknown type.
            var imgResId = R.mipmap.xclean_comrade_boost
            if (type == context.getString(R.string.check_now)) {
                imgResId = R.mipmap.xclean_ic_daily_report
            } else if (type == context.getString(R.string.test_now)) {
                imgResId = R.mipmap.xclean_ic_network_speed
            } else if (type == context.getString(R.string.text_install)) {
                imgResId = R.mipmap.xclean_ic_pop_apk
            } else if (type == context.getString(R.string.text_uninstall)
                || type == context.getString(R.string.text_day_clean)
            ) {
                imgResId = R.mipmap.xclean_ic_residual_file
            } else if (type == context.getString(R.string.charging)
                || type == context.getString(R.string.optimize)
                || type == context.getString(R.string.bat_save)
            ) {
                imgResId = R.mipmap.xclean_comrade_battery
            } else if (type == context.getString(R.string.text_cooler)) {
                imgResId = R.mipmap.xclean_comrade_cpu
            }
            // button text, falls back to the content text
            var title = tvContent
            // Install, uninstall and daily clean share the clean label, and the three battery
            // types share the optimize label. Types not listed keep tvContent as the button text.
            if (type == context.getString(R.string.test_now)) {
                title = context.getString(R.string.test_now)
            } else if (type == context.getString(R.string.boost_up_caps)) {
                title = context.getString(R.string.boost_up_caps)
            } else if (type == context.getString(R.string.check_now)) {
                title = context.getString(R.string.check_now)
            } else if (type == context.getString(R.string.text_install)) {
                title = context.getString(R.string.clean)
            } else if (type == context.getString(R.string.text_uninstall)
                || type == context.getString(R.string.text_day_clean)
            ) {
                title = context.getString(R.string.clean)
            } else if (type == context.getString(R.string.charging)
                || type == context.getString(R.string.optimize)
                || type == context.getString(R.string.bat_save)
            ) {
                title = context.getString(R.string.optimize)
            } else if (type == context.getString(R.string.text_boost)) {
                title = context.getString(R.string.text_boost)
            } else if (type == context.getString(R.string.text_cooler)) {
                title = context.getString(R.string.text_cooler)
            }
            // Only the big view gets the close button, wired to the service PendingIntent; the
            // small view has only the action button.
            custRemoteViewsBig.setTextViewText(
                R.id.tv_tips_content,
                content
            )
            custRemoteViewsBig.setTextViewText(R.id.btn_fun, title)
            custRemoteViewsBig.setImageViewResource(R.id.img_tips, imgResId)
            custRemoteViewsBig.setOnClickPendingIntent(R.id.btn_fun, resultPendingIntent) //清理intent
            custRemoteViewsBig.setOnClickPendingIntent(R.id.btn_close, closeNotifyPendingIntent) //取消intent
            custRemoteViewsSmall.setTextViewText(
                R.id.small_tv_tips_content,
                content
            )
            custRemoteViewsSmall.setTextViewText(R.id.small_btn_fun, title)
            custRemoteViewsSmall.setImageViewResource(R.id.small_img_tips, imgResId)
            custRemoteViewsSmall.setOnClickPendingIntent(R.id.small_btn_fun, resultPendingIntent) //清理intent
            // These six types show the image and hide the CPU gauge, and text_boost does the
            // reverse. Any other type keeps the layouts' default visibility.
            if (
                type == context.getString(R.string.text_day_clean)
                || type == context.getString(R.string.text_install)
                || type == context.getString(R.string.text_uninstall)
                || type == context.getString(R.string.charging)
                || type == context.getString(R.string.optimize)
                || type == context.getString(R.string.text_cooler)
            ) {
                custRemoteViewsSmall.setViewVisibility(R.id.small_fl_cpu, View.GONE)
                custRemoteViewsSmall.setViewVisibility(R.id.small_img_tips, View.VISIBLE)
                custRemoteViewsBig.setViewVisibility(R.id.fl_cpu, View.GONE)
                custRemoteViewsBig.setViewVisibility(R.id.img_tips, View.VISIBLE)
            } else if (type == context.getString(R.string.text_boost)) {
                custRemoteViewsSmall.setViewVisibility(R.id.small_img_tips, View.GONE)
                custRemoteViewsSmall.setViewVisibility(R.id.small_fl_cpu, View.VISIBLE)
                custRemoteViewsBig.setViewVisibility(R.id.fl_cpu, View.VISIBLE)
                custRemoteViewsBig.setViewVisibility(R.id.img_tips, View.GONE)
                // For text_boost, tvContent must be an integer percent: "73" becomes the label
                // "73%" and progress 73 of 100. A non-numeric value makes toInt throw, and the
                // catch then drops the whole notification.
                custRemoteViewsBig.setTextViewText(R.id.tv_cpu, "$tvContent%")
                custRemoteViewsSmall.setTextViewText(R.id.small_tv_cpu, "$tvContent%")
                custRemoteViewsBig.setProgressBar(R.id.cpu_progress, 100, tvContent.toInt(), false)
                custRemoteViewsSmall.setProgressBar(R.id.small_cpu_progress, 100, tvContent.toInt(), false)
            }
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId).setSmallIcon(
                    R.mipmap.xclean_ic_small_notification
                )
                    .setLargeIcon(
                        ImageUtils.bytes2Bitmap(
                            ImageUtils.compressByQuality(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.mipmap.ic_launcher
                                ), 200 * 1024L
                            )
                        )
                    )
                    .setCustomContentView(custRemoteViewsSmall)
                    .setCustomBigContentView(custRemoteViewsBig)
                    .setCustomHeadsUpContentView(custRemoteViewsBig)
                    .setColor(ContextCompat.getColor(context, R.color.color_367AF6))
                    .setAutoCancel(true)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(resultPendingIntent)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                builder.setContent(custRemoteViewsBig)
            }
            // setAutoCancel removes the reminder when its body is tapped. On Android 8+ the
            // channel's importance, not setPriority, decides whether it shows as heads-up.
            notificationManager.notify(notiId, builder.build())

            //上报多推事件
            var scenario = ""
            // Install and uninstall both report as "uninstall".
            if (type == context.getString(R.string.text_install)
                || type == context.getString(R.string.text_uninstall)
            ) {
                scenario = "uninstall"
            } else if (type == context.getString(R.string.bat_save)) {
                scenario = "save_bat"
            } else if (type == context.getString(R.string.check_now)) {
                scenario = "daily_report"
            } else if (type == context.getString(R.string.optimize)) {
                scenario = "low_power"
            } else if (type == context.getString(R.string.charging)) {
                scenario = "charge"
            } else if (type == context.getString(R.string.text_boost)) {
                scenario = "ram_boost"
            } else if (type == context.getString(R.string.text_cooler)) {
                scenario = "cpu"
            } else if (type == context.getString(R.string.text_day_clean)) {
                scenario = "daily_clean"
            } else if (type == context.getString(R.string.boost_up_caps)) {
                scenario = "boost"
            } else if (type == context.getString(R.string.test_now)) {
                scenario = "net_speed"
            }
            // Unknown types produce no report. The report is sent only after notify has succeeded.
            if (scenario.isNotEmpty()) {
                ReportHelper.report(
                    10,
                    scenario,
                    false
                )
            }
        } catch (e: Throwable) {
            // Failures such as an unparsable tvContent or a null NotificationManager are recorded
            // and dropped, with no retry.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
}
