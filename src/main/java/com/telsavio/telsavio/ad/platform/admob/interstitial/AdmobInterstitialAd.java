/*
 * Wraps one loaded AdMob InterstitialAd together with its unit id, platform type, weight and
 * creation time, and shows it on an Activity. show checks the context type and hands off to
 * showInternal, which registers full-screen and paid-event callbacks that send report events and
 * forward show, click, dismiss and failure to the caller's listener. The click and dismiss
 * handlers read a time value through TryNotifies under a key built from the cache id, and the show
 * and paid handlers write to that same key. isAdAvailable limits use to one hour after
 * setAdObject, and onRemove frees the unit's AdmobLoadRegistry entry and, unless cancelled, hands
 * a copy to InterstitialAdExpiredManager.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.manager.InterstitialAdExpiredManager;
import com.telsavio.telsavio.ad.report.DiphthongHelper;
import com.telsavio.telsavio.ad.report.SonSubgroups;
import com.telsavio.telsavio.constants.DeleteHockey;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Objects;

public class AdmobInterstitialAd extends IAdObject<IAdShowListener, InterstitialAd> {

    /**
     * Wall-clock milliseconds at which the show callback last fired; stays at the default zero
     * until the ad has been shown.
     */
    public long shownTime; // 展示时间

    /**
     * A null activity throws at once; a null mItem returns without any listener call. The
     * callbacks are attached before show so events from this display reach them, and cacheId and
     * reqScene are read once here and captured by the callbacks.
     */
    public final void showInternal(final Activity activity, final String adTag, final IAdShowListener showListener) {
        Objects.requireNonNull(activity);
        if (mItem == null) {
            return;
        }
        final Context appContext = activity.getApplicationContext();
        final String cacheId = getAdCacheId();
        final String reqScene = getAdReqScene();

        mItem.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }


            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Reports the failure with the SDK's code and message before telling the listener.
                SonSubgroups.DirectionAzerbaijani("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), adTag,
                        adError.getCode(), adError.getMessage(), getGroupBundleName(), reqScene);

                if (null != showListener) {
                    showListener.onShowFailed(mAdCacheId, platformType, adUnitId, adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Elapsed time is measured from the value TryNotifies returns for this ad's key,
                // the same key the show and paid handlers write the current time to. If that value
                // is not positive the raw current time is reported instead; for example a stored
                // 1,000 and a now of 61,000 report 60,000.
                long endTime = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                long adShowTime = System.currentTimeMillis();
                long showTime = endTime > 0 ? (adShowTime - endTime) : adShowTime;
                SonSubgroups.DiphthongHelper("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), adTag, getGroupBundleName(), showTime, reqScene);

                if (null != showListener) {
                    showListener.onDismiss(mAdCacheId, platformType, adUnitId);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Records the show time both on this object and, through TryNotifies, under the
                // cache-id key that the click and dismiss handlers subtract from.
                shownTime = System.currentTimeMillis();
                TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                SonSubgroups.ExactProlog("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), adTag, getGroupBundleName(), reqScene);
                if (null != showListener) {
                    showListener.onShow(mAdCacheId, platformType, adUnitId);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Same elapsed-time rule as dismiss: now minus the stored value when that value is
                // positive, otherwise now itself.
                long endTime = TryNotifies.DirectionAzerbaijani(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                long adClickedTime = System.currentTimeMillis();
                long clickTime = endTime > 0 ? (adClickedTime - endTime) : adClickedTime;
                SonSubgroups.DeleteHockey("admob", appContext, adUnitId, platformType, mAdCacheId, getAdCacheId(), getCacheTime(), adTag, getGroupBundleName(),
                        clickTime, reqScene);
                if (null != showListener) {
                    showListener.onClick(mAdCacheId, platformType, adUnitId);
                }
            }
        });

        mItem.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                // Makes the same TryNotifies write as the show handler, with the current time,
                // before the paid value and response info are reported.
                TryNotifies.SetsSubtracting(DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                DiphthongHelper.FieldTennis("admob", appContext,
                        adUnitId, adTag, platformType, mAdCacheId, getCacheTime(), adValue,
                        mItem.getResponseInfo(), getGroupBundleName(), reqScene);
            }
        });

        // A throw from show is printed and not rethrown, so the caller gets no listener call for
        // it.
        try {
            mItem.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setAdObject(InterstitialAd OaidAdObject, String adUnitId, String platformType, int weight) {
        // Stamps mCreateTime with the current time; isAdAvailable measures its one-hour window
        // from this moment.
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        this.mWeight = weight;
        this.mCreateTime = System.currentTimeMillis();
        this.mItem = OaidAdObject;
    }

    /**
     * 广告是否可用
     */
    @Override
    public boolean isAdAvailable() {
        if (!super.isAdAvailable()) {
            return false;
        }
        if (null == mItem) {
            return false;
        }
        //一个小时过期
        long diff = System.currentTimeMillis() - mCreateTime;
        // 60 * 60 * 1000 is 3,600,000 ms: an ad created at t is usable through t + 3,600,000 and
        // rejected one millisecond later. The parent's check and a non-null mItem must both pass
        // first.
        return diff <= 60 * 60 * 1000;
    }

    /**
     * 移除时的处理工作
     */
    @Override
    public void onRemove(boolean isCancel) {

        // Runs even on cancel; the registry drops the unit's entry only if that entry is null or
        // its request id is null or equals this ad's cache id, so an entry from a newer load of
        // the same unit stays.
        AdmobLoadRegistry.release(getAdUnitId(), mAdCacheId);
        // 如果是取消，则不缓存
        if (isCancel) {
            return;
        }
        if (null == mItem) {
            return;
        }

        //存入缓存
        ExpiredAdmobInterstitial expiredAdObject = new ExpiredAdmobInterstitial();
        // Only a non-cancelled removal with a non-null mItem reaches here; the copy, not this
        // object, goes into the expired-ad cache.
        expiredAdObject.copyFrom(this);
        InterstitialAdExpiredManager.getInstance().addExpiredAdObjectToCache(expiredAdObject); // 放到manager的缓存里面

    }

    @Override
    public void show(Context context,  String adTag, IAdShowListener showListener) {
        // Any non-Activity context, including null, throws ClassCastException instead of reaching
        // the SDK.
        if (!(context instanceof Activity)) {
            throw new ClassCastException("Ad show must use activity context");
        }
        showInternal(((Activity) context), adTag, showListener);
    }
}
