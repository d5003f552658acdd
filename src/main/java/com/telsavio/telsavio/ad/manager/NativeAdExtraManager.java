/*
 * Supplies native ads for one placement group through a lazily created shared instance.
 * platformCreator turns a cloud config entry into a platform object. Two known ids map to a
 * platform directly. Any other id, or an Admob entry whose unit fails validation, falls back to
 * AdBasePlatform.checkPlatform. The show methods take the next cached ad for a scene from
 * getAdBean and pass it the container and listener. When no ad is cached they return without
 * calling the listener.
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
import com.telsavio.telsavio.util.AdUnitHelper;

/**
 * 原生扩展广告
 */
public class NativeAdExtraManager extends BaseNativeAdManager {
    public static NativeAdExtraManager instance;
    public NativeAdExtraManager(){
        super(140000);
    }
    public static NativeAdExtraManager getInstance(){
        if(instance==null)
            instance=new NativeAdExtraManager();
        return instance;
    }
    @Override
    public AdBasePlatform platformCreator(AdCloudMeta meta){
        AdBasePlatform platform;
        switch (meta.getId()){
            default:
                platform=null;
                break;
            case 140001:
                // An Admob entry with an invalid unit yields null here, then gets a second chance
                // from checkPlatform below.
                platform= AdUnitHelper.isValidUnit(meta.getUnit())?new CommonAdmobNativePlatform():null;
                break;
            case 140002:
                platform=new CommonTelsaVioPushPlatform();
                break;
        }
        if(platform==null)platform=AdBasePlatform.checkPlatform(meta);
        if(platform==null)return null;
        // If both lookups fail, null is returned before reaching the two-argument overload, which
        // receives the platform together with its meta.
        return platformCreator(platform,meta);
    }
    /**
     * 显示节点广告
     * @param layout_container 广告内容容器
     */
    public void show(Context context, String preLoc, String nextScene, ViewGroup layout_container , IAdShowListener adShowListener){
        // getAdBean is inherited here. The cast assumes every cached object for this manager
        // implements INativeAdObject; any other type throws ClassCastException.
        INativeAdObject adObject= (INativeAdObject)getAdBean(context, nextScene);
        if(adObject!=null)adObject.showNative(context, preLoc, nextScene, layout_container,adShowListener);
    }
    /**
     * 显示节点广告
     * @param view 根布局，由使用者自行创建
     * @param nativeType 本地广告类型
     */
    public void showFullNativeUI(Context context, String preLoc, String nextScene, ViewGroup view, @LayoutRes int nativeType , IAdShowListener adShowListener){
        INativeAdObject adObject= (INativeAdObject)getAdBean(context, nextScene);
        // Unlike show, the caller passes its own root view plus a layout resource to
        // showFullNative, rather than a content container.
        if(adObject!=null)adObject.showFullNative(context, preLoc, nextScene, view,nativeType,adShowListener);
    }
    /**
     * 显示节点广告
     * @param layout_container 广告内容容器
     * @param nativeType 本地广告类型
     */
    public void show(Context context, String preLoc, String nextScene, ViewGroup layout_container, @LayoutRes int nativeType , IAdShowListener adShowListener){
        INativeAdObject adObject= (INativeAdObject)getAdBean(context, nextScene);
        // Same lookup as the five-argument show, with the layout resource forwarded to the
        // matching showNative overload.
        if(adObject!=null)adObject.showNative(context, preLoc, nextScene, layout_container,nativeType,adShowListener);
    }
}
