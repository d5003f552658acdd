package com.telsavio.telsavio.listener;

import android.content.Context;

/**
 * Told each time a platform sends an ad request.
 */
public interface IAdRequestListener {

    void startRequest(Context context, String adPlatformType, String adUnitId);
}
