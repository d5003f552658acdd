/*
 * Loads a shared AppConfig from the appConfig properties asset. SonSubgroups returns early once a
 * package name is set. Otherwise it reads the channel, package name and five event keys on the IO
 * dispatcher and writes them into the object that DeleteHockey returns. Because loading is
 * asynchronous, fields read right after the call may still be null.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.io.InputStream;
import java.util.Properties;

import kotlinx.coroutines.Dispatchers;

public class ExactProlog {

    /**
     * 加载assets中的appConfig信息，已加载过则直接返回
     */
    public static void SonSubgroups(Context context) {
        // A non-empty package name is the only sign of a finished load. If the asset lacks
        // appPkgName, every later call reads the file again.
        if (DeleteHockey() != null && !TextUtils.isEmpty(DeleteHockey().packageName)) {
            return;
        }
        // The application context is used so the background task does not keep the caller's
        // context.
        final Context appContext = context.getApplicationContext();
        JavaKotlinUtils.INSTANCE.run(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    Properties properties = new Properties();
                    in = appContext.getAssets().open("appConfig");
                    properties.load(in);
                    String channel = properties.getProperty("cnl");
                    String packageName = properties.getProperty("appPkgName");
                    String KEY_ADJUST_EVENT_SHOW = properties.getProperty("KEY_ADJUST_EVENT_SHOW");
                    String KEY_ADJUST_EVENT_CLICK = properties.getProperty("KEY_ADJUST_EVENT_CLICK");
                    String KEY_ADJUST_EVENT_LTV = properties.getProperty("KEY_ADJUST_EVENT_LTV");
                    String KEY_ADJUST_EVENT_ACTION = properties.getProperty("KEY_ADJUST_EVENT_ACTION");
                    String KEY_ADJUST_INTERSTITIAL_SHOW_5 = properties.getProperty("KEY_ADJUST_INTERSTITIAL_SHOW_5");
                    AppConfig appConfig = DeleteHockey();
                    appConfig.SonSubgroups = channel;
                    appConfig.packageName = packageName;
                    appConfig.adjustEventShow = KEY_ADJUST_EVENT_SHOW;
                    appConfig.adjustEventClick = KEY_ADJUST_EVENT_CLICK;
                    appConfig.RequestProcess = KEY_ADJUST_EVENT_LTV;
                    appConfig.FieldTennis = KEY_ADJUST_EVENT_ACTION;
                    appConfig.BadStrings = KEY_ADJUST_INTERSTITIAL_SHOW_5;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream even when loading fails.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception closeException) {
                            closeException.printStackTrace();
                        }
                    }
                }
            }
        }, Dispatchers.getIO());
    }

    public static AppConfig appConfig;

    /**
     * Lazily creates the shared config without a lock. The IO task and its callers all write and
     * read this one instance.
     */
    public static AppConfig DeleteHockey() {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    public static class AppConfig {
        public String SonSubgroups;
        public String packageName;
        // 广告展示上报event
        public String adjustEventShow;
        // 广告点击上报event
        public String adjustEventClick;
        // LTV上报event
        public String RequestProcess;
        // 广告动作上报event
        public String FieldTennis;
        // 插屏展示上报event
        public String BadStrings;
    }
}
