/*
 * Exposes one lazily created RewardAdExtraManager subclass instance; getInstance builds it on the
 * first call under the class lock and returns it afterwards.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.RewardAdExtraManager;

public class AdSpecialRewardManager extends RewardAdExtraManager {

    public static AdSpecialRewardManager instance;

    public synchronized static AdSpecialRewardManager getInstance() {
        if (instance == null) {
            instance = new AdSpecialRewardManager();
        }
        return instance;
    }
}
