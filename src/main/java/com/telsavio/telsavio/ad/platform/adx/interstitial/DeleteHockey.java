package com.telsavio.telsavio.ad.platform.adx.interstitial;

/**
 * The load state of one Ad Manager interstitial unit as InterstitialCache names its members:
 * BadStrings sets the loading flag, SonSubgroups tells whether an ad is held.
 */
public class DeleteHockey extends AdxLoadState {

    public void BadStrings(boolean isLoading, long loadTime) {
        setLoading(isLoading, loadTime);
    }

    public boolean SonSubgroups() {
        return hasAd();
    }
}
