package com.lorvono.common.ad;

import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.ArrayList;

/**
 * AdCloudMetaGroups under the name the cloud config bean writes; FieldTennis() is its interstitial
 * list.
 */
public class SonSubgroups extends AdCloudMetaGroups {

    public ArrayList<AdCloudMeta> FieldTennis() {
        return interstitialMetas();
    }
}
