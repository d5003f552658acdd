/*
 * Base for ad managers that fill, hold and hand out cached ads of one cloud type. loadAd gathers
 * the configured platforms plus any adTag-specific ones, gives them a shared request id and starts
 * each load, either at once or through the handler. Platforms report back to onLoadSuccess or
 * onLoadFailed. Loaded ads go into the untagged mCacheAdList or into the per-tag list in
 * adTagCacheAdListMap. getAdBean and show take ads from these lists, falling back to mCacheAdList
 * when the tag's list is missing or empty, and a dismissed ad triggers a fresh loadAd for the same
 * tag so the cache refills.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.AdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.SonSubgroups;
import com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdRequestListener;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.FieldTennis;
import com.bribeza.cache.storage.DirectionAzerbaijani;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告管理器基类
 */
public abstract class DiscourageManager<T extends IAdObject> extends BaseAdManager<T> implements IAdLoadListener{

    /**
     * Attached only to platforms whose load delay is 0, just before their loadAd call; loadAd
     * starts delayed platforms without setting it.
     */
    public IAdRequestListener mIAdRequestListener;
    /**
     * Runs the delayed platform loads that loadAd posts.
     */
    public Handler handler = FieldTennis.DeleteHockey();

    public DiscourageManager(int cloudTypeID) {
        super(cloudTypeID);
    }

    /**
     * admob插屏、原生平台：当缓存队列中没有该广告位id的广告时，把该广告位助手中保存的广告重新交给助手处理
     * @param basePlatform
     */
    public final void prepareCachedPlatform(AdBasePlatform basePlatform, String adTag){
        // Only Admob interstitial and native platforms are handled; any other platform returns
        // without effect. Both branches pick the ad list the same way getAdBean does, then act
        // only when no cached ad in that list carries this platform's unit id.
        if(basePlatform instanceof AdmobInterstitialPlatform){
            //插屏类型的新增处理
            String unitId = basePlatform.getAdUnitId();
            if(com.telsavio.telsavio.ad.platform.admob.interstitial.DeleteHockey.RequestProcess(unitId)) {
                boolean hasAdTag = !TextUtils.isEmpty(adTag) && null != adTagCacheAdListMap;
                List<IAdObject> list = null;
                if (hasAdTag) {
                    Object object = adTagCacheAdListMap.get(adTag);
                    if (null != object) {
                        try {
                            list = (List<IAdObject>) object;
                        } catch (Throwable throwable) {

                        }
                    }
                    // An absent or empty tagged list falls back to the untagged cache, e.g. tag
                    // "a" with no stored list scans mCacheAdList instead.
                    if (null == list || list.size() == 0) {
                        list = mCacheAdList;
                    }
                } else {
                    list = mCacheAdList;
                }
                if (null != list) {
                    boolean isAdUnitIdExist = false;
                    for (IAdObject object : list) {
                        if (unitId.equals(object.getAdUnitId())) {
                            isAdUnitIdExist = true;
                            break;
                        }
                    }

                    // No cached ad has this unit id, so the helper stored for the unit is fetched
                    // and its value is handed to BadStrings under the same unit id; a missing
                    // helper simply ends the call.
                    if(!isAdUnitIdExist) {
                        SonSubgroups helper = com.telsavio.telsavio.ad.platform.admob.interstitial.DeleteHockey.SonSubgroups(unitId);

                        if (null == helper) {
                            return;
                        }
                        com.telsavio.telsavio.ad.platform.admob.interstitial.DeleteHockey.BadStrings(unitId, helper.DeleteHockey());
                        return;
                    } else {
                        return;
                    }
                }
            }
        } else if (basePlatform instanceof AdmobNativePlatform) {
            String unitId = basePlatform.getAdUnitId();
            if (DiphthongHelper.EntersPromise(unitId)) {
                boolean hasAdTag = !TextUtils.isEmpty(adTag) && null != adTagCacheAdListMap;
                List<IAdObject> list = null;
                if (hasAdTag) {
                    Object object = adTagCacheAdListMap.get(adTag);
                    if (null != object) {
                        try {
                            list = (List<IAdObject>) object;
                        } catch (Throwable throwable) {

                        }
                    }
                    if (null == list || list.size() == 0) {
                        list = mCacheAdList;
                    }
                } else {
                    list = mCacheAdList;
                }
                if (null != list) {
                    boolean isAdUnitIdExist = false;
                    for (IAdObject object : list) {
                        if (unitId.equals(object.getAdUnitId())) {
                            isAdUnitIdExist = true;
                            break;
                        }
                    }

                    // Mirrors the interstitial branch, but the stored NativeLoadState's loader is
                    // what gets passed to LowercaseRename.
                    if(!isAdUnitIdExist) {
                        com.telsavio.telsavio.ad.platform.admob.nativead.NativeLoadState holderI = com.telsavio.telsavio.ad.platform.admob.nativead.NativeAdManager.getLoader(unitId);

                        if (null == holderI) {
                            return;
                        }
                        DiphthongHelper.LowercaseRename(unitId, holderI.getAdLoader());
                        return;
                    }
                }
            }
        }
    }

