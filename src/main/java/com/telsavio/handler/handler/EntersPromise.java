/*
 * Shows full-screen native ads from the special pool only, with its own 500 ms request window and
 * 500 ms show window kept apart from DirectionAzerbaijani's. ExpansionVersion reports the request
 * and applies the request gate. SerializedGames then checks the container, the location and
 * availability, and either shows through ZincLatin or starts a throttled special load. No load
 * listener is registered, so a request made while the pool is empty only preloads and shows
 * nothing.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.handler.manager.AdSpecialNativeManager;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * All state is public static, so every caller shares these windows; fields named like
 * DirectionAzerbaijani's are separate variables.
 */
public class EntersPromise extends SonSubgroups {
    // 特殊原生上次加载时间
    public static long GenreAdverb = 0;
    // 全屏原生上次展示时间
    public static long AmharicMapping = 0;
    // 展示间隔
    public static final long ExpansionVersion = 500L;

    // 上次请求展示时间
    public static long EstonianTone = 0;
    // 请求展示间隔
    public static final long BackIteration = 500L;

    /**
     * 是否准备好
     *
     * @param adKey
     * @return
     */
    public static boolean AmharicMapping(String adKey) {
        // A true FieldTennis() makes the pool count as empty whatever the manager holds.
        if (FieldTennis()) {
            return false;
        }
        return AdSpecialNativeManager.getInstance().isAdAvailable(adKey);
    }

    /**
     * 显示 包括询问是否准备好
     *
     * @param context      使用场景的上下文
     * @param parent       广告容器
     * @param location     广告展示场景
     * @param adKey        广告数据集
     * @param showCallback 广告展示回调
     */
    public static void ExpansionVersion(@NonNull Context context,
                                        ViewGroup parent,
                                        int tsLoader,
                                        String location, String adKey,
                                        DirectionAzerbaijani.FieldTennis showCallback) {

        // Every call reports first, even one a later gate rejects; the report is tagged with the
        // special manager's value from BackIteration(adKey).
        AdReportUtils.reportAdActionImpression(
                context,
                30,
                "native",
                "",
                "",
                "",
                "",
                "",
                "",
                -1,
                location,
                -9999,
                "",
                BackIteration(adKey),
                -1,
                "");

        // With SetsSubtracting false the request ends after a second report and no load starts.
        if (!SetsSubtracting) {
            //记录上报  类型禁用
            AdReportUtils.reportAdActionImpression(
                    context,
                    28,
                    "native",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    location,
                    -9885,
                    "",
                    BackIteration(adKey),
                    -1,
                    "");
            return;
        }

            // A request within 500 ms of the last accepted one is reported and dropped. With an
            // accept at 2,000 ms, a call at 2,400 ms fails and one at 2,500 ms passes. Only
            // accepted requests reset the window.
            if (System.currentTimeMillis() - EstonianTone < BackIteration) {
                //记录上报  广告展示受限
                AdReportUtils.reportAdActionImpression(
                        context,
                        29,
                        "native",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        -1,
                        location,
                        -9999,
                        "",
                        BackIteration(adKey),
                        -1,
                        "");

                return;
            }
            EstonianTone = System.currentTimeMillis();

        SerializedGames(context, parent, tsLoader, location, adKey, showCallback);
    }

    /**
     * 预加载原生特殊广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void GenreAdverb(Context context, String location, String adKey) {

        if (!SetsSubtracting) return;
        // Loads are throttled to one per 3,000 ms; the stamp in GenreAdverb is set only after
        // loadAd is issued.
        if (System.currentTimeMillis() - GenreAdverb <= 3000) {
            return;
        }

        if (FieldTennis()) return;

        AdSpecialNativeManager.getInstance().loadAd(context, location, adKey);
        GenreAdverb = System.currentTimeMillis();
    }

    public static void SerializedGames(@NonNull Context context,
                                       ViewGroup parent,
                                       int tsLoader,
                                       String location, String adKey,
                                       DirectionAzerbaijani.FieldTennis showCallback) {

        // A null parent, or a location rejected by BadStrings, ends the request silently, with no
        // report and no load.
        if (parent == null) {
            return;
        }

        if (BadStrings(location)) {
            return;
        }

        if (FieldTennis()) {
            //记录上报  类型禁用
            AdReportUtils.reportAdActionImpression(
                    context,
                    28,
                    "native",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    location,
                    -9999,
                    "",
                    BackIteration(adKey),
                    -1,
                    "");
            return;
        }

        // A cached ad is shown through ZincLatin; if its 500 ms show window blocks the call,
        // nothing is shown and no load starts.
        if (AmharicMapping(adKey)) {
            ZincLatin(context, parent, tsLoader, location, adKey, showCallback);
            return;
        }

        // With no cached ad the request only starts a load tagged "no_cache". No listener here
        // waits for it, so showing the loaded ad takes another request.
        GenreAdverb(context, "no_cache", adKey);
    }

    /**
     * 显示特殊原生广告
     *
     * @param context
     * @param parent
     * @param location
     * @param adKey
     * @param showCallback
     */
    public static void ZincLatin(@NonNull Context context,
                                 ViewGroup parent,
                                 int tsType,
                                 String location,
                                 String adKey,
                                 final DirectionAzerbaijani.FieldTennis showCallback) {
        // Shows are at least 500 ms apart, measured from the previous request stamped in
        // AmharicMapping before the manager's show call, not on onShow.
        if (System.currentTimeMillis() - AmharicMapping < ExpansionVersion) {
            return;
        }
        AmharicMapping = System.currentTimeMillis();
        Context appContext = context.getApplicationContext();

        AdSpecialNativeManager.getInstance().showFullNativeUI(appContext, location, adKey, parent, tsType,
                new IAdShowListener() {
                    @Override
                    public void onShow(String s, String s1, String s2) {
                        parent.setVisibility(View.VISIBLE);
                        // Unlike the DirectionAzerbaijani show paths, a detached parent is allowed
                        // here: its parent is made visible only when present.
                        if (parent.getParent() != null) {
                            ((View) parent.getParent()).setVisibility(View.VISIBLE);
                        }
                        if (showCallback != null) {
                            showCallback.onShow();
                        }
                        // The refill goes through DirectionAzerbaijani.DegreesSmaller and its load
                        // timestamps, so it may load the normal pool and never updates GenreAdverb
                        // here.
                        DirectionAzerbaijani.DegreesSmaller(appContext, "show_succeed", adKey);//预加载平台广告
                    }

                    @Override
                    public void onClick(String s, String s1, String s2) {
                        // Clicks reach SonSubgroups.EstonianTone(location) first, then the
                        // caller's DeleteHockey() callback.
                        SonSubgroups.EstonianTone(location);
                        if (showCallback != null) {
                            showCallback.DeleteHockey();
                        }
                    }

                    @Override
                    public void onDismiss(String s, String s1, String s2) {

                    }
                });
    }

    /**
     * 获取原生广告 扩量值
     *
     * @param adKey
     * @return
     */
    public static String BackIteration(String adKey) {
        // Unlike DirectionAzerbaijani.SerializedGames, this always asks the special manager,
        // whether or not an ad is cached.
        return AdSpecialNativeManager.getInstance().getCloudListTypeName(adKey);
    }
}
