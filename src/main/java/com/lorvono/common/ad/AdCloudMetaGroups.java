/*
 * Builds and holds per-format lists of AdCloudMeta entries. interstitialMetas and nativeMetas each
 * append three fixed entries to their own list field and return that same list object, so callers
 * and this object share one mutable list. The splash, open, exit and banner lists start empty and
 * are returned by their getters as they stand.
 */
package com.lorvono.common.ad;

import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.ArrayList;

public class AdCloudMetaGroups {

    public ArrayList<AdCloudMeta> interstitialList = new ArrayList<>();
    public ArrayList<AdCloudMeta> bannerList = new ArrayList<>();
    public ArrayList<AdCloudMeta> nativeList = new ArrayList<>();

    public ArrayList<AdCloudMeta> splashList = new ArrayList<>();
    public ArrayList<AdCloudMeta> openList = new ArrayList<>();
    public ArrayList<AdCloudMeta> exitList = new ArrayList<>();

    public AdCloudMetaGroups() {

    }

    // 插屏
    public ArrayList<AdCloudMeta> interstitialMetas() {
        // Each call appends three new entries without clearing, so a second call returns a list of
        // six. The third argument runs 1, 2, 3 alongside the _h, _m, _l name suffixes.
        interstitialList.add(new AdCloudMeta("clean_i_h", 100001, 1, DiphthongHelper.DiphthongHelper_2.DeleteHockey.DeleteHockey()));
        interstitialList.add(new AdCloudMeta("clean_i_m", 100001, 2, DiphthongHelper.DiphthongHelper_2.DeleteHockey.DiphthongHelper()));
        interstitialList.add(new AdCloudMeta("clean_i_l", 100001, 3, DiphthongHelper.DiphthongHelper_2.DeleteHockey.SonSubgroups()));
        return interstitialList;
    }

    // 原生
    public ArrayList<AdCloudMeta> nativeMetas() {
        // Same pattern as interstitialMetas: each call appends three more entries to the shared
        // list.
        nativeList.add(new AdCloudMeta("clean_native_h", 400002, 1, DiphthongHelper.TrimmingTurkish.DeleteHockey.DeleteHockey()));
        nativeList.add(new AdCloudMeta("clean_native_m", 400002, 2, DiphthongHelper.TrimmingTurkish.DeleteHockey.DiphthongHelper()));
        nativeList.add(new AdCloudMeta("clean_native_l", 400002, 3, DiphthongHelper.TrimmingTurkish.DeleteHockey.SonSubgroups()));
        return nativeList;
    }

    /**
     * Returns the field itself rather than a copy, and nothing in this class adds to it.
     */
    public ArrayList<AdCloudMeta> getSplashList() {
        return splashList;
    }

    public ArrayList<AdCloudMeta> getExitList() {
        return exitList;
    }

    public ArrayList<AdCloudMeta> getOpenList() {
        return openList;
    }

    public ArrayList<AdCloudMeta> getBannerList() {
        return bannerList;
    }
}
