/*
 * Calls the ad SDK's static setup hooks in a fixed sequence. It passes values read from
 * AdConfig.INSTANCE and this module's layout and drawable resource ids.
 */
package com.lorvono.common.ad;

import android.app.Application;
import android.widget.ImageView;

public class AdInitializer {

    public static void initAds(Application application) {
        // A null Application skips every setup call below, leaving the SDK unconfigured.
        if (application == null) {
            return;
        }
        AdConfig helper = AdConfig.INSTANCE;

        // 高级版检测接口
        com.telsavio.telsavio.DiphthongHelper.setAdmobPubId(helper.getAppId());

        ///云控
        // 打开云控管理功能
        com.telsavio.telsavio.DiphthongHelper.setReportEnabled(true);
        // 打开log
        com.telsavio.telsavio.DiphthongHelper.TrimmingTurkish(true);

        // 云控数据接口
        com.telsavio.telsavio.DiphthongHelper.setTestMode(helper.getTestMode());

        // 使用Admob用户同意协议
        com.telsavio.telsavio.DiphthongHelper.enableLog(application, helper.getTestMode());
        // 打开广告是否加载中接口
        com.telsavio.handler.handler.SonSubgroups.SetsSubtracting(true);

        // Only the second slot receives a resource, the native button background; every other slot
        // is passed -1.
        com.telsavio.telsavio.init.RequestProcess.AbbreviationSpouse(-1, com.lorvono.common.SonSubgroups.SonSubgroups_2.ad_native_btn_bg
                , -1, -1, -1, -1, -1, -1);
        com.telsavio.telsavio.DiphthongHelper.RequestProcess(1, ImageView.ScaleType.CENTER_INSIDE);
        // 配置backup在线广告view、dialog加载中view
        com.telsavio.telsavio.init.RequestProcess.BackIteration(com.lorvono.common.SonSubgroups.TrimmingTurkish.loading_admob_native_unified);
    }
}
