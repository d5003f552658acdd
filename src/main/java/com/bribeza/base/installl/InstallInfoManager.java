/*
 * Gathers install attribution from two asynchronous sources, the Play install referrer and Adjust
 * attribution callbacks, into shared static fields, then picks one result, persists it and reports
 * it. initTracking starts both sources. Each callback builds an InstallInfoBean, sets its status
 * field and calls onInstallInfoReady only when the other statuses allow it. applyInstallInfo takes
 * primaryInfo, else adjustInfo, else referrerInfo, stores it through StorageManager, writes a
 * reduced copy and passes it to dispatchInstallInfo and the callback. Two storage flags,
 * HOME_REPORT_INSTALL_CALL_SUCCESSFUL and HOME_HAS_REPORT_INSTALL_INFO, suppress repeat reporting.
 */
package com.bribeza.base.installl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.base.report.DirectionAzerbaijani;
import com.bribeza.base.report.AnalyticsLogger;
import com.bribeza.cache.storage.StorageManager;

import java.util.HashMap;
import java.util.Map;

public class InstallInfoManager {

    /**
     * Each status field starts at STATUS_INIT, moves to STATUS_WAITING once its source has
     * answered or failed, and moves to STATUS_READY only when that source itself triggered
     * onInstallInfoReady. STATUS_WAITING and STATUS_PENDING share the value 2, so either name
     * matches the same state.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_INIT = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_PENDING = 2;


    public static final String INSTALL_REFERRER = "InstallReferrer";

    //InstallReferrerStateListener
    public static int referrerStatus = STATUS_INIT;
    public static InstallInfoBean referrerInfo;
    public static final int STATUS_SUCCESS = 1;
    /**
     * Holds the referrer exactly as Play returned it, before "&info_source=gp" is appended. Both
     * referrerInfo and adjustInfo copy it as their GP referrer URL.
     */
    public static String gpReferrer = "";

    //AdjustAttrListener
    public static int adjustStatus = STATUS_INIT;
    public static InstallInfoBean adjustInfo;

    /**
     * Both callbacks require this to equal STATUS_WAITING: the Adjust path always, and the
     * referrer path for referrers that isOwnSource does not match.
     */
    public static int secondaryStatus = STATUS_INIT;

    /**
     * Caches the persisted record. getInstallInfo reloads it from storage whenever it is null or
     * has an empty utm_source.
     */
    public static InstallInfoBean installInfo;

    /**
     * parseReferrer only ever adds entries here, so a key that a later referrer lacks keeps the
     * value from an earlier one when getParam reads it.
     */
    public static final Map<String, String> paramMap = new HashMap<>();

    public static class InstallParamKeys {
        public static final String CNL = "cnl";
        public static final String GAID = "gaid";
        public static final String UTM_SOURCE = "utm_source";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_CONTENT = "utm_content";
        public static final String INFO_SOURCE = "info_source";
        public static final String CPI_COST = "cpi_cost";
    }

    /**
     * applyInstallInfo prefers this over adjustInfo and referrerInfo.
     */
    public static InstallInfoBean primaryInfo;

    public static final int STATUS_WAITING = 2;

    /**
     * Returns "" for an empty key, a missing key or an empty stored value, and never returns null.
     */
    @NonNull
    public static String getParam(String key) {
        if (paramMap == null) {
            return "";
        }

        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String ret = "";
        if (paramMap.containsKey(key)) {
            ret = paramMap.get(key);
        }
        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    /**
     * Copies the bean's referrer, source, cost and utm fields into an InstallParamsRequest and
     * passes it, with the callback, to two DirectionAzerbaijani calls. Nothing happens for a null
     * bean or when HOME_REPORT_INSTALL_CALL_SUCCESSFUL is already true, and this method does not
     * set that flag itself.
     */
    public static void sendInstallParams(@NonNull Context context, InstallInfoBean infoBean, InstallInfoCallback process) {
        if (infoBean == null) {
            return;
        }

        boolean close = StorageManager.getBoolean(com.bribeza.cache.storage.StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false);
        if (!close) {
            InstallParamsRequest request = new InstallParamsRequest();
            request.mReferrer = infoBean.getReferrerUrl();
            request.mGpReferrer = infoBean.getGpReferrerUrl();
            request.mInfoSource = infoBean.getInfoSource();
            request.mCpiCost = infoBean.getCpiCost();
            request.mAdjustReferrer = infoBean.getAdjustReferrer();
            request.mAfReferrer = infoBean.getAfReferrer();
            request.setCnl(infoBean.getCnl());
            request.setPCnl(infoBean.getPCnl());
            request.setUtmSource(infoBean.getUtmSource());
            request.setUtmCampaign(infoBean.getUtmCampaign());
            request.setUtmMedium(infoBean.getUtmMedium());
            request.setUtmMediumName(infoBean.getUtmMediumName());
            request.setUtmContent(infoBean.getUtmContent());
            request.setUtmCountry(infoBean.getUtmCountry());
            request.setUtmCreativeId(infoBean.getUtmCreativeId());

            DirectionAzerbaijani.SiteSubject(context, request, process);
            DirectionAzerbaijani.GenreAdverb(request, process);
        }
    }

    /**
     * Returns true when the URL contains any of the first four substrings, using a case-sensitive
     * plain contains, so "utm_source=video" matches through "vid". The adjust/kochava branch
     * returns false just like the fall-through, so only the first test changes the result.
     */
    public static boolean isOwnSource(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return false;
        } else if (referrerUrl.contains("vidmate") ||
                referrerUrl.contains("telsavio") ||
                referrerUrl.contains("vid") ||
                referrerUrl.contains("vdm")) {
            return true;
        } else if (referrerUrl.contains("adjust")
                || referrerUrl.contains("kochava")) {
            return false;
        }
        return false;
    }

