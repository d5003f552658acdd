/*
 * Singleton interstitial manager for cloud type 100000. It maps each cloud meta id to a platform
 * class and lets DiscourageManager fill that platform's fields.
 */
package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.ExtraAdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.ExtraAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.adx.interstitial.AdxInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.is.intersitial.IronInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.telsavio.ExtraTelsaVioPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.helper.VolumeHelper;
import com.telsavio.telsavio.util.DiphthongHelper;

/**
 * 插屏广告通用管理类
 */
public class InterstitialAdCommonManager extends DiscourageManager {

    public static InterstitialAdCommonManager instance;

    public InterstitialAdCommonManager() {
        // The no-argument constructor fixes the cloud type at 100000.
        this(100000);
    }

    public synchronized static InterstitialAdCommonManager getInstance() {
        if (null == instance) {
            instance = new InterstitialAdCommonManager();
        }
        return instance;
    }

    public VolumeHelper helper;


    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adCloudMeta) {
        AdBasePlatform adPlatform = null;
        // Ids 100001 and 100011 are built only when DiphthongHelper accepts the unit. A rejected
        // unit, like any id not listed, falls through to AdBasePlatform.checkPlatform, and a null
        // from that makes the method return null.
        switch (adCloudMeta.getId()) {
            case 100001:
                if (!DiphthongHelper.DiphthongHelper(adCloudMeta.getUnit())) break;
                adPlatform = new ExtraAdmobInterstitialPlatform();
                break;
            case 100011:
                if (!DiphthongHelper.DiphthongHelper(adCloudMeta.getUnit())) break;
                adPlatform = new ExtraAdmobNativePlatform();
                break;
            case 100006:
                adPlatform = new IronInterstitialPlatform();
                break;
            case 100005:
                adPlatform = new ExtraTelsaVioPlatform();
                break;
            case 100009:
                adPlatform = new AdxInterstitialPlatform();
                break;
        }
        if (null == adPlatform) {
            adPlatform = AdBasePlatform.checkPlatform(adCloudMeta);
        }
        if (null == adPlatform) {
            return null;
        }
        // Fills the new platform from the meta through the two-argument platformCreator in
        // DiscourageManager.
        return platformCreator(adPlatform, adCloudMeta);

    }

    public InterstitialAdCommonManager(int cloudTypeID) {
        super(cloudTypeID);
    }

    /**
     * 获取同种广告存储的数量
     *
     * @return
     */
    public final int getCacheLimit() {
        // Always 1000, whatever the cloud configuration.
        int cacheLimit = 1000;
        return cacheLimit;
    }

}
