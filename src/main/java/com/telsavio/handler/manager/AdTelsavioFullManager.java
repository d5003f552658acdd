/*
 * Supplies a DiscourageManager with its ad sources and platform objects. getCloudListByType turns
 * a numeric ad type into an AdType key and reads the matching group list from the server config.
 * It then picks one group's AdCloudMeta list. platformCreator builds the platform object for a
 * single meta by its id.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.DiscourageManager;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.interstitial.CommonAdmobInterstitialPlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.telsavio.CommonTelsaVioPushPlatform;
import com.telsavio.telsavio.cloud.AdConfigNewServerManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.cloud.bean.AdConfig;
import com.telsavio.telsavio.cloud.bean.AdType;
import com.telsavio.telsavio.cloud.bean.DeleteHockey;

import java.util.List;

public class AdTelsavioFullManager extends DiscourageManager {
    public static AdTelsavioFullManager instance;
    public AdTelsavioFullManager() {
        // Passes 900000 to the DiscourageManager constructor; the platform ids handled below,
        // 900001, 900003 and 900005, fall just above it.
        super(900000);
    }

    public synchronized static AdTelsavioFullManager getInstance() {
        if (instance == null) {
            instance = new AdTelsavioFullManager();
        }
        return instance;
    }

    @Override
    public List<AdCloudMeta> getCloudListByType(int adType) {

        AdConfig adConfig = AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().TryNotifies();

        // Without a config there is nothing to select, so null is returned before any type
        // mapping.
        if (adConfig == null) {
            return null;
        }

        List<AdCloudMeta> cloudLists = null;

        String tempAdType = "";
        // Several numeric types share one key; for example 300000 and 110000 both become the
        // REWARDED value. Any type not listed leaves tempAdType as the empty string it started as.
        switch (adType) {
            case 100000:
            case 200000:
                tempAdType = AdType.INTERSTITIAL.value();
                break;
            case 110000:
            case 300000:
                tempAdType = AdType.REWARDED.value();
                break;
            case 140000:
            case 400000:
            case 700000:
                tempAdType = AdType.NATIVE.value();
                break;
            case 150000:
                tempAdType = AdType.REWARDED_INTERSTITIAL.value();
                break;
            default:
                break;
        }


        // Looks the config up again and reads the group list stored under the mapped key; when
        // that list is null, the method returns null.
        List<DeleteHockey> typeConfigList = AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().TryNotifies().get(tempAdType);
        if (typeConfigList != null) {
            // Each group whose ExpansionVersion() is true overwrites cloudLists, so the last such
            // group wins. For groups [A false, B true, C true], C's list is returned; with no true
            // group, the result is null.
            for (DeleteHockey typeConfig : typeConfigList) {
                if (typeConfig.ExpansionVersion()) {
                    cloudLists = typeConfig.LevelUnderage();
                }
            }
        }
        return cloudLists;
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adConfig) {
        AdBasePlatform platform = null;

        // Only the ids 900001, 900003 and 900005 produce a platform; any other id returns null
        // before the inherited two-argument overload runs.
        switch (adConfig.getId()) {
            case 900001:
                platform = new CommonAdmobInterstitialPlatform();
                break;
            case 900003:
                platform = new CommonAdmobNativePlatform();
                break;
            case 900005:
                platform = new CommonTelsaVioPushPlatform();
                break;
            default:
                break;
        }
        if (platform == null) {
            return null;
        }
        return platformCreator(platform, adConfig);
    }
}