    /**
     * Can still return null when nothing has been stored yet.
     */
    public static InstallInfoBean getInstallInfo() {
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            installInfo = loadStoredInfo();
        }
        return installInfo;
    }

    /**
     * Splits the string on "&" and then on "=". A segment is skipped when it has no "=" or several
     * ("a=b=c"), or when its key or value is empty ("=b"). Values are not URL-decoded. For
     * example, "utm_source=x&cnl=y&info_source=gp" gives utm source "x", cnl "y" and info source
     * "gp". Fields are read back through getParam, so keys missing here may be filled from an
     * earlier referrer. An empty URL gives a bean with no field set.
     */
    public static InstallInfoBean parseReferrer(String referrerUrl) {
        InstallInfoBean infoBean = new InstallInfoBean();
        if (!TextUtils.isEmpty(referrerUrl)) {
            new StringBuilder().append("install referrer").
                    append(referrerUrl);
            if (!TextUtils.isEmpty(referrerUrl)) {
                String[] segments = referrerUrl.split("&");
                if (segments != null) {
                    for (String segment : segments) {
                        if (!TextUtils.isEmpty(segment)) {
                            String[] paramPairs = segment.split("=");
                            if (paramPairs != null && paramPairs.length == 2) {
                                String key = paramPairs[0];
                                String value = paramPairs[1];
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                    paramMap.put(key, value);

                                }
                            }
                        }
                    }
                }

                infoBean.setCnl(getParam(InstallParamKeys.CNL));
                infoBean.setUtmSource(getParam(InstallParamKeys.UTM_SOURCE));
                infoBean.setUtmCampaign(getParam(InstallParamKeys.UTM_CAMPAIGN));
                infoBean.setUtmMedium(getParam(InstallParamKeys.UTM_MEDIUM));
                infoBean.setUtmContent(getParam(InstallParamKeys.UTM_CONTENT));
                infoBean.setInfoSource(getParam(InstallParamKeys.INFO_SOURCE));
                infoBean.setCpiCost(getParam(InstallParamKeys.CPI_COST));
                infoBean.setReferrerUrl(referrerUrl);
            }
        }
        return infoBean;
    }

    /**
     * Returns -1 when there is no stored utm_source, 1 when isOrganicSource matches it, and 2
     * otherwise.
     */
    public static int getSourceType() {
        int type = -1;
        InstallInfoBean idBean = getInstallInfo();
        if (idBean != null && !TextUtils.isEmpty(idBean.getUtmSource())) {
            if (isOrganicSource(idBean.getUtmSource())) {
                type = 1;
            } else {
                type = 2;
            }
        }
        return type;
    }

    /**
     * Starts the Play referrer connection and the Adjust SDK, whose callbacks arrive later, then
     * handles a record stored on an earlier launch straight away. A setup failure is printed and
     * swallowed, and the stored-record step still runs.
     */
    @WorkerThread
    public static void initTracking(Application application, InstallInfoCallback requestProcess, Boolean isSandbox) {
        DirectionAzerbaijani.ForeverKurdish(application);
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(application).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            String referrerUrl = "";
                            ReferrerDetails response = null;
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            if (response != null) {
                                // The appended info_source=gp tags the bean as coming from Play.
                                // If getInstallReferrer failed, referrerUrl stays "" and an empty
                                // bean is still stored as referrerInfo.
                                referrerUrl = response.getInstallReferrer() + "&info_source=gp";
                                storeGpReferrer(response.getInstallReferrer());
                            }
                            setReferrerInfo(parseInstallReferrer(referrerUrl));
                            getReferrerInfo().setGpReferrerUrl(getGpReferrer());

                            setReferrerStatus(STATUS_WAITING);

                            // A referrer matched by isOwnSource fires right away. Any other
                            // referrer fires only if Adjust and the secondary source are both
                            // already in STATUS_WAITING. Otherwise it stays waiting so that the
                            // Adjust callback can fire later.
                            if (!isOwnReferrer(referrerUrl)) {
                                if (!(getAdjustStatus() == STATUS_WAITING && getSecondaryStatus() == STATUS_WAITING)) {
                                    setReferrerStatus(STATUS_WAITING);
                                    break;
                                }
                            }

                            setReferrerStatus(STATUS_READY);
                            onInstallInfoReady(application, requestProcess);

                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            setReferrerStatus(STATUS_WAITING);
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            setReferrerStatus(STATUS_WAITING);
                            break;
                        // Any other response code leaves referrerStatus unchanged, normally at
                        // STATUS_INIT, which keeps the Adjust callback from firing.
                        default:
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Setting WAITING on disconnect lets the Adjust path go ahead without referrer
                    // data.
                    setReferrerStatus(STATUS_WAITING);
                }
            });


            DirectionAzerbaijani.VoltsEncoded(application);
            String appToken = BaseConfig.INSTANCE.getToken();
            // A null isSandbox throws here on unboxing. The outer catch swallows it, so Adjust
            // never starts even though the referrer connection already has.
            String environment = isSandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;

            AdjustConfig config = new AdjustConfig(application, appToken, environment);
            config.setSendInBackground(true);
            config.setUrlStrategy(AdjustConfig.URL_STRATEGY_CHINA);
            config.setLogLevel(LogLevel.VERBOSE);

            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    try {
                        // Set first so that a referrer callback arriving after this point sees
                        // Adjust as settled.
                        setAdjustStatus(STATUS_WAITING);
                        // sendMediaSourceEvent dereferences the attribution, so a null attribution
                        // lands in the catch before any other step runs.
                        sendMediaSourceEvent(application, adjustAttribution);

                        // A non-empty network without "Organic" counts as paid. The adapters are
                        // tried in order (SonSubgroups, then TrimmingTurkish, then
                        // DiphthongHelper.RequestProcess), and the first non-null bean is kept. If
                        // all three return null, the setGpReferrerUrl call throws and the catch
                        // skips the ready check below.
                        if (adjustAttribution != null && !TextUtils.isEmpty(adjustAttribution.network)
                                && !adjustAttribution.network.contains("Organic")) {
                            DirectionAzerbaijani.ZincLatin(application);

                            com.bribeza.base.installl.adapter.adjust.DeleteHockey adjustBean = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.FieldTennis(adjustAttribution);
                            setAdjustInfo(com.bribeza.base.installl.adapter.adjust.SonSubgroups.SonSubgroups(adjustBean));
                            if (getAdjustInfo() == null) {
                                setAdjustInfo(com.bribeza.base.installl.adapter.adjust.TrimmingTurkish.DiphthongHelper(application, adjustBean, getGpReferrer()));
                            }

                            if (getAdjustInfo() == null) {
                                setAdjustInfo(com.bribeza.base.installl.adapter.adjust.DiphthongHelper.RequestProcess(adjustBean));
                            }
                            getAdjustInfo().setGpReferrerUrl(getGpReferrer());

                        } else {
                            // For an organic or empty network no adjustInfo is built. Instead the
                            // referrer bean is tagged, for example info source "gp" becomes
                            // "gp_adjust", and it gets a referrer string built from the
                            // attribution fields.
                            DirectionAzerbaijani.SerializedGames(application);

                            if (getReferrerInfo() != null) {
                                String adjustReferrer = "";
                                if (adjustAttribution != null) {
                                    String trackerName = adjustAttribution.network == null ? "" : adjustAttribution.network;
                                    String campaign = adjustAttribution.campaign == null ? "" : adjustAttribution.campaign;
                                    String campaignId = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.DiphthongHelper(campaign);
                                    String campaignName = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.SonSubgroups(campaign, campaignId);
                                    String adGroup = adjustAttribution.adgroup == null ? "" : adjustAttribution.adgroup;
                                    String creative = adjustAttribution.creative == null ? "" : adjustAttribution.creative;
                                    String adid = adjustAttribution.adid == null ? "" : adjustAttribution.adid;

                                    adjustReferrer = "cnl=" + trackerName + "&" + "utm_source=" + trackerName
                                            + "&" + "utm_campaign=" + campaignId
                                            + "&" + "utm_campaign_name=" + campaignName
                                            + "&" + "utm_medium=" + adGroup
                                            + "&" + "utm_creative_id=" + creative
                                            + "&" + "adid=" + adid
                                            + "&" + "info_source=adjust"
                                            + "&" + "utm_content=" + creative
                                            + "&" + "attribution=" + adjustAttribution.toString();
                                }

                                String infoSource = getReferrerInfo().getInfoSource() + "_adjust";
                                getReferrerInfo().setInfoSource(infoSource);
                                getReferrerInfo().setAdjustReferrer(adjustReferrer);
                            }
                        }

                        // Adjust may report attribution more than once, and every qualifying call
                        // runs onInstallInfoReady again. If the referrer already fired, its status
                        // is STATUS_READY and this branch is skipped.
                        if (getReferrerStatus() == STATUS_WAITING && getSecondaryStatus() == STATUS_WAITING) {
                            setAdjustStatus(STATUS_READY);
                            onInstallInfoReady(application, requestProcess);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            Adjust.onCreate(config);
            // Adjust needs resume and pause events, which these callbacks forward for every
            // activity.
            application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // When the install call has not been marked successful, a record stored on an earlier
        // launch is reported again and sent to the callback immediately. Otherwise only the
        // reduced copy is rewritten.
        if (!StorageManager.getBoolean(com.bribeza.cache.storage.StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false)) {
            InstallInfoBean info = loadStoredInfo();
            if (info != null) {
                storeTelsavioInfo(loadStoredInfo());
                dispatchInstallInfo(application, info, requestProcess);
                if (requestProcess != null) {
                    requestProcess.onInstallInfo(isOrganicInstall(info), info);
                }
            }
        } else {
            storeTelsavioInfo(loadStoredInfo());
        }
    }

    /**
     * Writes a subset of the bean as JSON under a second storage key. Its cnl comes from getPCnl,
     * not getCnl.
     */
    public static void storeTelsavioInfo(InstallInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        ForTelsavioInstallInfoBean bean = new ForTelsavioInstallInfoBean();
        bean.setCnl(infoBean.getPCnl());
        bean.setUtmSource(infoBean.getUtmSource());
        bean.setUtmCampaign(infoBean.getUtmCampaign());
        bean.setmUtmCampaignNamem(infoBean.getUtmCampaignName());
        bean.setUtmContent(infoBean.getUtmContent());
        bean.setUtmMedium(infoBean.getUtmMedium());
        bean.setmUtmMediumName(infoBean.getUtmMediumName());
        bean.setUtmCountry(infoBean.getUtmCountry());
        bean.setUtmCreativeId(infoBean.getUtmCreativeId());
        bean.setmUtmCreativeName(infoBean.getUtmCreativeName());
        bean.setmUtmMediumSource(infoBean.getUtmMediaSource());

        StorageManager.put("file_key_install_info_for_telsavio", new Gson().toJson(bean), true);
    }

    /**
     * Skipped once HOME_HAS_REPORT_INSTALL_INFO is true, a flag this class never sets.
     */
    public static void reportToServer(@NonNull Context context, @NonNull InstallInfoBean infoBean) {
        boolean close = StorageManager.getBoolean(com.bribeza.cache.storage.StorageConstants.HOME_HAS_REPORT_INSTALL_INFO, false);
        if (!close) {
            AnalyticsLogger.logInstallInfo(context, infoBean);
            DirectionAzerbaijani.PredictedUnused(context, infoBean);
        }
    }

    /**
     * Logs and reports first, then sends the install parameters. A null bean does neither.
     */
    public static void dispatchInstallInfo(@NonNull Context context, InstallInfoBean infoBean, InstallInfoCallback process) {
        if (infoBean == null) {
            return;
        }

        reportToServer(context, infoBean);
        sendInstallParams(context, infoBean, process);
    }

    public static boolean isOwnReferrer(String referrerUrl) {
        return isOwnSource(referrerUrl);
    }

    public static InstallInfoBean parseInstallReferrer(String referrerUrl) {
        return parseReferrer(referrerUrl);
    }

    public static void onInstallInfoReady(Context context, InstallInfoCallback requestProcess) {
        applyInstallInfo(context, requestProcess);
    }

    public static void applyInstallInfo(Context context, InstallInfoCallback requestProcess) {
        // This local boolean shadows the int constant STATUS_NONE and holds the
        // HOME_REPORT_INSTALL_CALL_SUCCESSFUL flag.
        final boolean STATUS_NONE = StorageManager.getBoolean(com.bribeza.cache.storage.StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false);

        if (STATUS_NONE) {
            return;
        }

        // Prefer primary info, then Adjust info, then install referrer info
        InstallInfoBean infoBean = primaryInfo;
        if (primaryInfo == null) {
            infoBean = adjustInfo;
        }
        if (infoBean == null) {
            infoBean = referrerInfo;
        }

        if (infoBean == null) {
            return;
        }

        DirectionAzerbaijani.LevelUnderage(context);

        // Only the first bean that reaches storage with a non-empty info source is persisted.
        // Later calls keep that record, but the reduced copy, the reports and the callback below
        // still use the bean chosen now.
        if (loadStoredInfo() == null || TextUtils.isEmpty(loadStoredInfo().getInfoSource())) {
            saveInstallInfo(infoBean);
        }

        storeTelsavioInfo(infoBean);
        dispatchInstallInfo(context, infoBean, requestProcess);
        if (requestProcess != null) {
            requestProcess.onInstallInfo(isOrganicInstall(infoBean), infoBean);
        }
    }

    public static void sendMediaSourceEvent(Context context, AdjustAttribution adjustAttribution) {
        FirebaseAnalytics.getInstance(context).setUserProperty("media_source", adjustAttribution.network);
    }

    /**
     * A null bean or an empty utm_source counts as organic here, whereas getSourceType returns -1
     * for the same case.
     */
    public static boolean isOrganicInstall(InstallInfoBean infoBean) {
        boolean isOrganic = true;
        if (infoBean != null && !TextUtils.isEmpty(infoBean.getUtmSource())) {
            if (isOrganicSource(infoBean.getUtmSource())) {
                isOrganic = true;
            } else {
                isOrganic = false;
            }
        }

        return isOrganic;
    }

    /**
     * Uses case-sensitive substring tests, so "(not set)" and "google-play" both count as organic.
     * A null source throws, which is why callers check for empty first.
     */
    public static boolean isOrganicSource(String source) {
        return (source.contains("Organic") ||
                source.contains("organic") ||
                source.contains("not%set") ||
                source.contains("not set") ||
                source.contains("google-play"));
    }

    /**
     * Updates the cache and storage together so that getInstallInfo returns the saved bean without
     * reloading it.
     */
    public static void saveInstallInfo(InstallInfoBean infoBean) {
        installInfo = infoBean;
        StorageManager.put("file_key_install_info", installInfo, true);
    }

    /**
     * Passes null as the default.
     */
    public static InstallInfoBean loadStoredInfo() {
        return StorageManager.get("file_key_install_info", null, InstallInfoBean.class);
    }

    /**
     * Each of these setters writes its static field and returns the value it was given.
     */
    public static int setAdjustStatus(int adjustStatus) {
        InstallInfoManager.adjustStatus = adjustStatus;
        return adjustStatus;
    }

    public static InstallInfoBean setAdjustInfo(InstallInfoBean adjustInfo) {
        InstallInfoManager.adjustInfo = adjustInfo;
        return adjustInfo;
    }

    public static int setReferrerStatus(int referrerStatus) {
        InstallInfoManager.referrerStatus = referrerStatus;
        return referrerStatus;
    }

    public static String storeGpReferrer(String referrer) {
        InstallInfoManager.gpReferrer = referrer;
        return referrer;
    }

    public static InstallInfoBean setReferrerInfo(InstallInfoBean referrerInfo) {
        InstallInfoManager.referrerInfo = referrerInfo;
        return referrerInfo;
    }

    public static int getReferrerStatus() {
        return referrerStatus;
    }

    public static int getAdjustStatus() {
        return adjustStatus;
    }

    public static int getSecondaryStatus() {
        return secondaryStatus;
    }

    public static InstallInfoBean getAdjustInfo() {
        return adjustInfo;
    }

    public static InstallInfoBean getReferrerInfo() {
        return referrerInfo;
    }

    public static String getGpReferrer() {
        return gpReferrer;
    }

    /**
     * Only resume and pause are forwarded, to Adjust.onResume and Adjust.onPause, and every other
     * lifecycle event is ignored.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        public AdjustLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }
}
