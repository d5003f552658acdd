/*
 * Manages native full-screen ads through a shared instance, built once under a class lock. Only
 * one cloud id is mapped to the Admob native platform, and only when its unit passes AdUnitHelper
 * validation. Every other entry is left to AdBasePlatform.checkPlatform. The two show methods pull
 * the next cached ad for a scene and forward it either a content container or a caller-built root
 * view with a layout resource. When no ad is cached, nothing is shown and the listener is not
 * called.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.admob.nativead.CommonAdmobNativePlatform;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.AdUnitHelper;

/**
 * 原生全屏广告管理
 */
public class NativeFullScreenManager extends BaseNativeAdManager{
    public static NativeFullScreenManager instance;
    public NativeFullScreenManager(){
        super(700000);
    }
    public synchronized static NativeFullScreenManager getInstance(){
        if(instance==null)
            instance=new NativeFullScreenManager();
        return instance;
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta meta){
        AdBasePlatform platform;
        switch (meta.getId()){
            default:
                platform=null;
                break;
            case 700001:
                platform= AdUnitHelper.isValidUnit(meta.getUnit())?new CommonAdmobNativePlatform():null;
                break;
        }
        if(platform==null)platform=AdBasePlatform.checkPlatform(meta);
        if(platform==null)return null;
        // A platform reached either way is finished by the inherited two-argument platformCreator,
        // which also receives its meta.
        return platformCreator(platform,meta);
    }
    /**
     * 显示节点广告
     * @param layout_container 广告内容容器
     */
    public void show(Context context, String preLoc, String nextScene, ViewGroup layout_container , IAdShowListener adShowListener){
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
        // Passes the caller-built root view and layout resource to showFullNative. With no cached
        // ad for the scene, nothing happens.
        if(adObject!=null)adObject.showFullNative(context, preLoc, nextScene, view,nativeType,adShowListener);
    }
}
