package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.bean.IAdObject;

/**
 * The native managers' base under the name the extra and full-screen native managers write: the
 * manager of DiscourageManager.
 */
public abstract class BaseNativeAdManager<T extends IAdObject> extends DiscourageManager<T> {

    public BaseNativeAdManager(int cloudTypeID) {
        super(cloudTypeID);
    }
}
