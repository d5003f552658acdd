package com.lorvono.common.ad;

import com.google.android.gms.ads.AdView;

/**
 * AdLoader under the names its Java callers write: DeleteHockey is the instance, DeleteHockey(adView)
 * its loadAd.
 */
public final class DeleteHockey {

    public static final DeleteHockey DeleteHockey = new DeleteHockey();

    private DeleteHockey() {
    }

    public void DeleteHockey(AdView adView) {
        AdLoader.INSTANCE.loadAd(adView);
    }
}
