package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * ClickHandler under the names its callers write: EntersPromise opens a house ad's landing page,
 * DeleteHockey builds its tracking parameters.
 */
public final class SonSubgroups {

    private SonSubgroups() {
    }

    public static void EntersPromise(Context context, TelsaVioPushBean pushBean, String cpaSuffix) {
        ClickHandler.openLanding(context, pushBean, cpaSuffix);
    }

    public static String DeleteHockey(String medium, String creativeId, String content) {
        return ClickHandler.buildUtmUrl(medium, creativeId, content);
    }
}
