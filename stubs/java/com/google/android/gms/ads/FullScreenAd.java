/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry here
 * does not serve. Plain stand-in: it sends nothing anywhere; ads "load" locally and show as a page.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the stand-in's full-screen ads (interstitial, rewarded, rewarded interstitial, app open,
 * Ad Manager interstitial) share: loading by unit id, and showing once on {@link AdActivity}.
 */
public abstract class FullScreenAd {

    static final String DOMAIN = "com.google.android.gms.ads";
    /** The ad that AdActivity shows next; set by show(), taken by AdActivity.onCreate. */
    static FullScreenAd pending;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private OnUserEarnedRewardListener rewardListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(getClass().getName());
    }

    public interface Factory<AdT> {
        AdT create(String adUnitId);
    }

    /**
     * Answers on the main thread, as the real load does: a non-empty unit id loads an ad, an empty
     * one fails with an invalid-request error.
     */
    protected static <AdT> void load(Context context, String adUnitId, AdLoadCallback<AdT> callback, Factory<AdT> factory) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", DOMAIN, null));
            } else {
                callback.onAdLoaded(factory.create(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    /** The reward a rewarded ad hands out when shown; null for the others. */
    public RewardItem getRewardItem() {
        return null;
    }

    protected void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (activity == null || shown) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "No activity to show the ad from.", DOMAIN));
            }
            return;
        }
        shown = true;
        rewardListener = listener;
        pending = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    /** AdActivity is up: showed, impression (with its paid value), and the reward if any. */
    void onShown() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
        }
        RewardItem reward = getRewardItem();
        if (reward != null && rewardListener != null) {
            rewardListener.onUserEarnedReward(reward);
        }
    }

    void onClicked() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    void onClosed() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
