/*
 * Builds and keeps, per ad type, the ad platforms made from cloud config bundles and the cached ad
 * objects, and decides whether a load may start and which cache an ad is shown from. The
 * constructor calls initPlatformList. It fills platformList from the bundle whose
 * ExpansionVersion() is true, fills adTagAdPlatformListMap from the other bundles, and then hands
 * AdConfigNewServerManager a callback that rebuilds both lists, reusing platform instances whose
 * ad unit id is unchanged. Cache lookups try adTagCacheAdListMap first and fall back to
 * mCacheAdList, and the availability checks prune unavailable ads while holding a lock on the
 * list.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.DiphthongHelper;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.cloud.AdConfigNewServerManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.cloud.bean.AdType;
import com.telsavio.telsavio.cloud.bean.DeleteHockey;
import com.telsavio.telsavio.cloud.bean.SonSubgroups;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * T is the concrete ad object type that subclasses return from getAdBean and that show uses.
 */
public abstract class BaseAdManager<T extends IAdObject> {

    /**    广告类型     */
    public int adType;

    /**    缓存广告列表     */
    public List<IAdObject> mCacheAdList;

    /**    根据 adTag 获取的 缓存广告列表，线程安全     */
    public Map<String, List<IAdObject>> adTagCacheAdListMap;

    /**    广告平台列表，线程安全     */
    public List<AdBasePlatform> platformList;

    /**    根据 adTag 获取的 广告平台列表，线程安全     */
    public Map<String, List<AdBasePlatform>> adTagAdPlatformListMap;

    /**    缓存广告回调，线程安全     */
    public List<IAdLoadListener> mAdLoadListeners;

    /**    上次请求广告的时间     */
    public long lastRequestTime;

    /**
     * Because initPlatformList runs inside this constructor, any subclass overrides of
     * platformCreator and getAdBundleList run before the subclass's own field initializers and
     * constructor body.
     */
    public BaseAdManager(int adType) {
        this.adType = adType;
        // adType must already be set here, because getAdBundleList switches on it to choose the
        // bundle list.
        initPlatformList();
    }

    /**
     * 广告实例
     */
    public abstract T getAdBean(@NonNull Context context, String adTag);

    /**
     * 广告平台创建器
     */
    public abstract AdBasePlatform platformCreator(AdCloudMeta cloudMeta);

