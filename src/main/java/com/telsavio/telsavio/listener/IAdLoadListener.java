package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.bean.IAdObject;

/**
 * The result of one ad load: the loaded ad, or the failure with its code and message.
 */
public interface IAdLoadListener {

    void onLoadSuccess(IAdObject adObject, String adId, int index);

    void onLoadFailed(String adType, String adId, int errorCode, String errorMsg, String extra);
}
