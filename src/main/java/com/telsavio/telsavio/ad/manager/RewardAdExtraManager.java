/*
 * Rewarded video manager for a second cloud type, created once as a shared instance under a class
 * lock. It inherits all loading, caching and showing from RewardAdCommonManager and replaces only
 * platformCreator. Its id switch has the same cases and platforms as the parent's, with each id
 * differing only in its leading digits.
 */
package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.reward.reward.AdmobRewardPlatform;
import com.telsavio.telsavio.ad.platform.adx.reward.AdxRewardPlatform;
import com.telsavio.telsavio.ad.platform.is.reward.IronRewardPlatform;
import com.telsavio.telsavio.ad.platform.pangle.reward.PangleRewardPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.util.AdUnitHelper;

/**
 * 奖励视频扩展
 */
public class RewardAdExtraManager extends RewardAdCommonManager {
    public RewardAdExtraManager(){
        // This cloud type is passed to the base manager in place of the parent's default.
        super(110000);
    }
    /**
     * This field hides the parent's static instance field, so the two getInstance methods return
     * different objects.
     */
    public static RewardAdExtraManager instance;
    public synchronized static RewardAdExtraManager getInstance(){
        if(instance==null)
            instance=new RewardAdExtraManager();
        return instance;
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta meta){
        AdBasePlatform platform;
        switch (meta.getId()){
            default:
                platform=null;
                break;
            case 110001:
                // As in the parent, only the Admob entry validates its unit before a platform is
                // created.
                platform= AdUnitHelper.isValidUnit(meta.getUnit())?new AdmobRewardPlatform():null;
                break;
            case 110009:
                platform=new AdxRewardPlatform();
                break;
            case 110006:
                platform=new IronRewardPlatform();
                break;
            case 110004:
                platform=new PangleRewardPlatform();
                break;
        }
        if(platform==null)platform=AdBasePlatform.checkPlatform(meta);
        if(platform==null)return null;
        // Config copying repeats the parent's steps, so a field added there must also be added
        // here.
        platform.setAdUnitId(meta.getUnit());
        platform.setAdPlatformType(meta.getName());
        platform.setAdPlatformId(meta.getId());
        platform.setAdPlatformWeight(meta.getWeight());
        platform.setLoadAdDelayTime(meta.getLoadDelaySec());
        platform.setShowDelayTime(meta.getShowDelayMinute());
        platform.setPlatformCacheType(meta.getAdPlatformCacheType());
        return platform;
    }
}
