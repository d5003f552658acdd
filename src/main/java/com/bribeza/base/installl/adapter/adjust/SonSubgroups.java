package com.bribeza.base.installl.adapter.adjust;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Adapter for Meta's networks (Facebook, Instagram, Audience Network, Messenger): the source is
 * "facebook" whatever the placement, the network stays the media source.
 */
public class SonSubgroups {

    public static final String SOURCE = "facebook";

    /**
     * Null when the network is not one of Meta's, so the next adapter is tried.
     */
    public static InstallInfoBean SonSubgroups(DeleteHockey bean) {
        if (bean == null || !isMetaNetwork(bean.network)) {
            return null;
        }
        InstallInfoBean info = DiphthongHelper.RequestProcess(bean);
        info.setUtmSource(SOURCE);
        return info;
    }

    public static boolean isMetaNetwork(String network) {
        return network != null && (network.contains("Facebook") || network.contains("Instagram")
                || network.contains("Audience Network") || network.contains("Messenger"));
    }
}