    /**
     * 初始化平台列表
     */
    public void initPlatformList() {
        // When DiphthongHelper.BadStrings() is false, nothing is built: platformList and both maps
        // stay null and no update callback is handed over.
        if (!DiphthongHelper.BadStrings()) {
            return;
        }
        // 防止云控下发的数据异常，没有对应的数据
        if (platformList == null || platformList.size() == 0) {
            platformList = new CopyOnWriteArrayList<>();
            // getCloudListByType ignores its argument and returns the metas of the bundle whose
            // ExpansionVersion() is true, or an empty list.
            List<AdCloudMeta> adCloudList = getCloudListByType(adType);
            if (adCloudList == null || adCloudList.size() == 0) {
                // Returning here also skips building the adTag map and handing over the update
                // callback, so both are left undone until a later call finds metas.
                return;
            }
            for (AdCloudMeta adCloudMeta : adCloudList) {
                AdBasePlatform adPlatform = platformCreator(adCloudMeta);
                // contains deduplicates by AdBasePlatform.equals, so when two metas produce equal
                // platforms only the first is kept; the group name is resolved through the meta's
                // own tag.
                if (adPlatform != null && !platformList.contains(adPlatform)) {
                    adPlatform.setBundleGroupName(getCloudListTypeName(adCloudMeta.getAdTag()));
                    adPlatform.setAdFormat(adCloudMeta.getAdFormat());
                    adPlatform.setAdTag(adCloudMeta.getAdTag());
                    platformList.add(adPlatform);
                }
            }
        }
        // Runs only while the map is null or empty. The cache map is replaced at the same time, so
        // any ads held in an earlier cache map are no longer reachable through it.
        if (adTagAdPlatformListMap == null || adTagAdPlatformListMap.size() == 0) {
            adTagAdPlatformListMap = new ConcurrentHashMap<>();
            adTagCacheAdListMap = new ConcurrentHashMap<>();
            List<DeleteHockey> cloudList = getAdBundleList();
            for (DeleteHockey bundle : cloudList) {
                // The bundle with ExpansionVersion() true is skipped here because it already feeds
                // platformList above.
                if (bundle.ExpansionVersion()) {
                    continue;
                }
                String adTag = bundle.AbbreviationSpouse();
                if (!TextUtils.isEmpty(adTag)) {
                    List<AdBasePlatform> adPlatformList = new CopyOnWriteArrayList<>();
                    // 防止云控下发的数据异常，没有对应的数据
                    List<AdCloudMeta> adCloudList = bundle.LevelUnderage();
                    // A bundle without metas gets no map entry, so loadAdAvailable for that tag
                    // finds a null list.
                    if (adCloudList == null || adCloudList.size() == 0) {
                        continue;
                    }
                    for (AdCloudMeta adCloudMeta : adCloudList) {
                        AdBasePlatform adPlatform = platformCreator(adCloudMeta);
                        if (adPlatform != null && !adPlatformList.contains(adPlatform)) {
                            adPlatform.setBundleGroupName(bundle.ExactProlog());
                            adPlatform.setAdFormat(adCloudMeta.getAdFormat());
                            adPlatform.setAdTag(adCloudMeta.getAdTag());
                            adPlatformList.add(adPlatform);
                        }
                    }
                    adTagAdPlatformListMap.put(adTag, adPlatformList);
                }
            }
        }
        // 云控数据更新后同步平台列表
        AdConfigNewServerManager.DeleteHockey_4.SonSubgroups(new com.telsavio.telsavio.task.DeleteHockey<SonSubgroups>() {
            @Override
            public void DeleteHockey(SonSubgroups... objects) {
                updatePlatformList();
                syncAdTagPlatformListOf(BaseAdManager.this);
            }
        });
    }


    public static void syncAdTagPlatformListOf(BaseAdManager manager) {
        manager.syncAdTagPlatformList();
    }

    /**
     * Re-creates each tag's platforms from the current bundles and replaces a tag's list only when
     * its set of ad unit ids changed; it does nothing if initPlatformList never built the map.
     */
    public final void syncAdTagPlatformList() {
        List<DeleteHockey> bundleCloudList = getAdBundleList();
        if (adTagAdPlatformListMap == null) {
            return;
        }
        // 根据云控一起更新
        for (DeleteHockey bundle : bundleCloudList) {
            if (bundle.ExpansionVersion()) {
                continue;
            }
            String adTag = bundle.AbbreviationSpouse();
            String bundleName = bundle.ExactProlog();
            if (TextUtils.isEmpty(adTag)) {
                continue;
            }
            // The existing list object is reused so that it can be updated in place further down.
            List<AdBasePlatform> adPlatformList = adTagAdPlatformListMap.get(adTag);
            if (adPlatformList == null) {
                adPlatformList = new CopyOnWriteArrayList<>();
            }
            List<AdCloudMeta> adTypeCloudList = bundle.LevelUnderage();
            if (adTypeCloudList == null || adTypeCloudList.size() == 0) {
                continue;
            }
            List<AdBasePlatform> newAdPlatformList = new CopyOnWriteArrayList<>();
            for (AdCloudMeta adCloudMeta : adTypeCloudList) {
                AdBasePlatform adPlatform = platformCreator(adCloudMeta);
                if (adPlatform != null && !newAdPlatformList.contains(adPlatform)) {
                    adPlatform.setBundleGroupName(bundleName);
                    adPlatform.setAdFormat(adCloudMeta.getAdFormat());
                    adPlatform.setAdTag(adCloudMeta.getAdTag());
                    newAdPlatformList.add(adPlatform);
                }
            }
            // 对比新旧数据是否有修改
            int equalsNum = 0;
            // Example: old [A,B] and new [B',C]. A finds no match; B matches B', so the new list
            // becomes [C,B] and equalsNum is 1. Since 1 differs from both sizes, the tag gets
            // [C,B], keeping the old B instance.
            for (AdBasePlatform oldPlatform : adPlatformList) {
                for (AdBasePlatform newAdPlatform : newAdPlatformList) {
                    if (newAdPlatform.getAdUnitId().equals(oldPlatform.getAdUnitId())) {
                        // Removing from and adding to the CopyOnWriteArrayList does not disturb
                        // the running iteration, and the break moves on to the next old platform.
                        newAdPlatformList.remove(newAdPlatform);
                        oldPlatform.setBundleGroupName(bundle.ExactProlog());
                        // The reused platform takes its format from the bundle's
                        // LowercaseRename(), whereas freshly created platforms take theirs from
                        // their meta.
                        oldPlatform.setAdFormat(bundle.LowercaseRename());
                        oldPlatform.setAdTag(bundle.AbbreviationSpouse());
                        newAdPlatformList.add(oldPlatform);
                        equalsNum++;
                        break;
                    }
                }
            }
            // 说明新旧数据相同，不需要更新
            if (equalsNum == newAdPlatformList.size()
                    && equalsNum == adPlatformList.size()) {
                continue;
            }
            // Clearing and refilling in place means anyone holding this list sees the new
            // contents; the put is what stores a list that was created above for a new tag.
            adPlatformList.clear();
            adPlatformList.addAll(newAdPlatformList);
            adTagAdPlatformListMap.put(adTag, adPlatformList);
        }
    }

