/*
 * Manages rewarded video ads: it builds platforms from cloud config, starts their loads, keeps
 * loaded ads in cached lists and hands them out to show. Each cache method first picks a list.
 * That is the per-scene list from adTagCacheAdListMap when nextScene is non-empty and that list
 * has entries, and otherwise the default mCacheAdList. Platforms report back through onLoadSuccess
 * or onLoadFailed as the IAdLoadListener, and both relay to registered listeners. Dismissing a
 * shown ad triggers loadAd again for the same scene, so the cache is refilled after each use.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.AdSdkState;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.RewardCache;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.RewardHolder;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.AdmobRewardPlatform;
import com.telsavio.telsavio.ad.platform.adx.reward.AdxRewardPlatform;
import com.telsavio.telsavio.ad.platform.is.reward.IronRewardPlatform;
import com.telsavio.telsavio.ad.platform.pangle.reward.PangleRewardPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.AdShowListenerWrapper;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.listener.IAdVideoLoadListener;
import com.telsavio.telsavio.util.AdUnitHelper;
import com.telsavio.telsavio.util.HandlerUtils;
import com.telsavio.telsavio.util.PlatformListUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 普通奖励视频
 */
public class RewardAdCommonManager<T extends IAdObject> extends BaseAdManager<IAdObject> implements IAdLoadListener{
    /**
     * Handler from HandlerUtils on which delayed platform loads are posted.
     */
    public Handler handler= HandlerUtils.getHandler();
    public RewardAdCommonManager(int cloudType){
        super(cloudType);
    }
    public RewardAdCommonManager(){
        // Default constructor used by getInstance; subclasses pass their own cloud type instead.
        this(300000);
    }
    public static RewardAdCommonManager instance;
    public synchronized static RewardAdCommonManager getInstance(){
        if(instance==null)
            instance=new RewardAdCommonManager();
        return instance;
    }

