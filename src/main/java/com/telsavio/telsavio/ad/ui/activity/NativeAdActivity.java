/*
 * Shows a cached AdMob native ad full screen. onCreate sets the layout, wires the close button,
 * then calls populateAdView. That method reads the ad and its ids from static fields on
 * AdmobNativeAdObject, builds a NativeAdView through a helper, places it in the container and
 * reports onShow. A missing ad, any failure while building, the close button and back press all
 * end in dismissAd, which destroys the ad, reports onDismiss, clears the shared cache for the
 * placement and finishes.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.SonSubgroups;

public class NativeAdActivity extends AppCompatActivity implements View.OnClickListener {

    public NativeAd nativeAd;
    public String adId;
    public String adPlacementId;
    public String adType;
    public IAdShowListener adShowListener;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
     * context. Any failure to start is caught and printed, so callers never get an exception.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, NativeAdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     */
    public final void populateAdView() {
        ViewGroup frameLayout =
                this.findViewById(SonSubgroups.EntersPromise.frame_full_view_container);
        // The ad and its ids are shared static state filled in elsewhere; this activity only reads
        // them, and dismissAd clears them.
        nativeAd = com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAd;
        if (nativeAd == null) {
            //no ad cache
            dismissAd();
            return;
        }
        //when ad is not null ,continue.
        adId = com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdCacheId;
        adPlacementId = com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdUnitId;
        adType = com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentPlatformType;
        // The listener is looked up by placement id and may be null, so every callback below is
        // guarded.
        adShowListener = com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.RequestProcess(adPlacementId);
        try {
            com.telsavio.telsavio.ad.ui.DeleteHockey helper = new com.telsavio.telsavio.ad.ui.DeleteHockey();
            // This flag is passed to both the builder and the filler, so each view variant is
            // filled to match how it was built.
            boolean forbidOriginalView = helper.RequestProcess(nativeAd);
            NativeAdView adView = null;
            // Ads with a store get the app install layout, others the content layout.
            if (!TextUtils.isEmpty(nativeAd.getStore())) {
                adView = helper.DeleteHockey(getApplicationContext(), forbidOriginalView);
                helper.FieldTennis(nativeAd, adView, forbidOriginalView);
            } else {
                adView = helper.DiphthongHelper(getApplicationContext(), forbidOriginalView);
                helper.BadStrings(nativeAd, adView);
            }
            // Place the AdView into the parent.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        } catch (Exception e){
            dismissAd();
            return;
        } catch (Throwable e) {
            dismissAd();
            return;
        }
        if (adShowListener != null) {
            adShowListener.onShow(adId, adType, adPlacementId);
        }
    }

    public final void dismissAd() {
        if (nativeAd != null){
            nativeAd.destroy();
        }
        if (adShowListener != null) {
            adShowListener.onDismiss(adId, adType, adPlacementId);
        }
        com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.clearCurrentAd(adPlacementId);

        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == SonSubgroups.EntersPromise.iv_admob_native_close) {
            dismissAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the superclass setup fails, the page finishes before any layout or ad work runs.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable throwable) {
            finish();
            throwable.printStackTrace();
            return;
        }
        getWindow().setStatusBarColor(getResources().getColor(com.telsavio.telsavio.init.DeleteHockey.DeleteHockey()));
        setContentView(SonSubgroups.ExactProlog.native_ad_full_screen_layout);
        findViewById(SonSubgroups.EntersPromise.iv_admob_native_close).setOnClickListener(this);
        populateAdView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The superclass is not called; dismissAd sends the callbacks, clears the cache and finishes.
     */
    @Override
    public void onBackPressed() {
        dismissAd();
    }
}
