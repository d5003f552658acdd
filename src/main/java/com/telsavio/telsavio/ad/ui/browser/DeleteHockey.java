package com.telsavio.telsavio.ad.ui.browser;

import android.content.Context;

/**
 * BrowserManager as its callers reach it: RequestProcess(context) is its instance.
 */
public final class DeleteHockey {

    private DeleteHockey() {
    }

    public static BrowserManager RequestProcess(Context context) {
        return BrowserManager.getInstance(context);
    }
}
