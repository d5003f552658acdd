/*
 * Loads reward-interstitial ads through several platforms, caches the loaded ads and hands them
 * out for display. loadAd builds the platform list from platformList plus any platforms registered
 * under the adTag, gives each one a shared bundle request id and the scene, and starts each load
 * at once or after its delay through handler. Results come back to this manager as the load
 * listener: onLoadSuccess adds the ad to mCacheAdList and onLoadFailed only forwards, both
 * notifying listeners. show takes an ad through getAdBean and, for video listeners, starts a new
 * load once the ad is dismissed. platformCreator turns cloud metadata into a configured platform.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.DiphthongHelper;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.interstitial.AdmobRewardInterstitialPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.listener.IAdVideoLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.telsavio.telsavio.util.FieldTennis;
import com.telsavio.telsavio.util.SonSubgroups;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardInterstitialManager<T extends IAdObject>
    extends BaseAdManager<IAdObject> implements IAdLoadListener
{

    /**
     * Shared instance, set on the first getInstance call.
     */
    public static RewardInterstitialManager instance;
    /**
     * Used only to post the delayed platform loads in loadAd.
     */
    public Handler handler = FieldTennis.DeleteHockey();

    public RewardInterstitialManager()
    {
        // Passes 150000 as the requestOverTime value that the int constructor would otherwise
        // take.
        super(150000);
    }

    /**
     * Synchronized so two threads making the first call at once still create a single instance.
     */
    public static synchronized RewardInterstitialManager getInstance()
    {
        if (instance == null)
        {
            instance = new RewardInterstitialManager();
        }
        return instance;
    }

    @Override public void loadAd(@NonNull final Context context, String scene, String adTag)
    {
        // When loadAdAvailable rejects the tag, nothing is requested and lastRequestTime keeps its
        // old value.
        if (!loadAdAvailable(adTag))
        {
            return;
        }
        // Recorded before any platform starts, so it marks the start of this whole request round.
        lastRequestTime = System.currentTimeMillis();

        // The list holds the platforms from platformList first, then adds any platforms
        // registered for adTag.
        CopyOnWriteArrayList<AdBasePlatform> adPlatforms = new CopyOnWriteArrayList<>();

        adPlatforms.addAll(SonSubgroups.SonSubgroups(platformList));

        // The tag lookup runs only for a non-empty adTag with an existing map; otherwise only
        // platformList is loaded.
        boolean isAdOriginCloudExist =
            !TextUtils.isEmpty(adTag) && adTagAdPlatformListMap != null;
        if (isAdOriginCloudExist)
        {
            List tagPlatformList = adTagAdPlatformListMap.get(adTag);
            if (tagPlatformList != null && tagPlatformList.size() > 0)
            {
                adPlatforms.addAll(SonSubgroups.SonSubgroups(tagPlatformList));
            }
        }

        // All platforms in this call share one id, so their results can be tied to the same
        // request; if the type name were "reward" at time 1700000000000, the id would be
        // "reward_1700000000001".
        String bundleRequestId = getCloudListTypeName(adTag) + "_" + (System.currentTimeMillis() + 1);

        for (final AdBasePlatform platform : adPlatforms)
        {
            // Called once per platform, so three platforms give video listeners three onStartLoad
            // calls.
            notifyLoadStart();
            platform.setBundleRequestId(bundleRequestId);
            platform.setAdReqScene(scene);
            // The delay is seconds times 1000: 0 loads now on the calling thread, 2 seconds posts
            // the load after 2000 ms, and a negative value starts no load for that platform.
            if (platform.getLoadAdDelayTime() == 0)
            {
                platform.loadAd(context, this);
            }
            else if (platform.getLoadAdDelayTime() > 0)
            {
                handler.postDelayed(new Runnable()
                {
                    @Override public void run()
                    {
                        // The manager itself is the listener, so delayed results also arrive in
                        // onLoadSuccess or onLoadFailed.
                        platform.loadAd(context, RewardInterstitialManager.this);
                    }
                }, platform.getLoadAdDelayTime());
            }
        }
    }

    @Override public void onLoadSuccess(IAdObject ad, String bundleRequestId, int nextRequestDelay)
    {
        if (mCacheAdList == null)
        {
            // The synchronized wrapper guards single calls; iterating it still needs a lock on the
            // list, as removeUnavailableAds takes.
            mCacheAdList = Collections.synchronizedList(new CustomAdCacheList());
        }
        // Expired ads are purged before the new one is added, so the cache gains fresh entries
        // without keeping stale ones.
        removeUnavailableAds();
        mCacheAdList.add(ad);

        // Listeners are told only after the ad is in the cache, so one fetched from the callback
        // can find it.
        notifyLoadSuccess(ad, bundleRequestId, nextRequestDelay);
    }

    @Override public void onLoadFailed(String bundleRequestId, String unitId,
                                       int nextRequestDelay, String errMsg, String errDomain)
    {

        // Failures leave the cache unchanged and are only passed on to listeners.
        notifyLoadFailed(bundleRequestId, unitId, nextRequestDelay, errMsg, errDomain);
    }

    @Override
    public IAdObject getAdBean(@NonNull Context context, String adTag)
    {
        // When DiphthongHelper.BadStrings() returns false, no ad is handed out and the cache is
        // left as it is.
        if (!DiphthongHelper.BadStrings())
        {
            return null;
        }
        if (mCacheAdList == null || mCacheAdList.size() == 0)
        {
            return null;
        }

        // Each ad visited is removed, unavailable ones included, and the first available one is
        // returned. With [expired, ready1, ready2], expired and ready1 are removed, ready1 is
        // returned and ready2 stays.
        Iterator<IAdObject> iterator = mCacheAdList.iterator();
        while (iterator.hasNext())
        {
            IAdObject ad = iterator.next();
            if (ad.isAdAvailable())
            {
                ad.onRemove(true);
                iterator.remove();
                return ad;
            }
            ad.onRemove(true);
            iterator.remove();
        }
        return null;
    }

    public void notifyLoadStart()
    {
        if (mAdLoadListeners == null)
        {
            return;
        }

        // Iterates over a copy so listeners added or removed during a callback do not disturb the
        // loop.
        CopyOnWriteArrayList<IAdLoadListener> iAdLoadListeners =
            new CopyOnWriteArrayList<>(mAdLoadListeners);

        for (IAdLoadListener loadListener : iAdLoadListeners)
        {
            // Only video load listeners are told that loading started; plain load listeners are
            // skipped.
            if (loadListener instanceof IAdVideoLoadListener)
            {
                ((IAdVideoLoadListener) loadListener).onStartLoad();
            }
        }
    }

    public final void removeUnavailableAds()
    {
        if (mCacheAdList == null)
        {
            return;
        }
        // The lock on the list is needed to iterate a synchronized list; onRemove(false) marks
        // these as dropped for being unavailable, unlike the true passed in getAdBean.
        synchronized (mCacheAdList)
        {
            Iterator<IAdObject> iterator = mCacheAdList.iterator();
            while (iterator.hasNext())
            {
                IAdObject ad = iterator.next();
                if (!ad.isAdAvailable())
                {
                    ad.onRemove(false);
                    iterator.remove();
                }
            }
        }
    }

    public RewardInterstitialManager(int requestOverTime)
    {
        super(requestOverTime);
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adMeta)
    {
        AdBasePlatform platform = null;
        // Id 150001 gives an AdmobRewardInterstitialPlatform only when DiphthongHelper accepts the
        // unit; any other id or a rejected unit falls through to checkPlatform.
        switch (adMeta.getId())
        {
            case 150001:
                if (com.telsavio.telsavio.util.DiphthongHelper.DiphthongHelper(adMeta.getUnit()))
                    platform = new AdmobRewardInterstitialPlatform();
                break;
        }
        if (platform == null)
        {
            platform = AdBasePlatform.checkPlatform(adMeta);
        }
        if (platform == null)
        {
            // Null when neither this switch nor checkPlatform knows the id, so callers must check
            // for it.
            return null;
        }
        platform.setAdUnitId(adMeta.getUnit());
        platform.setAdPlatformType(adMeta.getName());
        platform.setAdPlatformId(adMeta.getId());
        platform.setAdPlatformWeight(adMeta.getWeight());

        // Stored in seconds; getLoadAdDelayTime turns it into milliseconds for loadAd.
        platform.setLoadAdDelayTime(adMeta.getLoadDelaySec());
        // In minutes, as the field comment on showDelayTime states.
        platform.setShowDelayTime(adMeta.getShowDelayMinute());

        platform.setPlatformCacheType(adMeta.getAdPlatformCacheType());

        return platform;
    }


    @Override
    public void show(@NonNull final Context context, String scene, final String adTag,
                     final IAdShowListener listener)
    {
        // getAdBean repeats this check, but returning here also skips building the listener.
        if (!DiphthongHelper.BadStrings())
            return;
        // getAdBean removes the ad from the cache, so this path shows each cached ad at most once.
        final IAdObject ad = getAdBean(context, adTag);
        if (ad != null)
        {
            // Used by the callbacks after the ad closes; the application context outlives the
            // context passed in.
            final Context appContext = context.getApplicationContext();

            // Decided once, so every callback below uses the same listener type.
            final boolean isVideoListener = listener instanceof IAdVideoShowListener;

            ad.show(context, scene, new com.telsavio.telsavio.listener.DeleteHockey(context, listener)
            {

                @Override
                public void onDismiss(String platformName, String adFormat, String adPosKey)
                {
                    super.onDismiss(platformName, adFormat, adPosKey);
                    if (isVideoListener)
                    {
                        com.telsavio.telsavio.helper.DiphthongHelper.SonSubgroups(appContext);
                        // Reloads with scene "show_succeed" right after a video listener's ad
                        // closes, so the cache refills for the next show.
                        RewardInterstitialManager.this.loadAd(appContext, "show_succeed", adTag);
                    }
                }

                @Override
                public void onShow(String platformName, String adFormat, String adPosKey)
                {
                    super.onShow(platformName, adFormat, adPosKey);
                    if (isVideoListener)
                        com.telsavio.telsavio.helper.DiphthongHelper.DiphthongHelper(appContext);
                }

                @Override
                public void onStartPlay(String platformName, String adFormat, String adPosKey)
                {
                    super.onStartPlay(platformName, adFormat, adPosKey);
                    if (isVideoListener)
                        com.telsavio.telsavio.helper.DiphthongHelper.DiphthongHelper(appContext);
                }

                @Override
                public void onReward(String platformName, String adFormat, String adPosKey)
                {
                    super.onReward(platformName, adFormat, adPosKey);
                }
            });
        }
    }
}