    /**
     * 返回默认组的名称，找不到时返回空字符串
     */
    public final String getDefaultGroupName() {
        List<DeleteHockey> bundleCloudList = getAdBundleList();
        for (DeleteHockey bundle : bundleCloudList) {
            // The first bundle flagged by ExpansionVersion() gives the default group name.
            if (bundle.ExpansionVersion()) {
                return bundle.ExactProlog();
            }
        }
        return "";
    }

    /**    更新{#platformList}的值  */
    public void updatePlatformList() {
        // 防止云控下发的数据异常，没有对应的数据
        List<AdCloudMeta> adCloudList = getCloudListByType(adType);
        String defaultGroupName = getDefaultGroupName();
        // An empty metas list leaves platformList as it was rather than emptying it.
        if (adCloudList == null || adCloudList.size() == 0) {
            return;
        }
        List<AdBasePlatform> newPlatformList = new ArrayList<>();
        for (AdCloudMeta adCloudMeta : adCloudList) {
            AdBasePlatform adPlatform = platformCreator(adCloudMeta);
            // Here the new list is a plain ArrayList, and duplicates are again dropped through
            // equals.
            if (adPlatform != null && !newPlatformList.contains(adPlatform)) {
                adPlatform.setBundleGroupName(defaultGroupName);
                adPlatform.setAdFormat(adCloudMeta.getAdFormat());
                adPlatform.setAdTag(adCloudMeta.getAdTag());
                newPlatformList.add(adPlatform);
            }
        }
        // 对比新旧数据是否有修改
        int equalsNum = 0;
        // For each old platform whose ad unit id reappears, the old instance replaces the new one
        // and takes the new group name, format and tag.
        for (AdBasePlatform oldPlatform : platformList) {
            for (AdBasePlatform newAdPlatform : newPlatformList) {
                if (newAdPlatform.getAdUnitId().equals(oldPlatform.getAdUnitId())) {
                    // The break is required: continuing this for-each after remove and add on an
                    // ArrayList would throw ConcurrentModificationException.
                    newPlatformList.remove(newAdPlatform);
                    oldPlatform.setBundleGroupName(defaultGroupName);
                    oldPlatform.setAdFormat(newAdPlatform.getAdFormat());
                    oldPlatform.setAdTag(newAdPlatform.getAdTag());
                    newPlatformList.add(oldPlatform);
                    equalsNum++;
                    break;
                }
            }
        }
        // 说明新旧数据相同，不需要更新
        if (equalsNum == newPlatformList.size()
                && equalsNum == platformList.size()) {
            return;
        }
        platformList.clear();
        platformList.addAll(newPlatformList);
    }

