/*
 * Callback that receives a loaded ad with its source tag and numeric type.
 */
package com.telsavio.handler.listener;

import com.telsavio.telsavio.ad.bean.IAdObject;

public interface AdLoadListener {

    void onLoadSuccess(IAdObject adObject,String from,int adType);
}
