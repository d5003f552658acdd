/*
 * Wraps a loaded AdMob NativeAd so it can be shown full screen or inline. Full screen works by
 * putting the ad and listener in static fields and starting NativeAdActivity. Inline works by
 * building a NativeAdView through DeleteHockey and placing it in a caller's container. setAdObject
 * must run first: it stores the ad, gives the object a fresh UUID cache id and stamps the creation
 * time. isAdAvailable uses that time to expire the ad after one hour. Inline rendering attaches a
 * paid-event listener that records a timestamp and reports the revenue value.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.UUID;

/**
 * This variant builds its views through com.telsavio.telsavio.ad.ui.DeleteHockey instead of an inflated
 * layout.
 */
public class AdmobFullNativeAdObject extends INativeAdObject<NativeAd> {

    public static String currentAdCacheId;
    public static String currentPlatformType;
    public static String currentAdUnitId;
    /**
     * These statics are shared by every instance, so a later startNativeAdActivity call overwrites
     * the ad and listener set by an earlier one.
     */
    public static NativeAd currentAd;
    public static IAdShowListener currentListener;

    /**
     * Resets only currentAd and currentListener; the three string statics keep their values.
     */
    public static void clearCurrentAd() {
        currentAd = null;
        currentListener = null;
    }

    /**
     * set ad object
     */
    @Override
    public void setAdObject(NativeAd nativeAd, String adUnitId, String platformType, int weight) {
        // A new random UUID is assigned on every call, so each setAdObject gives the object a new
        // cache id.
        mAdCacheId = UUID.randomUUID().toString();
        mItem = nativeAd;
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        mWeight = weight;
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public boolean isAdAvailable() {
        if (!super.isAdAvailable()) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // 1000 * 60 * 60 is 3,600,000 ms, so an ad created at time t counts as available up to t +
        // 3,600,000 and unavailable one millisecond later.
        return now - mCreateTime <= 1000 * 60 * 60;
    }

    public final void startNativeAdActivity(Context context, IAdShowListener listener) {
        // Without a loaded ad nothing is published and the activity is not started, so the
        // listener gets no callback at all.
        if (mItem == null) {
            return;
        }
        // The statics are filled before NativeAdActivity.start because the activity is given only
        // the context.
        currentAd = (NativeAd) mItem;
        currentListener = listener;
        NativeAdActivity.start(context);
    }

    @Override
    public void show(Context context, String adScene, IAdShowListener listener) {
        startNativeAdActivity(context, listener);
    }


    @Override
    public void showNative(Context context, String adScene,String cacheAdUnitId, ViewGroup nativeAdContainer, IAdShowListener listener) {
        renderAd(mItem, nativeAdContainer, listener, adScene);
    }

    @Override
    public void showNative(@NonNull Context context, String adScene,String cacheAdUnitId, ViewGroup nativeAdContainer, int layoutId, IAdShowListener listener) {
    }

    @SuppressLint("ResourceType")
    public final void renderNativeWithLayout(NativeAd nativeAd, ViewGroup nativeAdContainer, @LayoutRes int layoutId, IAdShowListener listener) {
        try {
            // Passes an empty scene to renderAd, which catches its own errors.
            renderAd(nativeAd, nativeAdContainer, listener, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void renderAd(NativeAd nativeAd, ViewGroup nativeAdContainer, IAdShowListener listener, String adScene) {
        try {
            com.telsavio.telsavio.ad.ui.DeleteHockey mNativeAnimationManager = new com.telsavio.telsavio.ad.ui.DeleteHockey();
            // The boolean from RequestProcess goes to whichever view builder runs and to
            // FieldTennis, so one decision shapes both the view and its binding.
            boolean isBannerOrIcon = mNativeAnimationManager.RequestProcess(nativeAd);

            NativeAdView adView;
            // A non-empty store string selects the DeleteHockey/FieldTennis pair for building and
            // binding; an empty or null store selects DiphthongHelper/BadStrings.
            if (!TextUtils.isEmpty(nativeAd.getStore())) {
                adView = mNativeAnimationManager.DeleteHockey(nativeAdContainer.getContext(), isBannerOrIcon);
                mNativeAnimationManager.FieldTennis(nativeAd, adView, isBannerOrIcon);
            } else {
                adView = mNativeAnimationManager.DiphthongHelper(nativeAdContainer.getContext(), isBannerOrIcon);
                mNativeAnimationManager.BadStrings(nativeAd, adView);
            }
            // Cache id and request scene are read now and captured by the listener, so paid events
            // report the values from render time.
            String cacheId = getAdCacheId();
            String scene = getAdReqScene();
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Each paid event records the current time under the key derived from cacheId,
                    // the same key written just after the ad is shown, then reports the AdValue
                    // with the ad's response info.
                    TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    Context context = nativeAdContainer.getContext();
                    com.telsavio.telsavio.ad.report.DiphthongHelper.EntersPromise("admob", context, adUnitId, adScene, platformType, mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), scene);
                }
            });
            // Listener wiring, timestamp and onShow all come before the container swap, so an
            // exception in any of them leaves the container's old views in place.
            updateAdListener(nativeAdContainer, adView, adScene, listener);
            TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
            listener.onShow(mAdCacheId, platformType, adUnitId);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