    /**    通知广告加载成功  */
    public void notifyLoadSuccess(IAdObject baseAdBean, String adStrategy, int cacheCount) {
        if (mAdLoadListeners == null) {
            return;
        }
        // Listeners are called over a snapshot, so a listener that registers or removes listeners
        // during its callback does not affect this loop.
        CopyOnWriteArrayList<IAdLoadListener> listenerList = new CopyOnWriteArrayList<>(mAdLoadListeners);
        for (IAdLoadListener loadListener : listenerList) {
            loadListener.onLoadSuccess(baseAdBean, adStrategy, cacheCount);
        }
    }

    /**    通知广告加载失败  */
    public void notifyLoadFailed(String adStrategy, String platformId, int adType, String errorCode, String errorMsg) {
        if (mAdLoadListeners == null) {
            return;
        }
        CopyOnWriteArrayList<IAdLoadListener> listenerList = new CopyOnWriteArrayList<>(mAdLoadListeners);
        for (IAdLoadListener loadListener : listenerList) {
            loadListener.onLoadFailed(adStrategy, platformId, adType, errorCode, errorMsg);
        }
    }

    /**    是否可用    */
    public boolean isAdAvailable(String adTag) {
        List<IAdObject> cacheAdList;
        // A tag whose cache list is missing or empty falls back to mCacheAdList.
        if (!TextUtils.isEmpty(adTag) && adTagCacheAdListMap != null) {
            cacheAdList = adTagCacheAdListMap.get(adTag);
            if (cacheAdList == null || cacheAdList.size() == 0) {
                cacheAdList = mCacheAdList;
            }
        } else {
            cacheAdList = mCacheAdList;
        }

        // 说明没有缓存广告
        if (cacheAdList == null || cacheAdList.size() == 0) {
            return false;
        }
        // Holding the list's lock, this removes unavailable ads (calling onRemove(false)) until
        // the first available one; unavailable ads after that one are left for a later call.
        synchronized (cacheAdList) {
            Iterator<IAdObject> iterator = cacheAdList.iterator();
            while (iterator.hasNext()) {
                IAdObject baseAdBean = iterator.next();
                if (baseAdBean.isAdAvailable()) {
                    return true;
                } else {
                    // 说明已经展示过了，不能重复展示
                    baseAdBean.onRemove(false);
                    iterator.remove();
                }
            }
        }
        return false;
    }

