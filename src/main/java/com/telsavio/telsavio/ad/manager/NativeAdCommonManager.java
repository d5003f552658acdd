/*
 * Singleton native-ad manager for cloud type 400000 that builds platforms for ids 400002 and
 * 400001 and shows cached ads into a caller's ViewGroup. Every show variant takes one ad through
 * getAdBean, which removes it from the cache, then casts it to INativeAdObject and passes the call
 * on. An empty cache shows nothing and calls no listener method.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.ad.platform.telsavio.CommonTelsaVioPushPlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.DiphthongHelper;

/**
 * 原生广告通用管理类
 */
public class NativeAdCommonManager extends DiscourageManager {

    public static NativeAdCommonManager instance;

    public NativeAdCommonManager() {
        super(400000);
    }

    public static NativeAdCommonManager getInstance() {
        if (null == instance) {
            instance = new NativeAdCommonManager();
        }
        return instance;
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adCloudMeta) {
        AdBasePlatform adPlatform = null;
        // 400002 needs DiphthongHelper to accept the unit, and 400001 is always built. Anything
        // else, including a rejected 400002, goes to AdBasePlatform.checkPlatform.
        switch (adCloudMeta.getId()) {
            case 400002:
                if (!DiphthongHelper.DiphthongHelper(adCloudMeta.getUnit())) break;
                adPlatform = new CommonAdmobNativePlatform();
                break;
            case 400001:
                adPlatform = new CommonTelsaVioPushPlatform();
                break;
        }
        if (null == adPlatform) {
            adPlatform = AdBasePlatform.checkPlatform(adCloudMeta);
        }
        if (null == adPlatform) {
            return null;
        }
        return platformCreator(adPlatform, adCloudMeta);

    }

    /**
     * 原生广告添加展示
     * @param context
     * @param sceneId
     * @param adTag
     * @param viewGroup
     * @param iAdShowListener
     */
    public void show(final Context context, final String sceneId,String adTag, final ViewGroup viewGroup, final IAdShowListener iAdShowListener){
        // Only the global check inside getAdBean applies here. The ad taken is gone from the cache
        // whatever showNative then does with it.
        INativeAdObject adBean = (INativeAdObject) getAdBean(context, adTag);
        if(null != adBean){
            adBean.showNative(context,sceneId,adTag,viewGroup,iAdShowListener);
        }
    }

    /**
     * 添加原生广告控件自定义布局展示
     * @param context
     * @param sceneId
     * @param adTag
     * @param viewGroup
     * @param layoutId
     * @param iAdShowListener
     */
    public void show(Context context, String sceneId, String adTag, ViewGroup viewGroup, @LayoutRes  int layoutId, IAdShowListener iAdShowListener) {
        // Same take-and-forward as the variant above, with layoutId supplying the ad view's
        // layout.
        INativeAdObject adBean = (INativeAdObject) getAdBean(context, adTag);
        if(null != adBean){
            adBean.showNative(context,sceneId,adTag,viewGroup,layoutId,iAdShowListener);
        }
    }

    /**
     * 添加全屏原生广告自定义布局
     * @param context
     * @param sceneId
     * @param adTag
     * @param viewGroup
     * @param layoutId
     * @param listener
     */
    public  void showFullNativeUI(final Context context, final String sceneId,String adTag, final ViewGroup viewGroup, @LayoutRes int layoutId , final IAdShowListener listener) {
        // Takes an ad the same way and hands it to showFullNative with the given layout.
        INativeAdObject adBean = (INativeAdObject) getAdBean(context, adTag);
        if(null != adBean){
            adBean.showFullNative(context,sceneId,adTag,viewGroup,layoutId,listener);
        }
    }
}
