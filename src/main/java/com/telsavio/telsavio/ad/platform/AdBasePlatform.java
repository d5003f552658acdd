/*
 * Base for an ad source: it holds one platform's settings, which
 * RewardInterstitialManager.platformCreator fills from cloud metadata, and offers a load entry
 * point. Each loadAd and doLoad overload ends in the abstract doLoad, using "" when no scene is
 * given. checkPlatform maps ids 200002, 200003, 200004 and 200006 to concrete platforms. equals
 * and hashCode use only adUnitId, so two instances of one class with the same unit are treated as
 * equal.
 */
package com.telsavio.telsavio.ad.platform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.admob.interstitial.CommonAdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.interstitial.AdmobRewardInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.AdmobRewardPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdRequestListener;
import com.telsavio.telsavio.util.DiphthongHelper;

public abstract class AdBasePlatform<T extends IAdObject>
{
    public int adPlatformId;
    public String adFormat;
    public String adPlatformType;
    public String adUnitId;

    public long timestamp;
    public String bundleGroupName;
    public String bundleRequestId;
    public int adPlatformWeight;
    /**
     * Kept in seconds; getLoadAdDelayTime returns milliseconds.
     */
    public int loadAdDelaySec;


    /**
     * show delay, in minutes
     */
    public double showDelayTime;

    public String adTag;
    public int platformCacheType;
    public String adReqScene;

    public String getAdReqScene()
    {
        return adReqScene;
    }

    public void setAdReqScene(String adReqScene)
    {
        this.adReqScene = adReqScene;
    }

    public int getPlatformCacheType()
    {
        return platformCacheType;
    }

    public void setPlatformCacheType(int platformCacheType)
    {
        this.platformCacheType = platformCacheType;
    }

    public String getAdTag()
    {
        return adTag;
    }

    public void setAdTag(String adTag)
    {
        this.adTag = adTag;
    }

    public double getShowDelayTime()
    {
        return showDelayTime;
    }

    public void setShowDelayTime(double showDelayTime)
    {
        this.showDelayTime = showDelayTime;
    }

    public int getLoadAdDelayTime()
    {
        // 5 seconds gives 5000 ms; values above 2147483 seconds overflow int.
        return loadAdDelaySec * 1000;
    }

    public void setLoadAdDelayTime(int loadAdDelaySec)
    {
        this.loadAdDelaySec = loadAdDelaySec;
    }

    public int getAdPlatformWeight()
    {
        return adPlatformWeight;
    }

    public void setAdPlatformWeight(int adPlatformWeight)
    {
        this.adPlatformWeight = adPlatformWeight;
    }

    public String getBundleGroupName()
    {
        return bundleGroupName;
    }

    public void setBundleGroupName(String groupName)
    {
        this.bundleGroupName = groupName;
    }

    public String getBundleRequestId()
    {
        return bundleRequestId;
    }

    public void setBundleRequestId(String bundleRequestId)
    {
        this.bundleRequestId = bundleRequestId;
    }

    /**
     * Subclasses decide what to return; setAdUnitId only stores the field.
     */
    public abstract String getAdUnitId();

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdFormat()
    {
        return adFormat;
    }

    public void setAdFormat(String adFormat)
    {
        this.adFormat = adFormat;
    }

    public int getAdPlatformId()
    {
        return adPlatformId;
    }

    public void setAdPlatformId(int adPlatformId)
    {
        this.adPlatformId = adPlatformId;
    }

    public abstract String getAdPlatformType();

    public void setAdPlatformType(String adPlatformType)
    {
        this.adPlatformType = adPlatformType;
    }

    /**
     * Returns null for any other id or when DiphthongHelper rejects the unit.
     * RewardInterstitialManager calls this when its own switch yields nothing.
     */
    public static AdBasePlatform checkPlatform(AdCloudMeta adMeta)
    {
        AdBasePlatform platform = null;
        switch (adMeta.getId())
        {
            case 200002:
                if (DiphthongHelper.DiphthongHelper(adMeta.getUnit()))
                    platform = new CommonAdmobInterstitialPlatform();
                break;
            case 200003:
                if (DiphthongHelper.DiphthongHelper(adMeta.getUnit()))
                    platform = new AdmobRewardPlatform();
                break;
            case 200004:
                if (DiphthongHelper.DiphthongHelper(adMeta.getUnit()))
                    platform = new AdmobRewardInterstitialPlatform();
                break;
            case 200006:
                if (DiphthongHelper.DiphthongHelper(adMeta.getUnit()))
                    platform = new CommonAdmobNativePlatform();
                break;
        }
        return platform;
    }

    /**
     * Empty here, so setting a request listener has no effect unless a subclass overrides it.
     */
    public void setRequestListener(IAdRequestListener listener)
    {

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing classes means platforms of different subclasses are never equal, even with the
        // same unit.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        AdBasePlatform that = (AdBasePlatform) o;

        // A null adUnitId makes this throw NullPointerException, and hashCode does the same.
        return adUnitId.equals(that.adUnitId);
    }

    @Override
    public int hashCode()
    {
        // Built from the same field as equals, so equal platforms hash alike.
        return adUnitId.hashCode();
    }

    public void loadAd(@NonNull Context context, IAdLoadListener loadListener)
    {
        // RewardInterstitialManager calls this overload, so doLoad gets "" and the request scene
        // reaches it only through the adReqScene field.
        doLoad(context, loadListener, "");
    }

    public void loadAd(@NonNull Context context, IAdLoadListener loadListener, String scene)
    {
        doLoad(context, loadListener, scene);
    }

    public void doLoad(@NonNull Context context, IAdLoadListener loadListener)
    {
        doLoad(context, loadListener, "");
    }

    /**
     * Subclasses start the actual request and report the result to loadListener.
     */
    public abstract void doLoad(@NonNull Context context, IAdLoadListener loadListener,
                                String scene);

}
