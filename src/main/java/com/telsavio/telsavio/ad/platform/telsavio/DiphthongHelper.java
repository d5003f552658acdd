package com.telsavio.telsavio.ad.platform.telsavio;

import com.telsavio.telsavio.listener.TelsaVioLoadListener;

/**
 * The house-ad selector as the push platform names it; EntersPromise sets its load listener.
 */
public class DiphthongHelper extends TelsaVioPushSelector {

    public void EntersPromise(TelsaVioLoadListener loadListener) {
        setLoadListener(loadListener);
    }
}
