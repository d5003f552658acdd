/*
 * Subclass of TelsaVioPushPlatform that reports its inherited adPlatformType and adUnitId fields.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class ExtraTelsaVioPlatform extends TelsaVioPushPlatform {

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }
}