    /**
     * 是否可以加载广告
     * 不传 adTag 就是读取默认组的广告
     */
    public boolean loadAdAvailable(String adTag) {
        // The StringBuilder messages in this method are built and discarded, so the only result is
        // the returned boolean.
        if (!DiphthongHelper.BadStrings()) {
            String className = getClass().getName();
            new StringBuilder().append(className).append(" oadAd not Available with TelsavioLibSdk.isAdAvailable is false");
            return false;
        }
        List<AdBasePlatform> adPlatformList = platformList;
        // When a tag is given, only that tag's platform list counts, with no fallback to
        // platformList.
        if (!TextUtils.isEmpty(adTag) && adTagAdPlatformListMap != null) {
            adPlatformList = adTagAdPlatformListMap.get(adTag);
        }
        if (adPlatformList == null || adPlatformList.size() == 0) {
            // adPlatformList was read before this call, so a list rebuilt here is not seen until
            // the next call. For example, a tag missing from the map still returns false below.
            initPlatformList();
        }
        if (adPlatformList == null) {
            String className = getClass().getName();
            new StringBuilder().append(className).append(" oadAd not Available with AdPlatformList is null");
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // Requests closer together than 500 ms are refused. For example, lastRequestTime 10000 and
        // now 10300 give 300, which is less than 500, so the result is false.
        if (currentTime - lastRequestTime < 500) {
            String className = getClass().getName();
            new StringBuilder().append(className).append(" loadAd not Available with request ad frequently");
            return false;
        }
        boolean isOutCacheSize = isCacheFull(adTag);
        if (isOutCacheSize) {
            String className = getClass().getName();
            new StringBuilder().append(className).append(" oadAd not Available isOutCacheSize");
            return false;
        }
        return true;
    }

    /**    申请广告    */
    public final void loadAd(@NonNull Context context, String adTag) {
        // An empty cacheType is passed on to the abstract overload.
        loadAd(context, adTag, "");
    }

    /**    申请广告    */
    public abstract void loadAd(@NonNull Context context, String adTag, String cacheType);

    /**
     * 获取大组内有多少小组任务
     */
    public List<DeleteHockey> getAdBundleList() {
        List<DeleteHockey> bundleCloudList;
        String adType;
        // Several adType codes share one AdType key; any other code looks up an empty key.
        switch (this.adType){
            case 100000:
            case 200000:
                adType = AdType.INTERSTITIAL.value();
                break;
            case 140000:
            case 400000:
            case 700000:
                adType = AdType.NATIVE.value();
                break;
            case 150000:
                adType = AdType.REWARDED_INTERSTITIAL.value();
                break;
            case 110000:
            case 300000:
                adType = AdType.REWARDED.value();
                break;
            default:
                adType = "";
                break;
        }
        bundleCloudList = AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().TryNotifies().get(adType);
        // A missing entry becomes a new empty list, so callers can iterate the result without a
        // null check.
        return bundleCloudList == null ? new ArrayList<>() : bundleCloudList;
    }

    /**
     * 获取最大缓存数：
     * 假设 adTag 为 null，如果找不到就拿默认adTag
     */
    public int getAdMaxCacheCount(String adTag) {
        List<DeleteHockey> bundleCloudList = getAdBundleList();
        // 2 is used when there are no bundles, or when neither the tag nor a bundle with
        // ExpansionVersion() true is found.
        int maxCount = 2;
        if (bundleCloudList.size() > 0) {
            DeleteHockey bundleCloud = new DeleteHockey();
            bundleCloud.ZincLatin(adTag);
            // indexOf relies on DeleteHockey.equals matching a probe on which only
            // ZincLatin(adTag) was set.
            int posInList = bundleCloudList.indexOf(bundleCloud);
            if (posInList != -1) {
                return bundleCloudList.get(posInList).SetsSubtracting();
            } else {
                for (DeleteHockey cloud : bundleCloudList) {
                    if (cloud.ExpansionVersion()) {
                        maxCount = cloud.SetsSubtracting();
                        break;
                    }
                }
            }
        }
        return maxCount;
    }

    /**    广告缓存是否满了    */
    public final boolean isCacheFull(String adTag) {
        List<IAdObject> cacheAdList;
        // Uses the same tag-or-fallback choice of cache list as isAdAvailable.
        if (!TextUtils.isEmpty(adTag) && adTagCacheAdListMap != null) {
            cacheAdList = adTagCacheAdListMap.get(adTag);
            if (cacheAdList == null || cacheAdList.size() == 0) {
                cacheAdList = mCacheAdList;
            }
        } else {
            cacheAdList = mCacheAdList;
        }

        if (cacheAdList == null || cacheAdList.size() == 0) {
            return false;
        }
        synchronized (cacheAdList) {
            // 找到有效缓存的广告
            Iterator<IAdObject> iterator = cacheAdList.iterator();
            int cacheCount = 0;
            while (iterator.hasNext()) {
                IAdObject baseAdBean = iterator.next();
                if (baseAdBean.isAdAvailable()) {
                    // 只统计缓存类型为 100001 的广告
                    if (baseAdBean.getPlatformCacheType() == 100001) {
                        cacheCount++;
                    }
                } else {
                    baseAdBean.onRemove(false);
                    // 说明已经展示过了，不能重复展示
                    iterator.remove();
                }
            }
            // Example: three available ads, two of them type 100001, and a max of 2 give 2 >= 2,
            // so the cache is full.
            return cacheCount >= getAdMaxCacheCount(adTag);
        }
    }

    /**    指定广告位展示    */
    public final void show(@NonNull Context context, String scenes, IAdShowListener adShowListener) {
        show(context, scenes, "", adShowListener);
    }

    /**    指定广告位展示    */
    public void show(@NonNull Context context, String scenes, String adTag, IAdShowListener adShowListener) {
        // When BadStrings() is false, nothing is shown and the listener is never called.
        if (!DiphthongHelper.BadStrings()) {
            return;
        }
        // getAdBean chooses the ad; a null result means nothing is shown and the listener is not
        // called.
        T baseAdBeanTemp = getAdBean(context, adTag);
        if (baseAdBeanTemp != null) {
            baseAdBeanTemp.show(context, scenes, adShowListener);
        }
    }

    /**    注册广告加载回调    */
    public void registerLoadListener(IAdLoadListener adLoadListener) {
        if (mAdLoadListeners == null) {
            // The list is created lazily on the first registration.
            mAdLoadListeners = Collections.synchronizedList(new ArrayList<>());
        }
        synchronized (mAdLoadListeners) {
            // The contains check keeps a listener from being registered, and so notified, twice.
            if (!mAdLoadListeners.contains(adLoadListener)) {
                mAdLoadListeners.add(adLoadListener);
            }
        }
    }

    /**    移除广告加载回调    */
    public void removeLoadListener(IAdLoadListener adLoadListener) {
        if (mAdLoadListeners == null) {
            return;
        }
        // Checking and removing happen under the same lock that registration uses.
        synchronized (mAdLoadListeners) {
            if (mAdLoadListeners.contains(adLoadListener)) {
                mAdLoadListeners.remove(adLoadListener);
            }
        }
    }

    /**
     * 根据 adTag 返回所属组的名字，找不到时返回默认组的名字
     */
    public String getCloudListTypeName(String adTag) {
        List<DeleteHockey> bundleCloudList = getAdBundleList();
        if (adTag == null) {
            // A null tag is turned into an empty string before it is set on the probe used by
            // indexOf.
            adTag = "";
        }
        DeleteHockey bundleCloud = new DeleteHockey();
        bundleCloud.ZincLatin(adTag);
        String cloudListTypeName = "";
        int posInList = bundleCloudList.indexOf(bundleCloud);
        if (posInList != -1) {
            cloudListTypeName = bundleCloudList.get(posInList).ExactProlog();
        }
        // An unmatched tag, or a match with an empty name, falls back to the default group name.
        if (TextUtils.isEmpty(cloudListTypeName)) {
            cloudListTypeName = getDefaultGroupName();
        }
        return cloudListTypeName;
    }

    /**
     * 获取默认组的云控列表
     */
    public List<AdCloudMeta> getCloudListByType(int adType) {
        List<AdCloudMeta> adCloudList = null;
        List<DeleteHockey> bundleCloudList = getAdBundleList();
        // The loop does not break, so when several bundles have ExpansionVersion() true, the last
        // one's metas are returned.
        for (DeleteHockey bundle : bundleCloudList) {
            if (bundle.ExpansionVersion()) {
                adCloudList = bundle.LevelUnderage();
            }
        }
        if (adCloudList == null) {
            adCloudList = new ArrayList<>();
        }
        return adCloudList;
    }

    /**
     * 删除缓存数据，用于广告本身来调用
     * destroyAdBean 会传给 onRemove
     */
    public void removeUseCacheData(IAdObject baseAdBean, boolean destroyAdBean) {
        List<IAdObject> cacheAdList;
        String adTag = baseAdBean.getAdTag();
        // Unlike the availability checks, there is no fallback to mCacheAdList when the tag has no
        // cache list.
        if (!TextUtils.isEmpty(adTag) && adTagCacheAdListMap != null) {
            cacheAdList = adTagCacheAdListMap.get(adTag);
        } else {
            cacheAdList = mCacheAdList;
        }
        if (cacheAdList == null || cacheAdList.size() == 0) {
            return;
        }
        synchronized (cacheAdList) {
            // The size is checked again under the lock, because another thread may have emptied
            // the list after the unsynchronized check above.
            if (cacheAdList.size() > 0) {
                baseAdBean.onRemove(destroyAdBean);
                cacheAdList.remove(baseAdBean);
            }
        }
    }

}
