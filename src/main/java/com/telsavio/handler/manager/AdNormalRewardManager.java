/*
 * Exposes one lazily created RewardAdCommonManager subclass instance; getInstance builds it on the
 * first call under the class lock and returns it afterwards.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.RewardAdCommonManager;

public class AdNormalRewardManager extends RewardAdCommonManager {
    public static AdNormalRewardManager instance;

    public synchronized static AdNormalRewardManager getInstance() {
        if (instance == null) {
            instance = new AdNormalRewardManager();
        }
        return instance;
    }
}
