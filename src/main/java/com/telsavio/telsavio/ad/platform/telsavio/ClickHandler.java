/*
 * Turns a clicked promotion into a navigation and builds the tracking suffix that goes with it.
 * openByPushType picks the action from the bean's push type. Type 1 goes through openLanding,
 * which sends store links to TrimmingTurkish.BadStrings with the UTM suffix from buildUtmUrl and
 * opens other links in the built-in browser. openLanding then saves the bean as JSON under a key
 * derived from its package name. parsePushBean and toJson convert beans to and from that stored
 * JSON.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;
import com.telsavio.telsavio.util.ExactProlog;
import com.bribeza.cache.storage.DirectionAzerbaijani;
import com.bribeza.cache.storage.TryNotifies;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

/**
 * 内容推广点击核心：封装点击跳转、CPA用户跟踪链接拼接
 */
public class ClickHandler {

    /**
     * A landing URL counts as a store link when its host starts with this value or its scheme
     * equals MARKET_SCHEME.
     */
    public static final String PLAY_STORE_HOST = "play.google.com";
    public static final String MARKET_SCHEME = "market";
    /**
     * randomClickId draws from RANDOM_MIN inclusive up to RANDOM_LIMIT exclusive, so ids run from
     * 1000 to 9999.
     */
    public static final int RANDOM_MIN = 1000;
    public static final int RANDOM_LIMIT = 10000;

    /**
     * 跳转落地页：market:// 或 Play 商店链接跳商店，否则用内置浏览器打开
     */
    public static void openLanding(Context context, TelsaVioPushBean pushBean,
                                   String cpaSuffix){
        // A null bean or an empty landing URL ends here, so nothing is opened and nothing is
        // saved.
        if (pushBean == null || TextUtils.isEmpty(pushBean.getLandingUrl())) return;
        Uri uri = Uri.parse(pushBean.getLandingUrl());
        // Store links get cpaSuffix appended as-is, with no separator added; all other links open
        // in the built-in browser without the suffix.
        if (uri.getScheme().equals(MARKET_SCHEME) || uri.getHost().startsWith(PLAY_STORE_HOST)){
            com.telsavio.telsavio.util.TrimmingTurkish.BadStrings(context, pushBean.getLandingUrl()+cpaSuffix);
        } else {
            openInBrowser(context, pushBean);
        }
        // 以包名生成的 key 保存推广实体
        TryNotifies.SetsSubtracting(getShowKey(pushBean.getPkg()), toJson(pushBean));
    }

    /**
     * 内置浏览器打开
     */
    public static void openInBrowser(Context context, TelsaVioPushBean pushBean){
        // The landing URL, platform type and cid go into the browser params, and the page opens
        // with JumpGPBrowserActivity as the target activity class.
        com.telsavio.telsavio.ad.ui.browser.bean.SonSubgroups params = new com.telsavio.telsavio.ad.ui.browser.bean.SonSubgroups();
        params.FieldTennis(pushBean.getLandingUrl());
        params.BadStrings(pushBean.getPlatformType());
        params.RequestProcess(pushBean.getCid());
        com.telsavio.telsavio.ad.ui.browser.BrowserManager.getInstance(context).openUrlWith(pushBean.getLandingUrl(),
                params, JumpGPBrowserActivity.class);
    }

    /**
     * 根据 pushType 分发跳转动作
     */
    public static void openByPushType(Context context, TelsaVioPushBean pushBean,
                                      String cpaSuffix){
        // Push types are 1 for store or built-in browser, 2 for external open via openExternal, 3
        // for built-in browser with a null activity class, and 4 for a view intent; any other
        // value does nothing.
        switch (pushBean.getPushType()) {
            case 1:
                openLanding(context, pushBean, cpaSuffix);
                break;
            case 2:
                com.telsavio.telsavio.ad.ui.browser.BrowserManager.getInstance(context).openExternal(pushBean.getLandingUrl());
                break;
            case 3:
                com.telsavio.telsavio.ad.ui.browser.bean.SonSubgroups params = new com.telsavio.telsavio.ad.ui.browser.bean.SonSubgroups();
                params.FieldTennis(pushBean.getLandingUrl());
                params.BadStrings(pushBean.getPlatformType());
                params.RequestProcess(pushBean.getCid());
                com.telsavio.telsavio.ad.ui.browser.BrowserManager.getInstance(context).openUrlWith(pushBean.getLandingUrl(), params, null);
                break;
            case 4:{
                Intent intent = new Intent();
                // The new-task flag lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // The gaid and click_id are joined with '&', so a landing URL ending in ?id=x
                // becomes ?id=x&gaid=<id>&click_id=4821.
                intent.setData(Uri.parse(pushBean.getLandingUrl()+
                        "&gaid="+ com.bribeza.repository.http.util.DeviceInfo.getAdvertisingIdOrEmpty(context)+
                        "&click_id="+ randomClickId()));
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * CPA 跟踪链接拼接（UTM 参数）
     */
    public static String buildUtmUrl(String medium, String creativeId, String content) {
        String url = "";
        try {
            // Example: medium "_native", creativeId "c1" and content "size={m}" give
            // utm_source=<source>&utm_medium=_native&utm_creative_id=c1&utm_content=size%3D%7Bm%7D;
            // a null source becomes an empty value.
            url = "utm_source=" + (ExactProlog.DeleteHockey()
                    .SonSubgroups == null ? "" : ExactProlog.DeleteHockey().SonSubgroups).trim() +
                    "&utm_medium=" + medium.trim() +
                    "&utm_creative_id=" + creativeId.trim() +
                    "&utm_content=" + URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, url keeps its empty start value and "" is returned.
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 随机 click_id（4 位数字）
     */
    public static String randomClickId() {
        // nextInt(9000) yields 0 to 8999, so the result is always four digits; for example, a draw
        // of 3821 returns "4821".
        return String.valueOf(RANDOM_MIN + new Random().nextInt(RANDOM_LIMIT - RANDOM_MIN));
    }

    // ---------------------- 序列化 & sp key ----------------------

    public static TelsaVioPushBean parsePushBean(String json){
        // Empty or null JSON returns null without calling Gson.
        if (TextUtils.isEmpty(json)) return null;
        return new Gson().fromJson(json, TelsaVioPushBean.class);
    }

    public static String toJson(TelsaVioPushBean pushBean){
        // A null bean serialises to an empty string.
        if (pushBean == null) return "";
        return new Gson().toJson(pushBean);
    }

    public static String getShowKey(String pkg){
        // The package name plus a fixed suffix goes through DiphthongHelper.DeleteHockey and is
        // joined to the sp_ad_ prefix by DirectionAzerbaijani.SonSubgroups; openLanding stores the
        // bean JSON under this key.
        return DirectionAzerbaijani.SonSubgroups("sp_ad_", com.bribeza.repository.http.util.crypto.DiphthongHelper.DeleteHockey(pkg+"observe_package_install_subfix"));
    }
}
