/*
 * Standalone cache of interstitial ads, kept apart from the DiscourageManager lists and shared
 * through a lazy singleton. addExpiredAdObjectToCache inserts ads and trims and sorts the list.
 * pollAvailableAd and show take the first available ad, while isAdAvailable and removeAd prune
 * entries. mCacheAdList is created on the first insert, so each reader treats a null list as
 * empty.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.DirectionAzerbaijani;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 带失效期的缓存池
 */
public class InterstitialAdExpiredManager{

    public List<IAdObject> mCacheAdList;
    public static InterstitialAdExpiredManager instance;


    public synchronized static InterstitialAdExpiredManager getInstance() {
        if (null == instance) {
            instance = new InterstitialAdExpiredManager();
        }
        return instance;
    }

    public InterstitialAdExpiredManager() {
    }

    /**
     * Every entry visited is removed before it is checked, so unavailable ads ahead of the first
     * available one are dropped; e.g. [stale, A, B] returns A and leaves [B]. Returns null while
     * the global check is false or the list is empty.
     */
    public final IAdObject pollAvailableAd(){
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return null;
        }
        List<IAdObject> list = mCacheAdList;
        if (null == list || list.size() == 0) {
            return null;
        }

        synchronized (mCacheAdList) {
            Iterator<IAdObject> iterator = mCacheAdList.iterator();
            while (iterator.hasNext()) {
                IAdObject bean = iterator.next();
                iterator.remove();
                //清除无效的广告对象
                if (bean.isAdAvailable()) {
                    //处理此广告对象
                    return bean;
                }
            }
        }
        return null;
    }


    public String getCloudListTypeName(){
        return "extra_expired_interstitial";
    }

    /**
     * Synchronized on both the instance and the list. An empty list takes the bean directly, and
     * an ad already contained is ignored.
     */
    public synchronized void addExpiredAdObjectToCache(IAdObject bean) {
        if (null == mCacheAdList) {
            mCacheAdList = Collections.synchronizedList(new CustomAdCacheList());
        }
        try {
            synchronized (mCacheAdList) {
                if (mCacheAdList.size() == 0) {
                    mCacheAdList.add(bean);
                    return;
                }
                if (mCacheAdList.contains(bean)) {
                    return;
                }
                // Reached only with at least seven entries. For example, 7 entries shrink to the
                // first 5, the new bean makes 6, and the sort reorders them by IAdObject's natural
                // ordering. Up to 6 entries the bean is simply added and sorted, so the list can
                // hold 7 before the next trim.
                if (mCacheAdList.size() > 6) {
                    //列表超过6条时，新广告比列表最后一条更早创建则放弃
                    if(mCacheAdList.get(mCacheAdList.size() - 1).getCreateTime() > bean.getCreateTime()){
                        return;
                    }
                    //取出需要丢弃的那部分广告
                    List<IAdObject> lastList = mCacheAdList.subList(5, mCacheAdList.size());

                    //只保留队列前5条广告
                    mCacheAdList.removeAll(lastList);
                }

                mCacheAdList.add(bean);
                //重新排序
                Collections.sort(mCacheAdList);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }


    }

    //判断管理器中是否含有可用的广告
    public boolean isAdAvailable() {
        // Drops unavailable entries only up to the first available one. Entries after it are not
        // checked, and that available entry stays cached.
        if (mCacheAdList == null || mCacheAdList.size() == 0) {
            return false;
        }
        synchronized (mCacheAdList) {
            Iterator<IAdObject> iterator = mCacheAdList.iterator();
            while (iterator.hasNext()) {
                IAdObject bean = iterator.next();
                //清除无效的广告对象
                if (bean.isAdAvailable()) {
                    return true;
                } else {
                    iterator.remove();
                }
            }
        }
        return false;
    }

    public void show(@NonNull final Context context, final String sceneId, final IAdShowListener adShowListener){
        if (!com.telsavio.telsavio.DiphthongHelper.BadStrings()) {
            return;
        }
        // Unlike DiscourageManager.show, dismissal here records the hide time but starts no
        // reload.
        IAdObject adObject = pollAvailableAd();
        if (null != adObject) {
            final Context appContext = context.getApplicationContext();
            adObject.show(context, sceneId, new com.telsavio.telsavio.listener.DeleteHockey(context, adShowListener) {
                @Override
                public void onDismiss(String sceneId, String unitId, String adObjectJson) {
                    super.onDismiss(sceneId, unitId, adObjectJson);
                    com.telsavio.telsavio.helper.DiphthongHelper.SonSubgroups(appContext);
                }

                @Override
                public void onShow(String sceneId, String unitId, String adObjectJson) {
                    super.onShow(sceneId, unitId, adObjectJson);
                    com.telsavio.telsavio.helper.DiphthongHelper.DiphthongHelper(appContext);

                    //标记这个广告位最后一次显示的时间
                    String adPosPlatformShowTag = DirectionAzerbaijani.SonSubgroups("sp_ad_",unitId);
                    TryNotifies.SetsSubtracting(adPosPlatformShowTag, System.currentTimeMillis());
                }

                @Override
                public void onClick(String sceneId, String unitId, String adObjectJson) {
                    super.onClick(sceneId, unitId, adObjectJson);
                }
            });
        }
    }

    /**
     * Removes by equality; a bean that is not in the list, or an empty list, changes nothing.
     */
    public final void removeAd(Context context, IAdObject bean) {
        if (mCacheAdList == null || mCacheAdList.size() == 0) {
            return;
        }
        synchronized (mCacheAdList) {
            if (mCacheAdList.size() > 0) {
                mCacheAdList.remove(bean);
            }
        }
    }
}
