/*
 * Singleton interstitial manager for cloud type 200000. It maps 2000xx meta ids to the Common
 * platform classes, and unlisted ids or units rejected by DiphthongHelper fall back to
 * AdBasePlatform.checkPlatform.
 */
package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.CommonAdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.adx.interstitial.AdxInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.is.intersitial.IronInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.telsavio.CommonTelsaVioPushPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.util.DiphthongHelper;

/**
 * 插屏广告额外管理类
 */
public class InterstitialAdExtraManager extends DiscourageManager {

    public static InterstitialAdExtraManager instance;

    public InterstitialAdExtraManager() {
        // Cloud type is fixed at 200000, and no constructor takes another type.
        super(200000);
    }

    public synchronized static InterstitialAdExtraManager getInstance() {
        if (null == instance) {
            instance = new InterstitialAdExtraManager();
        }
        return instance;
    }


    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adCloudMeta) {
        AdBasePlatform adPlatform = null;
        // Only 200001 and 200011 depend on the unit check; 200006, 200005 and 200009 are always
        // built. A null from checkPlatform makes the whole call return null.
        switch (adCloudMeta.getId()) {
            case 200001:
                if (!DiphthongHelper.DiphthongHelper(adCloudMeta.getUnit())) break;
                adPlatform = new CommonAdmobInterstitialPlatform();
                break;
            case 200011:
                if (!DiphthongHelper.DiphthongHelper(adCloudMeta.getUnit())) break;
                adPlatform = new CommonAdmobNativePlatform();
                break;
            case 200006:
                adPlatform = new IronInterstitialPlatform();
                break;
            case 200005:
                adPlatform = new CommonTelsaVioPushPlatform();
                break;
            case 200009:
                adPlatform = new AdxInterstitialPlatform();
                break;
        }
        if (null == adPlatform) {
            adPlatform = AdBasePlatform.checkPlatform(adCloudMeta);
        }
        if (null == adPlatform) {
            return null;
        }
        return platformCreator(adPlatform, adCloudMeta);

    }
}
