/*
 * Reports ad impressions and revenue as Firebase Analytics events through
 * ExactProlog.TrimmingTurkish. Running revenue sums in micro-dollars are kept under the
 * *_VALUE_KEY keys through TryNotifies. reportImpression builds the impression bundle, logs it as
 * ud_ad_impression, then feeds the value to accumulateValue. accumulateValue emits a uac_advalue
 * event whenever the carried remainder reaches 100,000 micros (0.1 USD). logImpressionOnce uses
 * the static lastSentAdId to skip repeat logs for the same ad id until resetLastSentAdId clears
 * it.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;
import com.bribeza.cache.storage.TryNotifies;

/**
 * 广告价值上报
 */
public class AdValueReporter {
    public static final String UAC_ADVALUE = "uac_advalue";
    public static final String CURRENT_VALUE_KEY = "sp_ad_app_ad_current_value";
    public static final String TOTAL_VALUE_KEY = "sp_ad_app_ad_total_value";

    public static final String VALUE_COUNT_KEY = "sp_ad_app_ad_value_count";
    public static final String UD_AD_IMPRESSION = "ud_ad_impression";
    /**
     * Static, so deduplication spans every caller in the process. It remembers only the most
     * recent id.
     */
    public static String lastSentAdId = "";

    public static Bundle buildImpressionBundle(String adPlatform, String adScenes, String adUnitName,
                                                String adUnitId, long adValueMicros, String adType, int precisionTypeInt
            , ResponseInfo responseInfo, String showPlatform, String groupName, String mAdReqScene) {
        Bundle bundle = new Bundle();
        // Converts micros to currency units, so 1,500,000 becomes 1.5.
        double value = adValueMicros / 1000000d;
        // ad_id carries the platform id passed in, while ad_platform is always the fixed string
        // telsavio.
        bundle.putString("ad_id", adPlatform);
        bundle.putString("ad_platform", "telsavio");
        bundle.putString("ad_scenes", adScenes);
        // ad_adapter is present only when the AdMob ResponseInfo is supplied.
        if (null != responseInfo) {
            String adPlatformName = responseInfo.getMediationAdapterClassName();
            bundle.putString("ad_adapter", adPlatformName);
        }
        bundle.putString("ad_source", showPlatform);
        bundle.putString("precision", String.valueOf(precisionTypeInt));
        bundle.putString("ad_format", adType);
        bundle.putString("ad_unit_name", adUnitName);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", value);
        bundle.putString("ad_bundle_group", groupName);
        // The same converted value is written under both value and ad_value.
        bundle.putDouble("ad_value", value);
        bundle.putString("ad_req_scene", mAdReqScene);
        // Install attribution fields are appended last, when install info exists.
        BaseAdReportUtil.initBaseInfo(bundle);
        return bundle;
    }

    /**
     * @param adPlatform         广告platform id
     * @param adScenes           广告位名称scene
     * @param adUnitName         广告code标识
     * @param adUnitId           广告id
     * @param adValueMicros      ecpm
     * @param adType             广告类型
     * @param precisionTypeInt   价值精度
     * @param responseInfo       广告联盟相关信息
     * @param showAdPlatformName 广告展示平台名称
     */
    public static void reportImpression(Context ctx, String adPlatform, String adScenes,
                                        String adUnitName, String adUnitId, long adValueMicros,
                                        String adType, int precisionTypeInt, ResponseInfo
                                                responseInfo, String showAdPlatformName, String groupName, String mAdReqScene) {
        Bundle bundle = buildImpressionBundle(adPlatform, adScenes, adUnitName, adUnitId,
                adValueMicros, adType, precisionTypeInt, responseInfo, showAdPlatformName,
                groupName, mAdReqScene);
        // Logging comes before accumulation. Accumulation runs whether or not the event was
        // actually logged, since TrimmingTurkish silently drops events while its switch is off.
        ExactProlog.TrimmingTurkish(ctx, UD_AD_IMPRESSION, bundle);

        accumulateValue(ctx, adValueMicros);
    }

    /**
     * 按广告id去重上报
     */
    public static void logImpressionOnce(Context context, String adid, Bundle bundle) {
        // Only consecutive repeats are skipped, so ids A, A, B, A log three times. A null
        // lastSentAdId always lets the call log. After resetLastSentAdId, an empty id counts as
        // already sent.
        if (lastSentAdId == null || !lastSentAdId.equals(adid)) {
            lastSentAdId = adid;
            // The standard ad_impression event and ud_ad_impression receive the same bundle.
            ExactProlog.TrimmingTurkish(context, "ad_impression", bundle);
            ExactProlog.TrimmingTurkish(context, UD_AD_IMPRESSION, bundle);
        }
    }

    /**
     * 累加并判断广告价值事件是否要上传
     * 每累计 10w 微美元（0.1$）上报一次
     *
     * @param context context
     * @param value   微美元
     */
    public static void accumulateValue(Context context, long value) {
        long currentValue = TryNotifies.DirectionAzerbaijani(CURRENT_VALUE_KEY, 0L);
        currentValue += value;
        long totalValue = TryNotifies.DirectionAzerbaijani(TOTAL_VALUE_KEY, 0L);
        totalValue += value;
        // The lifetime total is saved before the threshold check, so it grows on every call.
        TryNotifies.SetsSubtracting(TOTAL_VALUE_KEY, totalValue);

        // Counts whole 0.1 USD steps in the remainder. For example, 30,000 carried plus 250,000
        // new gives 280,000: count 2, an event value of 0.2, and 80,000 carried over.
        int count = (int) (currentValue / 100000L);
        if (count >= 1) {
            //count + 1
            int valueLogCount = TryNotifies.EntersPromise(VALUE_COUNT_KEY, 0) + 1;
            Bundle bundle = new Bundle();
            bundle.putDouble("value", 0.1d * count);
            bundle.putInt("cnt", valueLogCount);
            bundle.putString("currency", "USD");
            // total_value is the lifetime total in USD, including the value just added.
            bundle.putDouble("total_value", totalValue / 1000000d);
            ExactProlog.TrimmingTurkish(context, UAC_ADVALUE, bundle);
            long remain = currentValue - 100000L * count;
            TryNotifies.SetsSubtracting(CURRENT_VALUE_KEY, remain);
            TryNotifies.SetsSubtracting(VALUE_COUNT_KEY, valueLogCount);
        } else {
            // Below one step, the whole sum is carried into the next call.
            TryNotifies.SetsSubtracting(CURRENT_VALUE_KEY, currentValue);
        }
    }

    /**
     * Lets the next logImpressionOnce call log even if its id matches the previous one.
     */
    public static void resetLastSentAdId() {
        lastSentAdId = "";
    }

}
