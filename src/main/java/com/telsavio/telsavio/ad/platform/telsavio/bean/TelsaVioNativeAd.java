/*
 * Wraps a TelsaVioPushBean as a native ad object that can be shown in two ways. show opens
 * TelsaVioAdActivity full screen, and showNative binds the ad into a caller-supplied ViewGroup
 * through NativePushBinder. setAdObject must run first, because it stores the bean, cache id and
 * creation time that the other methods read. isAdAvailable reports false while no bean is held.
 * The activity route makes its own impression report through AdReportUtils: one for a successful
 * launch, or one carrying the exception message if any launch step throws.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.platform.telsavio.NativePushBinder;
import com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.UUID;

/**
 * @Description: TelsaVio 原生推送广告
 */
public class TelsaVioNativeAd extends INativeAdObject<TelsaVioPushBean> {

    public void startAdActivity(@NonNull Context context, IAdShowListener showListener, String scene) {

        String adReqScene = getAdReqScene();
        try {
            // The show listener is handed over first, so this happens even when no bean is held
            // and the method returns early.
            TrimmingTurkish.DiphthongHelper().LowercaseRename(showListener);

            TelsaVioPushBean pushBean = getPushBean();
            // With no bean, nothing is launched or reported, and the listener is not called here.
            if (pushBean == null) {
                return;
            }

            // AdActivity 中展示的广告对象沿用这里的广告缓存id
            TelsaVioSplashPushBean splashBean = new TelsaVioSplashPushBean();
            // The platform type is stored on the shared bean as well as on the wrapper. The bean
            // is the same object this ad holds, so the change is also visible through getPushBean.
            pushBean.setPlatformType(getPlatformType());
            splashBean.setTelsaVioPushBean(pushBean);
            splashBean.setPlatformType(getPlatformType());
            splashBean.setPlatformId(getPlatformId());
            splashBean.setAdCacheId(getAdCacheId());

            // 跳转原生推送广告
            Intent intent = new Intent(context, TelsaVioAdActivity.class);
            Bundle bundle = new Bundle();
            // putSerializable requires the wrapper to be Serializable. The bean travels inside it,
            // serialized into the intent extras.
            bundle.putSerializable(com.telsavio.telsavio.ad.platform.telsavio.DeleteHockey.AbbreviationSpouse, splashBean);
            // NEW_TASK is required because context may be a non-Activity context, such as the
            // application context used at load time. Starting an activity from one without this
            // flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            // The success report runs only if every step up to here returned normally; any throw
            // jumps to the catch. In both reports the cache id appears twice, and the second copy
            // replaces null with an empty string.
            context.startActivity(intent);

            // 上报广告展示成功
            AdReportUtils.reportAdActionImpression(context, 31, "native", "telsavio",
                    "telsavio", "", getPlatformType(),
                    getAdCacheId(), getAdCacheId() != null ? getAdCacheId() : "", getCacheTime(),
                    scene, -9999, "", getGroupBundleName(), -1L, adReqScene);
        } catch (Throwable e) {
            // Failures are reported with 32 instead of 31, 0 instead of -9999, and the exception
            // message in place of the empty string.
            AdReportUtils.reportAdActionImpression(context, 32, "native", "telsavio",
                    "telsavio", "", getPlatformType(), getAdCacheId(), getAdCacheId() != null ?
                    getAdCacheId() : "", getCacheTime(), scene, 0, e.getMessage(),
                    getGroupBundleName(), -1L, adReqScene);
            e.printStackTrace();
        }
    }

    @Override
    public void setAdObject(TelsaVioPushBean item, String adUnitId, String platformType, int weight) {
        // Each call gets a new random id, so reloading the same bean yields a distinct cache id.
        // mCreateTime records when this ad object was filled.
        mAdCacheId = UUID.randomUUID().toString();
        mItem = item;
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        mWeight = weight;
        mCreateTime = System.currentTimeMillis();
    }

    /**
     * 功能描述：返回当前保存数据对象
     */
    public TelsaVioPushBean getPushBean() {
        if (mItem == null) {
            return null;
        }

        return (TelsaVioPushBean) mItem;
    }

    @Override
    public boolean isAdAvailable() {
        // The base-class checks come first, and a held bean is then also required.
        if (!super.isAdAvailable()) {
            return false;
        }

        return mItem != null;
    }

    @Override
    public void showNative(Context context, String position, String pageId,
                              ViewGroup viewGroup, IAdShowListener listener) {
        NativePushBinder process = new NativePushBinder(this);
        // Before binding, stores the current time under a key that DeleteHockey derives from this
        // ad's cache id.
        TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(getAdCacheId()),
                System.currentTimeMillis());
        process.showAd(viewGroup, listener, position, getGroupBundleName());
    }

    @Override
    public void showNative(@NonNull Context context, String position, String pageId,
                              ViewGroup viewGroup, final int mediaWidth, IAdShowListener listener) {
        // mediaWidth is not passed on, so this overload behaves like the one without it.
        showNative(context, position, pageId, viewGroup, listener);
    }

    @Override
    public void show(Context context, String scene, IAdShowListener showListener) {
        // Full-screen display always goes through the activity route.
        startAdActivity(context, showListener, scene);
    }
}