    //获取管理器存储的广告
    @Override
    public T getAdBean(Context context, String adTag) {
        // Nothing is returned while this global check is false, so a null result can mean either a
        // blocked call or an empty cache.
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return null;
        }
        List<IAdObject> list = null;
        boolean hasAdTag = !TextUtils.isEmpty(adTag) && null != adTagCacheAdListMap;
        if (hasAdTag) {
            Object object = adTagCacheAdListMap.get(adTag);
            if (null != object) {
                try {
                    list = (List<IAdObject>) object;
                } catch (Throwable throwable) {

                }
            }
            if (null == list || list.size() == 0) {
                list = mCacheAdList;
            }
        } else {
            list = mCacheAdList;
        }
        if (null == list || list.size() == 0) {
            return null;
        }

        // The list is locked for the whole walk so two takers cannot remove the same entry. Every
        // entry visited is removed and gets onRemove(true), whether or not it is available.
        // Example: [expired, A, B] removes expired and A, returns A and leaves [B].
        synchronized (list) {
            Iterator<IAdObject> iterator = list.iterator();
            while (iterator.hasNext()) {
                IAdObject bean = iterator.next();
                //清除无效的广告对象
                if (bean.isAdAvailable()) {
                    //处理此广告对象
                    bean.onRemove(true);
                    iterator.remove();
                    return (T) bean;
                } else {
                    bean.onRemove(true);
                    iterator.remove();
                }
            }
        }
        return null;
    }

    /**
     * 是否存在正常的聚合广告可用
     *
     * @return true 如果存在正常的聚合广告，否则false
     */
    public boolean isNormalMediationAvailable() {
        // Returns true as soon as one entry with cache type 100001 is available, and false for a
        // missing or empty list.
        if (mCacheAdList == null || mCacheAdList.size() == 0) {
            return false;
        }
        for (IAdObject object : mCacheAdList) {
            int type = object.getPlatformCacheType();
            if (type != 100001) {
                //当不是常用广告的那一组时跳过
                continue;
            }
            if (object.isAdAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts one load round. A platform with a positive delay is posted to the handler, and
     * postDelayed reads that delay as milliseconds. A negative delay matches neither branch, so
     * that platform is not loaded.
     */
    @Override
    public void loadAd(final Context context, String adReqScene, String adTag) {
        // When loadAdAvailable refuses, lastRequestTime is not updated.
        if (!loadAdAvailable(adTag)) {
           return;
        }
        lastRequestTime = System.currentTimeMillis();

        // A copy-on-write list, so the loop walks a fixed snapshot: the result of SonSubgroups on
        // platformList, followed by the tag's own platforms when the tag has any.
        CopyOnWriteArrayList<AdBasePlatform> loadPlatforms = new CopyOnWriteArrayList<>();
        loadPlatforms.addAll(com.telsavio.telsavio.util.SonSubgroups.SonSubgroups(platformList));

        if (!TextUtils.isEmpty(adTag) && null != adTagAdPlatformListMap) {//adtag不为空时获取特殊的广告平台配置
            List<AdBasePlatform> adTagAdPlatformList = adTagAdPlatformListMap.get(adTag);
            if (adTagAdPlatformList != null && adTagAdPlatformList.size() > 0) {
                loadPlatforms.addAll(com.telsavio.telsavio.util.SonSubgroups.SonSubgroups(adTagAdPlatformList));
            }
        }

        //同一次加载的广告生成同样的加载id
        final String adLoadRequestId = getCloudListTypeName(adTag) + "_" + (System.currentTimeMillis() + 1);

        // Every platform in this round gets the same request id, built from the type name, an
        // underscore and the current time plus one. For example, name N at clock 5000 gives
        // N_5001.
        for (final AdBasePlatform platform : loadPlatforms) {
            //组装传递过来的数据
            platform.setBundleRequestId(adLoadRequestId);
            platform.setAdReqScene(adReqScene);
            prepareCachedPlatform(platform, adTag);
            //优先处理没有加载延时的广告
            if (platform.getLoadAdDelayTime() == 0) {
                //添加广告请求通道
                platform.setRequestListener(mIAdRequestListener);
                //请求广告
                platform.loadAd(context, this);
            } else if (platform.getLoadAdDelayTime() > 0) {//处理有需要加载延时的广告
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        platform.loadAd(context, DiscourageManager.this);
                    }
                }, platform.getLoadAdDelayTime());
            }
        }
    }

    /**
     * Unlike getAdBean, a tagged ad goes to the tag's list only when adTagAdPlatformListMap is
     * also non-null; otherwise it lands in mCacheAdList. A new synchronized CustomAdCacheList is
     * made when none exists, and an ad already present is not added twice. The list is then
     * written back, so the map entry or field refers to the list that holds the ad.
     */
    @Override
    public void onLoadSuccess(IAdObject adObject, String adReqScene, int adReqType) {
        //广告请求成功回调
        String adTag = adObject.getAdTag();
        boolean hasAdTag = !TextUtils.isEmpty(adTag) && null != adTagCacheAdListMap && null != adTagAdPlatformListMap;
        List<IAdObject> list = null;
        if (hasAdTag) {
            Object object = adTagCacheAdListMap.get(adTag);
            if (null != object) {
                try {
                    list = (List<IAdObject>) object;
                } catch (Throwable throwable) {

                }
            }
        } else {
            list = mCacheAdList;
        }
        // 存放请求成功后的这一条广告 到不同请求场景的缓存队列中
        if (null == list) {
            // Created when no list exists yet. For an untagged ad it is assigned to mCacheAdList
            // here; for a tagged ad it is stored under the tag below.
            list = Collections.synchronizedList(new CustomAdCacheList());
            if (!hasAdTag) {
                mCacheAdList = list;
            }
        }

        if (!list.contains(adObject)) {
            list.add(adObject);
        }
        if (hasAdTag) {
            adTagCacheAdListMap.put(adTag, list);
        } else {
            mCacheAdList = list;
        }

        //本次广告的单独加载结果回调
        notifyLoadSuccess(adObject, adReqScene, adReqType);
    }

    /**
     * Copies the unit id, platform id, weight, type name, load delay, show delay and cache type
     * from the cloud meta onto the platform and returns that same object. A null for either
     * argument gives null, which the subclass creators return unchanged.
     */
    public AdBasePlatform platformCreator(AdBasePlatform adPlatform, AdCloudMeta adCloudMeta) {
        if (adPlatform == null || adCloudMeta == null) {
            return null;
        }
        adPlatform.setAdUnitId(adCloudMeta.getUnit());
        adPlatform.setAdPlatformId(adCloudMeta.getId());
        adPlatform.setAdPlatformWeight(adCloudMeta.getWeight());
        adPlatform.setAdPlatformType(adCloudMeta.getName());
        adPlatform.setLoadAdDelayTime(adCloudMeta.getLoadDelaySec());
        adPlatform.setShowDelayTime(adCloudMeta.getShowDelayMinute());
        adPlatform.setPlatformCacheType(adCloudMeta.getAdPlatformCacheType());
        return adPlatform;
    }

    //展示管理器存储的广告
    @Override
    public void show(@NonNull final Context context, final String sceneId, final String adTag, final IAdShowListener adShowListener) {
        // Shows nothing while this global check is false. An empty cache also shows nothing and
        // calls no listener method.
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        //从广告缓存池获取一条广告来展示
        T adObject = getAdBean(context, adTag);
        if (null != adObject) {
            // The application context is captured for the callbacks, which may run after the
            // calling screen is gone.
            final Context appContext = context.getApplicationContext();
            adObject.show(context, sceneId, new com.telsavio.telsavio.listener.DeleteHockey(context, adShowListener) {
                @Override
                public void onDismiss(String sceneId, String unitId, String adObjectJson) {
                    super.onDismiss(sceneId, unitId, adObjectJson);
                    com.telsavio.telsavio.helper.DiphthongHelper.SonSubgroups(appContext);//标记上一次广告隐藏的时间

                    // "show_succeed" becomes the request scene of the refill round, which reuses
                    // the same adTag.
                    DiscourageManager.this.loadAd(appContext, "show_succeed", adTag);//立即加载缓存池填充广告
                }

                @Override
                public void onShow(String sceneId, String unitId, String adObjectJson) {
                    super.onShow(sceneId, unitId, adObjectJson);
                    com.telsavio.telsavio.helper.DiphthongHelper.DiphthongHelper(appContext);//标记下一次广告能显示的时间

                    //标记这个广告位最后一次显示的时间
                    String adPosPlatformShowTag = DirectionAzerbaijani.SonSubgroups("sp_ad_",unitId);
                    // The key is built from "sp_ad_" and the unit id, so each ad unit keeps its
                    // own last-show time in milliseconds.
                    TryNotifies.SetsSubtracting(adPosPlatformShowTag, System.currentTimeMillis());
                }

                @Override
                public void onClick(String sceneId, String unitId, String adObjectJson) {
                    super.onClick(sceneId, unitId, adObjectJson);
                }
            });
        }
    }

    public IAdRequestListener getIAdRequestListener() {
        return mIAdRequestListener;
    }

    @Override
    public void onLoadFailed(String adProvider, String adReqScene, int errorCode, String errorMsg, String adUnitId) {
        // Failures are only forwarded here; nothing is retried or removed from the caches.
        notifyLoadFailed(adProvider, adReqScene, errorCode, errorMsg, adUnitId);
    }

    public void setIAdRequestListener(IAdRequestListener iAdRequestListener) {
        mIAdRequestListener = iAdRequestListener;
    }
}
