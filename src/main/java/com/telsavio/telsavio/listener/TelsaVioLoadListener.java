package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * The result of picking a TelsaVio push (house) ad: the picked bean, or none.
 */
public interface TelsaVioLoadListener {

    void onLoad(TelsaVioPushBean pushBean);

    void onLoadFailed();
}