    /**
     * 移除不可用的广告
     */
    public final void removeUnavailableAds(String nextScene){
        List<IAdObject> mCacheAdList = null;
        // A missing or empty scene list, or a failed lookup, falls back to the default cache, so
        // pruning never works on an empty scene list.
        if (!TextUtils.isEmpty(nextScene) && adTagCacheAdListMap != null) {
            try {
                mCacheAdList = (List<IAdObject>) adTagCacheAdListMap.get(nextScene);
            } catch (Throwable e) {
                // 类型不符时使用默认缓存
            }
            if (mCacheAdList == null || mCacheAdList.size() == 0)
                mCacheAdList = this.mCacheAdList;
        } else {
            mCacheAdList = this.mCacheAdList;
        }
        if(mCacheAdList==null||mCacheAdList.size()==0)
            return;
        // Removal goes through the iterator while holding the list's own lock, so other code
        // synchronizing on the same list never sees it mid-change. onRemove(false) is called
        // before each unavailable ad is dropped.
        synchronized (mCacheAdList){
            Iterator<IAdObject> iterator = mCacheAdList.iterator();
            while (iterator.hasNext()){
                IAdObject adBean=iterator.next();
                if(!adBean.isAdAvailable()){
                    adBean.onRemove(false);
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onLoadSuccess(IAdObject adObject, String preLoc, int level) {
        // The default cache is created on first success, as a synchronized wrapper around
        // CustomAdCacheList.
        if(mCacheAdList==null)mCacheAdList= Collections.synchronizedList(new CustomAdCacheList());
        String nextScene = adObject.getAdTag();
        // Pruning uses the list for the ad's own tag, which may be a scene list, while the new ad
        // below always goes into the default cache.
        removeUnavailableAds(nextScene);
        mCacheAdList.add(adObject);
        notifyLoadSuccess(adObject, preLoc, level);
    }
    @Override
    public void onLoadFailed(String adPlatformType, String preLoc, int level, String errorCode, String errorMsg) {
        // Failures are only relayed; nothing is retried or removed from the cache here.
        notifyLoadFailed(adPlatformType, preLoc, level, errorCode, errorMsg);
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta meta){
        AdBasePlatform platform;
        switch (meta.getId()){
            default:
                platform=null;
                break;
            case 300001:
                // Only the Admob case checks the unit; an invalid unit gives null and falls
                // through to checkPlatform.
                platform= AdUnitHelper.isValidUnit(meta.getUnit())?new AdmobRewardPlatform():null;
                break;
            case 300009:
                platform=new AdxRewardPlatform();
                break;
            case 300006:
                platform=new IronRewardPlatform();
                break;
            case 300004:
                platform=new PangleRewardPlatform();
                break;
        }
        if(platform==null)platform=AdBasePlatform.checkPlatform(meta);
        // Null means neither the id switch nor checkPlatform recognized the entry.
        if(platform==null)return null;
        // Each field from the meta is copied onto the platform, whichever branch created it.
        // loadAd later reads the load delay set here.
        platform.setAdUnitId(meta.getUnit());
        platform.setAdPlatformType(meta.getName());
        platform.setAdPlatformId(meta.getId());
        platform.setAdPlatformWeight(meta.getWeight());
        platform.setLoadAdDelayTime(meta.getLoadDelaySec());
        platform.setShowDelayTime(meta.getShowDelayMinute());
        platform.setPlatformCacheType(meta.getAdPlatformCacheType());
        return platform;
    }

    /**
     * 缓存中缺少该Admob广告位的广告时，从Admob缓存中补回
     */
    public final void cacheAdmobBeanIfMissing(AdBasePlatform adBasePlatform,String nextScene){
        // Only Admob reward platforms are checked; any other platform returns at once.
        if(adBasePlatform instanceof AdmobRewardPlatform) {
            AdmobRewardPlatform admobPlatform = (AdmobRewardPlatform) adBasePlatform;
            String adUnitId = admobPlatform.getAdUnitId();
            boolean validAdmobKey;
            // When RewardCache holds an ad for this unit, the chosen cache list is searched for an
            // object with the same unit id. If the list exists and has none, the RewardCache
            // holder for that unit is removed, but only while its cache id still matches, so a
            // holder replaced in between is kept. A null list, or a match in the list, leaves
            // RewardCache untouched.
            if (RewardCache.hasAd(adUnitId)) {
                validAdmobKey = true;
            } else {
                validAdmobKey = false;
            }
            //如果Admob的key为有效的
            boolean hasCacheAdById = false;
            if (validAdmobKey) {
                boolean needCache;
                List<IAdObject> mCacheAdList = null;
                if (!TextUtils.isEmpty(nextScene) && adTagCacheAdListMap != null) {
                    try {
                        mCacheAdList = (List<IAdObject>) adTagCacheAdListMap.get(nextScene);
                    } catch (Throwable e) {
                        // 类型不符时使用默认缓存
                    }
                    if (mCacheAdList == null || mCacheAdList.size() == 0)
                        mCacheAdList = this.mCacheAdList;
                } else {
                    mCacheAdList = this.mCacheAdList;
                }

                if (mCacheAdList == null) {
                    needCache = false;
                } else {
                    needCache = true;
                    for (IAdObject iAdObject : mCacheAdList) {
                        if (adUnitId.equals(iAdObject.getAdUnitId())) {
                            hasCacheAdById = true;
                            needCache = false;
                            break;
                        }
                    }
                }
                if (needCache && !hasCacheAdById) {
                    RewardHolder cacheBean = RewardCache.getHolder(adUnitId);
                    if (cacheBean != null) {
                        RewardCache.removeIfMatch(adUnitId, cacheBean.getCacheId());
                    }
                }
            }
        }
    }
    public void notifyLoadStart(){
        if(mAdLoadListeners==null)return;
        // Listeners are copied first, so one that registers or unregisters during a callback does
        // not disturb the loop. Only IAdVideoLoadListener instances get onStartLoad.
        CopyOnWriteArrayList<IAdLoadListener> adLoadListeners = new CopyOnWriteArrayList<IAdLoadListener>(mAdLoadListeners);
        for(IAdLoadListener adLoadListener:adLoadListeners){
            if(adLoadListener instanceof IAdVideoLoadListener){
                ((IAdVideoLoadListener)adLoadListener).onStartLoad();
            }
        }
    }
    @Override
    public void loadAd(@NonNull Context context, final String preLoc, final String nextScene){
        // Returns without loading when loadAdAvailable rejects this scene. lastRequestTime is set
        // only after that check passes.
        if(!loadAdAvailable(nextScene))return;
        //标记广告请求开始时间
        lastRequestTime = System.currentTimeMillis();
        CopyOnWriteArrayList<AdBasePlatform> platforms=new CopyOnWriteArrayList();
        // Copies of the general platforms come first, then copies of any platforms configured for
        // this scene, so both sets load on each call.
        platforms.addAll(PlatformListUtils.copyPlatforms(platformList));
        if (!TextUtils.isEmpty(nextScene) && adTagAdPlatformListMap != null) {
            List adPlatformList = adTagAdPlatformListMap.get(nextScene);
            if (adPlatformList != null && adPlatformList.size() > 0) {
                platforms.addAll(PlatformListUtils.copyPlatforms(adPlatformList));
            }
        }
        // One request id is shared by every platform in this batch. It is built from the scene's
        // cloud list type name and the current time plus one.
        String requestId=getCloudListTypeName(nextScene)+"_"+(System.currentTimeMillis()+1);
        for(final AdBasePlatform platform:platforms){
            // notifyLoadStart runs once per platform, so video listeners get onStartLoad as many
            // times as there are platforms.
            notifyLoadStart();
            platform.setBundleRequestId(requestId);
            platform.setAdReqScene(preLoc);
            // Reconciles RewardCache for Admob platforms before each load.
            cacheAdmobBeanIfMissing(platform,nextScene);
            // A delay of zero loads now. A positive delay is handed to postDelayed, which reads it
            // as milliseconds. A negative delay skips the platform entirely.
            if(platform.getLoadAdDelayTime()==0){
                platform.loadAd(context, RewardAdCommonManager.this);
            }else if(platform.getLoadAdDelayTime()>0){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Context captured here is the one given to loadAd, not the
                        // application context.
                        platform.loadAd(context, RewardAdCommonManager.this);
                    }
                },platform.getLoadAdDelayTime());
            }
        }
    }
    @Override
    public IAdObject getAdBean(@NonNull Context context,String nextScene){
        // With the SDK disabled, nothing is taken from the cache.
        if(!AdSdkState.isEnabled())return null;
        List<IAdObject> mCacheAdList = null;
        if (!TextUtils.isEmpty(nextScene) && adTagCacheAdListMap != null) {
            try {
                mCacheAdList = (List<IAdObject>) adTagCacheAdListMap.get(nextScene);
            } catch (Throwable e) {
                // 类型不符时使用默认缓存
            }
            if (mCacheAdList == null || mCacheAdList.size() == 0)
                mCacheAdList = this.mCacheAdList;
        } else {
            mCacheAdList = this.mCacheAdList;
        }
        if(mCacheAdList==null||mCacheAdList.size()==0)
            return null;
        // Scans in order and removes each ad it passes, calling onRemove(true) on all of them.
        // Unavailable ones are dropped, and the first available one is removed and returned. For
        // example, a list of expired A, valid B, valid C ends as just C and returns B. If none is
        // available, the scanned list ends empty and null is returned.
        synchronized (mCacheAdList){
            Iterator<IAdObject> iterator = mCacheAdList.iterator();
            IAdObject ts=null;
            while (iterator.hasNext()){
                IAdObject adBean=iterator.next();
                if(adBean.isAdAvailable()){
                    adBean.onRemove(true);
                    iterator.remove();
                    ts=adBean;
                    break;
                }else {
                    adBean.onRemove(true);
                    iterator.remove();
                }
            }
            return ts;
        }
    }
    @Override
    public boolean isAdAvailable(String nextScene){
        List<IAdObject> mCacheAdList = null;
        if (!TextUtils.isEmpty(nextScene) && adTagCacheAdListMap != null) {
            try {
                mCacheAdList = (List<IAdObject>) adTagCacheAdListMap.get(nextScene);
            } catch (Throwable e) {
                // 类型不符时使用默认缓存
            }
            if (mCacheAdList == null || mCacheAdList.size() == 0)
                mCacheAdList = this.mCacheAdList;
        } else {
            mCacheAdList = this.mCacheAdList;
        }
        // Stops at the first available ad, but removes every unavailable ad ahead of it without
        // calling onRemove, so this check also shrinks the cache.
        if(mCacheAdList!=null&&mCacheAdList.size()>0){
            synchronized (mCacheAdList){
                Iterator<IAdObject> iterator = mCacheAdList.iterator();
                while (iterator.hasNext()){
                    IAdObject adBean=iterator.next();
                    if(adBean.isAdAvailable()){
                        return true;
                    }else
                        iterator.remove();
                }
            }
        }
        return false;
    }

    /**
     * 显示节点广告
     */
    @Override
    public void show(@NonNull Context context, String preLoc, final String nextScene, final IAdShowListener adShowListener){
        if(!AdSdkState.isEnabled())return;
        final IAdObject adObject=getAdBean(context, nextScene);
        if(adObject!=null){
            // The ad taken by getAdBean is also passed to removeUseCacheData before it is shown.
            removeUseCacheData(adObject,true);
            // The reload after dismissal uses the application context rather than the caller's
            // context.
            final Context appContext=context.getApplicationContext();
            adObject.show(context, preLoc, new AdShowListenerWrapper(context,adShowListener){
                @Override
                public void onDismiss(String adplatform, String adPos, String scene) {
                    super.onDismiss(adplatform, adPos, scene);
                    // Each dismissal requests a new load for the same scene, tagged with the fixed
                    // preLoc show_succeed; the original preLoc is not reused.
                    RewardAdCommonManager.this.loadAd(appContext,"show_succeed",nextScene);
                }
            });
        }
    }

}
