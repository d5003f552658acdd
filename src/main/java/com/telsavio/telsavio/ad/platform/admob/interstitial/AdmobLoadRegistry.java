/*
 * Keeps one SonSubgroups entry per ad unit id in a static map, which the load code consults to
 * skip units already loading or loaded. resetLoader replaces a unit's entry with a fresh object,
 * finishLoad writes the ad, request id and requesting flag onto an existing entry, and release
 * drops the entry when the ad is removed. The map is created lazily on first access and shared
 * across all callers in the process.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Admob load注册器
 * 防止同一个广告单元重复加载
 */
public class AdmobLoadRegistry {

    /**
     * Static and initially null; each method that touches the map goes through getLoaders, so the
     * map exists before any read or write.
     */
    public static Map<String, SonSubgroups> loaders;

    /**
     * 释放持有资源
     */
    public static void release(String adUnitId, String requestId) {
        Map<String, SonSubgroups> loaders = getLoaders();
        if(!loaders.containsKey(adUnitId)){
            return;
        }
        SonSubgroups loader = loaders.get(adUnitId);
        //请求id为空或者对上，才重置
        if(null == loader || null==loader.DeleteHockey() || loader.DeleteHockey().equals(requestId)){
            loaders.remove(adUnitId);
        }
    }

    /**
     * 获取所有load
     */
    public static Map<String, SonSubgroups> getLoaders() {
        if (null == loaders) {
            loaders = new HashMap<>();
        }
        return loaders;
    }

    /**
     * 更新load状态
     * @param isRequesting 是否是正在请求
     */
    public static void finishLoad(InterstitialAd ad, String requestId, String adUnitId, boolean isRequesting, long requestCreateTime) {
        Map<String, SonSubgroups> loaders = getLoaders();
        SonSubgroups loader = getLoader(adUnitId);
        // With no entry for the unit nothing is recorded, so resetLoader must have run for the
        // unit first.
        if (null == loader) {
            return;
        }

        loader.FieldTennis(ad);
        loader.RequestProcess(requestId);
        loader.BadStrings(isRequesting, requestCreateTime);
        loaders.put(adUnitId, loader);
    }

    /**
     * An unknown unit counts as not loading; otherwise the entry's own flag decides.
     */
    public static boolean isLoading(String adUnitId) {
        SonSubgroups loader = getLoader(adUnitId);
        if (null == loader) {
            return false;
        }

        return loader.DiphthongHelper();
    }

    /**
     * An unknown unit counts as not loaded; otherwise the entry's own flag decides.
     */
    public static boolean isLoaded(String adUnitId) {
        SonSubgroups loader = getLoader(adUnitId);
        if (null == loader) {
            return false;
        }

        return loader.SonSubgroups();
    }

    public static SonSubgroups resetLoader(@NonNull Context context, String adUnitId) {
        Map<String, SonSubgroups> loaders = getLoaders();
        // Removing before putting discards any state left from an earlier request for the unit.
        loaders.remove(adUnitId);
        SonSubgroups loader = createLoader(context, adUnitId);
        loaders.put(adUnitId, loader);
        return loader;
    }


    public static SonSubgroups createLoader(@NonNull Context context, String adUnitId) {
        // Context and unit id are unused; each call yields a new object with no ad or request id
        // set here.
        return new SonSubgroups();
    }


    public static SonSubgroups getLoader(String adUnitId) {
        Map<String, SonSubgroups> loaders = getLoaders();
        SonSubgroups loader = loaders.get(adUnitId);
        return loader;
    }

}
