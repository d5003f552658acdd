/*
 * Loads AdMob native ads for an ad unit and wraps each loaded ad in an AdmobNativeAdObject, which
 * goes to the load listener. doLoad calls NativeLoader.load. That method skips the request while
 * NativeAdManager reports the unit as loading or holding an ad; otherwise it registers a fresh
 * NativeLoadState, builds an AdLoader and starts it. On success, notifyLoaded runs first, and only
 * then are the ad and request id stored in that state. Failures and click, close, impression and
 * open events go to every AdListener NativeAdManager holds for the unit, and clicks and closes
 * also go to its show listener.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.DeleteHockey;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Collection;
import java.util.UUID;

public abstract class AdmobNativePlatform extends AdBasePlatform {
  /**
   * One loader per platform instance, so every load call on this instance writes the same loader
   * fields.
   */
  public NativeLoader nativeLoader = new NativeLoader();

  /**
   * A null ad is dropped silently, with no report and no listener call.
   */
  public void notifyLoaded(@NonNull Context context, String adCacheId,
      NativeAd nativeAd, String requestId, long loadTimeCost, String bundleRequestId, IAdLoadListener loadListener, String adReqScene) {
    if (nativeAd == null) {
      return;
    }
    AdmobNativeAdObject sonSubgroups = new AdmobNativeAdObject();
    sonSubgroups.setAdObject(nativeAd, getAdUnitId(), getAdPlatformType(),
        getAdPlatformWeight());
    sonSubgroups.setPlatformCacheType(getPlatformCacheType());
    // The object's cache id is the per-load UUID, not the pool id adCacheId, which is only passed
    // on to the report.
    sonSubgroups.setAdCacheId(requestId);
    sonSubgroups.setShowDelayTime(getShowDelayTime());
    sonSubgroups.setPlatformId(getAdPlatformId());
    sonSubgroups.setGroupBundleName(getBundleGroupName());
    sonSubgroups.setAdReqScene(adReqScene);
    sonSubgroups.setAdTag(getAdTag());
    sonSubgroups.setAdFormat(getAdFormat());

    // The load is reported before the listener sees the object.
    DeleteHockey.ExpansionVersion("admob", context, getAdPlatformType(), getAdUnitId(),
        sonSubgroups.mAdCacheId, sonSubgroups.getAdCacheId(), sonSubgroups.getCacheTime(),
        adCacheId, getBundleGroupName(), bundleRequestId, loadTimeCost, adReqScene);

    if (loadListener != null) {
      loadListener.onLoadSuccess(sonSubgroups, getAdPlatformType(), getAdPlatformWeight());
    }
  }

  @Override
  public void doLoad(@NonNull Context context, IAdLoadListener iAdLoadListener, String adCacheId) {
    // The AdChoices placement passed here is the constant FieldTennis from
    // com.telsavio.telsavio.DiphthongHelper.
    nativeLoader.load(context, getAdUnitId(), adCacheId, getBundleRequestId(), iAdLoadListener,
        com.telsavio.telsavio.DiphthongHelper.FieldTennis);
  }

  /**
   * The loader's fields hold the latest call's listener and cache id; callbacks use the values
   * captured by the call that started their load.
   */
  public class NativeLoader {
    /**
     * 开始加载广告
     * @param context 上下文
     * @param posId 广告标识
     * @param adCacheId 广告缓存ID
     * @param bundleRequestId bundle请求ID
     * @param listener 加载回调
     */
    public void load(@NonNull Context context, String posId, String adCacheId,
        String bundleRequestId, @NonNull IAdLoadListener listener, int adChoicesPlacement) {
      // Any Throwable from this block is only printed, so the listener gets no callback in that
      // case.
      try {
        // This is stored before any check, so even a call that returns early overwrites the field.
        this.adCacheId = adCacheId;
        // A new UUID per call. It becomes the loaded object's cache id and the state's request id
        // that clearLoader matches against.
        final String requestID = UUID.randomUUID().toString();
        // An empty unit id returns without calling the listener.
        if (TextUtils.isEmpty(posId)) {
          return;
        }
        // This is set before the loading and loaded checks. Callbacks go to the listener of the
        // call that started the load.
        this.loadListener = listener;
        // While a load for this unit is running, this call returns with no callback of its own.
        if (NativeAdManager.isLoading(posId)) {
          new StringBuilder().append("admob is loading==")
              .append(getAdPlatformType())
              .append(" ;;").append(posId);
          return;
        }
        // A unit that already holds an ad is not reloaded, and this listener gets no success
        // callback.
        if (NativeAdManager.hasAd(posId)) {
          new StringBuilder().append("admob is loaded==")
              .append(getAdPlatformType())
              .append(" ;;").append(posId);
          return;
        }
        // The loader and all callbacks use only the application context; the context passed in is
        // not captured by them.
        final Context applicationContext = context.getApplicationContext();
        AdLoader.Builder builder = new AdLoader.Builder(applicationContext, posId);

        boolean startMuted;
        // Only platform ids 100011, 200011 and 700001 start their videos with sound.
        if (getAdPlatformId() != 100011
            && getAdPlatformId() != 200011
            && getAdPlatformId() != 700001) {//其余的都是静音
          startMuted = true;
        } else {
          startMuted = false;
        }
        //设置静音？
        VideoOptions videoOptions = new VideoOptions.Builder()
            .setStartMuted(startMuted).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
            .setVideoOptions(videoOptions).setAdChoicesPlacement(adChoicesPlacement)
            .setRequestMultipleImages(true).build());

        // The scene is captured once, so every callback of this load reports the scene in effect
        // when it started.
        final String finalAdReqScene = getAdReqScene();
        final long startTime = System.currentTimeMillis();

        // Any earlier state for the unit, including a held ad, is discarded here. The new state
        // reports not loading until its AdLoader is attached.
        final NativeLoadState nativeLoadState = NativeAdManager.replaceState(posId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
          @Override
          public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            long loadTimeCost = System.currentTimeMillis() - startTime;
            // This runs before the ad is stored, so hasAd for this unit is still false while the
            // listener's onLoadSuccess runs.
            notifyLoaded(applicationContext, adCacheId, nativeAd, requestID, loadTimeCost,
                bundleRequestId, listener, finalAdReqScene);
            //广告对象设置到管理器中
            nativeLoadState.setRequestId(requestID);
            nativeLoadState.setAd(nativeAd);

            new StringBuilder().append("admob load successful==")
                .append(";;").append(getAdPlatformType())
                .append(" ;;").append(getAdUnitId());
          }
        });

        AdListener adListener = new AdListener() {
          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            //广告加载耗时
            long loadTimeCost = System.currentTimeMillis() - startTime;

            new StringBuilder().append("admob load error==")
                .append(loadAdError.getMessage())
                .append(";;").append(getAdPlatformType())
                .append(" ;;").append(posId);

            // The listener is told before the failure is reported. The state keeps no ad, so a
            // later load call starts afresh.
            if (listener != null) {
              listener.onLoadFailed(getAdPlatformType(), getAdUnitId(),
                  loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
            }
            // This local shadows the outer UUID and holds the response id, or "" when no
            // ResponseInfo is present.
            String requestID = "";
            if (loadAdError.getResponseInfo() != null) {
              requestID = loadAdError.getResponseInfo().getResponseId();
            }

            // Code 3 is AdRequest.ERROR_CODE_NO_FILL in the Mobile Ads SDK. It is reported through
            // a separate call from all other error codes.
            if (loadAdError.getCode() == 3) {
              DeleteHockey.LowercaseRename("admob",
                  applicationContext, getAdPlatformType(), getAdUnitId(),
                  requestID, adCacheId, loadAdError.getCode(), loadAdError.getMessage(),
                  getBundleGroupName(), bundleRequestId, loadTimeCost, finalAdReqScene);
            } else {
              DeleteHockey.TryNotifies("admob",
                  applicationContext, getAdPlatformType(), getAdUnitId(),
                  requestID, adCacheId, loadAdError.getCode(), loadAdError.getMessage(),
                  getBundleGroupName(), bundleRequestId, loadTimeCost, finalAdReqScene);
            }

            // getAdListeners creates an empty map for an unknown unit, so this loop never meets
            // null.
            Collection<AdListener> adListeners = NativeAdManager.getAdListeners(getAdUnitId()).values();
            for(AdListener l : adListeners) {
              l.onAdFailedToLoad(loadAdError);
            }
          }

          @Override
          public void onAdClicked() {
            super.onAdClicked();
            new StringBuilder().append("admob onAdClicked==")
                .append(getAdPlatformType())
                .append(" ;;").append(posId);

            // The click is reported only when this load had a non-empty pool cache id.
            if (!TextUtils.isEmpty(adCacheId)) {
              // Looks up a timestamp under a key built from this load's UUID, passing the current
              // time as the second argument.
              long showTimestamp = TryNotifies.DirectionAzerbaijani(
                  com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(requestID), System.currentTimeMillis());
              long currentTime = System.currentTimeMillis();
              //广告展示到点击的用时
              final long duration = showTimestamp > 0 ? currentTime - showTimestamp : currentTime;
              // Action 41 uses the static AdmobNativeAdObject.currentAdCacheId, which all loads
              // share, rather than this load's UUID.
              AdReportUtils.reportAdActionImpression(applicationContext,
                  41, "native", "telsavio",
                  "admob", getAdUnitId(), getAdPlatformType(),
                  AdmobNativeAdObject.currentAdCacheId, AdmobNativeAdObject.currentAdCacheId, -1, adCacheId, -9999,
                  "", getBundleGroupName(), duration, "");
            }

            IAdShowListener iAdShowListener = NativeAdManager.getShowListener(getAdUnitId());
            if (iAdShowListener != null) {
              // The last argument passed to onClick is always 0.
              iAdShowListener.onClick(AdmobNativeAdObject.currentAdCacheId, getAdPlatformType(), getAdUnitId(), 0);
            }
            Collection<AdListener> adListeners = NativeAdManager.getAdListeners(getAdUnitId()).values();
            for(AdListener l : adListeners) {
              l.onAdClicked();
            }
          }

          @Override
          public void onAdClosed() {
            super.onAdClosed();
            new StringBuilder().append("admob onAdClosed==")
                .append(getAdPlatformType())
                .append(" ;;").append(posId);
            IAdShowListener iAdShowListener = NativeAdManager.getShowListener(getAdUnitId());
            if (iAdShowListener != null) {
              iAdShowListener.onDismiss(AdmobNativeAdObject.currentAdCacheId, getAdPlatformType(), getAdUnitId());
            }
            Collection<AdListener> adListeners = NativeAdManager.getAdListeners(getAdUnitId()).values();
            for(AdListener l : adListeners) {
              l.onAdClosed();
            }
          }

          @Override
          public void onAdImpression() {
            super.onAdImpression();
            new StringBuilder().append("admob onAdImpression==")
                .append(getAdPlatformType())
                .append(" ;;").append(posId);
            // The impression is reported as action 31, only for a non-empty pool cache id.
            if (!TextUtils.isEmpty(adCacheId)) {
              //广告曝光
              AdReportUtils.reportAdActionImpression(applicationContext, 31,
                  "native", "telsavio", "admob", getAdUnitId(),
                  "",
                  "", AdmobNativeAdObject.currentAdCacheId, -1L, adCacheId, -9999,
                  "", getBundleGroupName(), -1, "");
            }
            Collection<AdListener> adListeners = NativeAdManager.getAdListeners(getAdUnitId()).values();
            for(AdListener l : adListeners) {
              l.onAdImpression();
            }
          }

          @Override
          public void onAdOpened() {
            super.onAdOpened();
            new StringBuilder().append("admob onAdOpened==")
                .append(getAdPlatformType())
                .append(" ;;").append(posId);
            // Opening sends no report; it is only forwarded to the unit's listeners.
            Collection<AdListener> adListeners = NativeAdManager.getAdListeners(getAdUnitId()).values();
            for(AdListener l : adListeners) {
              l.onAdOpened();
            }
          }
        };
        //添加回调，来监听广告的点击，打开
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        // The loader is attached before loadAd because NativeLoadState.loadAd does nothing without
        // one. Attaching it is also what makes isLoading true for the unit.
        nativeLoadState.setAdLoader(adLoader);
        nativeLoadState.loadAd(new AdRequest.Builder().build());

        //上报开始加载
        DeleteHockey.AbbreviationSpouse("admob",
            applicationContext, getAdPlatformType(), getAdUnitId(), adCacheId, getBundleGroupName(),
            bundleRequestId, finalAdReqScene);

        new StringBuilder().append("admob start load==")
            .append(getAdPlatformType())
            .append(" ;;").append(posId);

      } catch (Throwable tr) {
        // On an exception the state created above may stay registered, and nothing is reported.
        tr.printStackTrace();
      }
    }

    public IAdLoadListener loadListener;  //加载回调
    public String adCacheId; //广告对象缓存池的ID
  }
}
