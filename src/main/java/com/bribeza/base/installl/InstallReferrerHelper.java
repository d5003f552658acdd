/*
 * Collects install attribution from two asynchronous sources, the Play Install Referrer and the
 * Adjust attribution listener, and parses each into an InstallInfoBean held in static fields. Two
 * static states, updated under the class lock, let whichever source finishes second call
 * restoreInstallInfo. That call prefers the Adjust bean over the referrer bean, stores it, writes
 * the telsavio copy, reports it to analytics and uploads it from the main process.
 * initInstallTracking starts everything, and the callback must be set through setInstallCallback
 * before the sources finish if it is to be notified.
 */
package com.bribeza.base.installl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ProcessUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.base.report.DirectionAzerbaijani;
import com.bribeza.base.report.AnalyticsLogger;
import com.bribeza.cache.storage.StorageConstants;
import com.bribeza.cache.storage.StorageManager;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.util.HashMap;
import java.util.Map;

public class InstallReferrerHelper {

    /**
     * Get install info
     *
     * @return install info
     */
    public static InstallInfoBean getInstallInfo() {
        // The cached bean is reused only when it has a utm source. A cached bean with an empty
        // source is reloaded from storage on each call, and a null from storage is cached and
        // returned as null.
        if (installInfo != null && !TextUtils.isEmpty(installInfo.getUtmSource())) {
            return installInfo;
        }
        installInfo = loadInstallInfo();
        return installInfo;
    }

    /**
     * DONE and COMPLETE share the value 1, and FAILED and PENDING share 2, so the handshakes below
     * compare by value: a referrer state of STATE_FAILED passes a check for STATE_PENDING.
     * getInstallSourceType reuses -1, 1 and 2 as unknown, organic and non-organic.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_NONE = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_PENDING = 2;
    public static final int STATE_COMPLETE = 1;

    /**
     * Holds the raw Play referrer without the appended info_source pair and is stamped onto each
     * bean's gp referrer url. It stays empty until a referrer query succeeds.
     */
    public static String gpReferrer = "";
    /**
     * Written only under the class lock by the referrer callbacks. The attribution listener reads
     * it there to decide whether the referrer has already finished.
     */
    public static int referrerState = STATE_NONE;
    /**
     * Set to STATE_PENDING as soon as the attribution listener fires, and to STATE_COMPLETE only
     * after that listener restores. The referrer side reads PENDING as "attribution already
     * arrived".
     */
    public static int attributionState = STATE_NONE;

    /**
     * Read when the sources finish and in the startup path of initInstallTracking; a callback set
     * later misses those notifications.
     */
    public static InstallInfoCallback installCallback;
    /**
     * Bean parsed from the Play referrer. The organic branch of the attribution listener appends
     * to its info source and adds the adjust referrer string.
     */
    public static InstallInfoBean currentInfo;
    /**
     * Bean built from a non-organic attribution; when it is non-null it takes precedence over
     * currentInfo in handleStoredInstallInfo.
     */
    public static InstallInfoBean adjustInfo;
    /**
     * In-memory copy of the stored bean, filled by getInstallInfo and saveInstallInfo.
     */
    public static InstallInfoBean installInfo;

    public static boolean referrerPending = false;

    public static class InfoKeys {

        public static final String CNL = "cnl";
        public static final String UTM_SOURCE = "utm_source";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_CONTENT = "utm_content";
        public static final String GAID = "gaid";
        public static final String CPI_COST = "cpi_cost";

        public static final String INFO_SOURCE = "info_source";
    }

    /**
     * Accumulates pairs across every parse call. A later pair with the same key overwrites the
     * value, and no entry is removed here.
     */
    public static final Map<String, String> referrerParams = new HashMap<>();


    /**
     * Both sources report later through their callbacks, and the side that finds the other already
     * finished calls restoreInstallInfo. Any exception during setup is printed, and the
     * stored-bean step at the end still runs.
     */
    @WorkerThread
    public static void initInstallTracking(final Application application, Boolean sandbox) {
        if (referrerPending) {
            return;
        }
        referrerPending = false;
        DirectionAzerbaijani.ForeverKurdish(application);
        try {
            // Response codes other than the three handled below leave the connection open and both
            // states unchanged.
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(application).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(final int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // The referrer query, parsing and state update run on the IO
                            // dispatcher through JavaKotlinUtils.run.
                            JavaKotlinUtils.INSTANCE.run(() -> {
                                ReferrerDetails response = null;
                                // A failed query leaves response null, which produces an empty
                                // bean and leaves gpReferrer unchanged.
                                try {
                                    response = referrerClient.getInstallReferrer();
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                                referrerClient.endConnection();

                                final String referrerUrl;
                                if (response != null) {
                                    // The appended pair tags the parsed bean as gp. For example,
                                    // "utm_source=x" parses to utmSource x and infoSource gp. If
                                    // the referrer already carries info_source, the appended pair
                                    // comes later in the split and overwrites it.
                                    referrerUrl = response.getInstallReferrer() + "&info_source=gp";
                                    setGpReferrer(response.getInstallReferrer());
                                } else {
                                    referrerUrl = "";
                                }

                                // currentInfo is replaced on every OK response, even by an empty
                                // bean when the query failed.
                                setCurrentInfo(parseInstallInfo(referrerUrl));
                                getCurrentInfo().setGpReferrerUrl(getGpReferrer());
                                // The same lock is taken by the attribution listener and by
                                // finishFailedReferrer, which keeps each source's check-and-set
                                // atomic with respect to the other.
                                synchronized (InstallReferrerHelper.class) {
                                    // Written first as STATE_FAILED, which has value 2 like
                                    // STATE_PENDING, because that value is what a later
                                    // attribution callback looks for.
                                    setReferrerState(STATE_FAILED);
                                    // An internal referrer restores at once without waiting for
                                    // attribution. Otherwise the restore happens here only if
                                    // attribution has already arrived, and the state becomes DONE
                                    // so that the listener skips its own restore.
                                    if (isInternalReferrer(referrerUrl) || getAttributionState() == STATE_PENDING) {
                                        setReferrerState(STATE_DONE);
                                        restoreInstallInfo(application, getInstallCallback());
                                    } else {
                                        setReferrerState(STATE_FAILED);
                                    }
                                }
                            }, kotlinx.coroutines.Dispatchers.getIO());

                            break;
                        // Both failure codes go through finishFailedReferrer, which still restores
                        // if attribution has already arrived.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            referrerClient.endConnection();
                            finishFailedReferrer(application);
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            referrerClient.endConnection();
                            finishFailedReferrer(application);
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A dropped connection counts as a finished, failed referrer, which restores now
                    // if attribution has already arrived, or else lets the attribution listener restore.
                    finishFailedReferrer(application);
                }
            });
            DirectionAzerbaijani.VoltsEncoded(application);
            String appToken = BaseConfig.INSTANCE.getToken();
            // sandbox is unboxed here, so a null value throws. The catch below then skips the
            // Adjust setup, but not the stored-bean step.
            String environment = sandbox ? "sandbox" : "production";
            AdjustConfig config = new AdjustConfig(application, appToken, environment);
            config.setSendInBackground(true);
            config.setUrlStrategy("url_strategy_china");
            config.setLogLevel(LogLevel.VERBOSE);
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    try {

                        // Marks attribution as arrived before the bean below is built; the
                        // referrer side checks only this state, not adjustInfo.
                        setAttributionState(STATE_PENDING);
                        // logMediaSource dereferences attribution, so a null attribution ends this
                        // call in the outer catch and leaves the state at PENDING.
                        logMediaSource(application, attribution);
                        // Non-organic means a non-empty network that does not contain the
                        // case-sensitive substring Organic. A network of "Organic" or "" takes the
                        // else branch.
                        if (attribution != null && !TextUtils.isEmpty(attribution.network) && !attribution.network.contains("Organic")) {
                            DirectionAzerbaijani.ZincLatin(application);
                            // Up to three converters are tried in order, each used only when the
                            // previous one returned null. gpReferrer is passed to the second
                            // converter and then stamped on whichever result is kept.
                            com.bribeza.base.installl.adapter.adjust.DeleteHockey adjustInstallInfoBean = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.FieldTennis(attribution);
                            setAdjustInfo(com.bribeza.base.installl.adapter.adjust.SonSubgroups.SonSubgroups(adjustInstallInfoBean));
                            if (getAdjustInfo() == null) {
                                setAdjustInfo(com.bribeza.base.installl.adapter.adjust.TrimmingTurkish.DiphthongHelper(application, adjustInstallInfoBean, getGpReferrer()));
                            }
                            if (getAdjustInfo() == null) {
                                setAdjustInfo(com.bribeza.base.installl.adapter.adjust.DiphthongHelper.RequestProcess(adjustInstallInfoBean));
                            }
                            getAdjustInfo().setGpReferrerUrl(getGpReferrer());
                        } else {
                            DirectionAzerbaijani.SerializedGames(application);
                            // In the organic branch nothing is built while the referrer bean does
                            // not yet exist, and adjustInfo keeps its previous value.
                            if (getCurrentInfo() != null) {
                                String fbInstallReferrer = "";
                                try {
                                    if (attribution != null) {
                                        String utmSource = TextUtils.isEmpty(attribution.network) ? "" : attribution.network;
                                        String campaign = TextUtils.isEmpty(attribution.campaign) ? "" : attribution.campaign;
                                        String campaignNameKey = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.DiphthongHelper(campaign);
                                        String campaignName = com.bribeza.base.installl.adapter.adjust.DiphthongHelper.SonSubgroups(campaign, campaignNameKey);
                                        String adGroup = TextUtils.isEmpty(attribution.adgroup) ? "" : attribution.adgroup;
                                        String creativeId = TextUtils.isEmpty(attribution.creative) ? "" : attribution.creative;
                                        String adid = TextUtils.isEmpty(attribution.adid) ? "" : attribution.adid;

                                        // The string follows the Play referrer layout, tagged with
                                        // info_source=adjust. cnl and utm_source both take the
                                        // network, and utm_content and utm_creative_id both take
                                        // the creative. Values are joined without URL encoding.
                                        fbInstallReferrer = InfoKeys.CNL + "=" + utmSource
                                                + "&" + InfoKeys.UTM_SOURCE + "=" + utmSource
                                                + "&" + InfoKeys.UTM_CAMPAIGN + "=" + campaignNameKey
                                                + "&" + InfoKeys.UTM_CAMPAIGN + "_name=" + campaignName
                                                + "&" + InfoKeys.UTM_MEDIUM + "=" + adGroup
                                                + "&utm_creative_id=" + creativeId
                                                + "&" + "adid" + "=" + adid
                                                + "&" + InfoKeys.INFO_SOURCE + "=adjust"
                                                + "&" + InfoKeys.UTM_CONTENT + "=" + creativeId
                                                + "&attribution=" + attribution.toString();
                                    }
                                    // Appends to the existing source, so gp becomes gp_adjust.
                                    // Each further organic callback appends another _adjust.
                                    getCurrentInfo().setInfoSource(getCurrentInfo().getInfoSource() + "_adjust");
                                    getCurrentInfo().setAdjustReferrer(fbInstallReferrer);
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    // This return skips the restore check below, so attribution
                                    // stays PENDING.
                                    return;
                                }
                            }
                        }

                        // Restores only when the referrer has already finished without restoring,
                        // which shows up as value 2. If the referrer reached STATE_DONE, it has
                        // already restored and this is skipped.
                        synchronized (InstallReferrerHelper.class) {
                            if (getReferrerState() == STATE_PENDING) {
                                restoreInstallInfo(application, getInstallCallback());
                                // If this step is not reached, the state stays PENDING, which lets
                                // a referrer callback that finishes later do the restore.
                                setAttributionState(STATE_COMPLETE);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
            Adjust.onCreate(config);
            // The registered callbacks forward every activity's resume and pause to Adjust.
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // With RequestProcess_3 set, only the telsavio copy is rewritten from storage. Otherwise a
        // stored bean is dispatched now, and an empty store waits for the listeners above.
        if (StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false)) {
            referrerPending = false;
            saveTelsavioInstallInfo(loadInstallInfo());
        } else {
            // With a stored bean, the callback is notified here at startup.
            // handleStoredInstallInfo may notify it again later with a newer bean, even though
            // storage keeps the first one.
            InstallInfoBean installInfoBean = loadInstallInfo();
            if (installInfoBean != null) {
                referrerPending = false;
                saveTelsavioInstallInfo(loadInstallInfo());
                dispatchInstallInfo(application, installInfoBean, installCallback);
                if (getInstallCallback() != null) {
                    getInstallCallback().onInstallInfo(isOrganicBean(installInfoBean), installInfoBean);
                }
            }
        }
    }

    /**
     * Does nothing once the referrer is DONE, so a disconnect after a restore does not restore
     * again. Otherwise it follows the OK path: restore now if attribution has arrived, or record
     * FAILED so the listener restores later.
     */
    private static void finishFailedReferrer(final Context context) {
        synchronized (InstallReferrerHelper.class) {
            if (getReferrerState() == STATE_DONE) {
                return;
            }
            if (getAttributionState() == STATE_PENDING) {
                setReferrerState(STATE_DONE);
                restoreInstallInfo(context, getInstallCallback());
            } else {
                setReferrerState(STATE_FAILED);
            }
        }
    }

    /**
     * Runs on every attribution callback, so the property follows the latest network.
     */
    public static void logMediaSource(Context context, AdjustAttribution attribution) {
        FirebaseAnalytics.getInstance(context).setUserProperty("media_source", attribution.network);
    }

    /**
     * Only resume and pause act, forwarding to Adjust for every activity in the app.
     */
    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // nothing
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // nothing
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
            // nothing
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            // nothing
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // nothing
        }
    }

    /**
     * Prefers the Adjust-derived bean over the referrer-derived one. The stored copy is written
     * only when it is absent or has no info source, so the first complete result is kept. The
     * telsavio copy and the dispatch always use the current bean.
     */
    public static void handleStoredInstallInfo(final Context context, final InstallInfoCallback installCallback) {
        // referrerPending is cleared on every entry, including the early returns below.
        referrerPending = false;
        // Once HOME_REPORT_INSTALL_CALL_SUCCESSFUL is stored true, nothing more is saved, reported
        // or dispatched.
        if (StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false)) {
            return;
        }

        // If neither source produced a bean, as when the referrer never connected and attribution
        // was organic, nothing happens.
        InstallInfoBean currentInfo = getAdjustInfo() != null ? getAdjustInfo() : getCurrentInfo();
        if (currentInfo == null) {
            return;
        }

        DirectionAzerbaijani.LevelUnderage(context);
        // A stored bean with a non-empty info source is kept. For example, a stored gp bean is not
        // replaced by a later Adjust bean.
        if (loadInstallInfo() == null || TextUtils.isEmpty(loadInstallInfo().getInfoSource())) {
            saveInstallInfo(currentInfo);
        }

        saveTelsavioInstallInfo(currentInfo);

        dispatchInstallInfo(context, currentInfo, installCallback);
        if (installCallback != null) {
            installCallback.onInstallInfo(isOrganicBean(currentInfo), currentInfo);
        }
    }

    /**
     * Updates the cache together with storage so that getInstallInfo sees the new bean without
     * reloading.
     */
    public static void saveInstallInfo(InstallInfoBean info) {
        installInfo = info;
        StorageManager.put("file_key_install_info", info, true);
    }

    /**
     * Only the campaign fields are copied, and cnl is taken from getPCnl rather than getCnl. The
     * copy is passed to storage as a Gson JSON string rather than as the bean.
     */
    public static void saveTelsavioInstallInfo(InstallInfoBean info) {
        if (info == null) {
            return;
        }
        ForTelsavioInstallInfoBean forTelsavioInfo = new ForTelsavioInstallInfoBean();
        forTelsavioInfo.setCnl(info.getPCnl());
        forTelsavioInfo.setUtmSource(info.getUtmSource());
        forTelsavioInfo.setUtmCampaign(info.getUtmCampaign());

        forTelsavioInfo.setmUtmCampaignNamem(info.getUtmCampaignName());
        forTelsavioInfo.setUtmContent(info.getUtmContent());
        forTelsavioInfo.setUtmMedium(info.getUtmMedium());

        forTelsavioInfo.setmUtmMediumName(info.getUtmMediumName());
        forTelsavioInfo.setUtmCountry(info.getUtmCountry());
        forTelsavioInfo.setUtmCreativeId(info.getUtmCreativeId());

        forTelsavioInfo.setmUtmCreativeName(info.getUtmCreativeName());
        forTelsavioInfo.setmUtmMediumSource(info.getUtmMediaSource());

        StorageManager.put("file_key_install_info_for_telsavio", new Gson().toJson(forTelsavioInfo), true);
    }

    /**
     * Uses case-sensitive substring matching, so any referrer containing "vid" is internal;
     * "utm_source=video", for example, matches. Null or empty input is not internal.
     */
    public static boolean isInternalReferrer(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return false;
        }

        boolean result = referrer.contains("vidmate") || referrer.contains("telsavio") || referrer.contains("vid") || referrer.contains("vdm");
        if (result) {
            return true;
        }

        result = referrer.contains("adjust") || referrer.contains("kochava");
        if (result) {
            return false;
        }

        return false;
    }

    public static InstallInfoBean parseInstallInfo(String referrer) {
        return buildInstallInfo(referrer);
    }

    /**
     * Splits on & and then on =, keeping only pairs with exactly one = and a non-empty key and
     * value; "a=b&c=&d=e=f&g" stores only a=b. Values are not URL-decoded. Fields are then read
     * from the shared map, so a missing key yields "" or a value left by an earlier call. An empty
     * referrer returns a bean with no fields set.
     */
    public static InstallInfoBean buildInstallInfo(String referrer) {
        InstallInfoBean info = new InstallInfoBean();
        if (!TextUtils.isEmpty(referrer)) {
            new StringBuilder().append("install referrer").append(referrer);

            if (!TextUtils.isEmpty(referrer)) {
                String[] params = referrer.split("&");
                for (String parmaPair : params) {
                    if (TextUtils.isEmpty(parmaPair)) {
                        continue;
                    }
                    String[] param = parmaPair.split("=");
                    if (param.length == 2) {
                        String key = param[0];
                        String value = param[1];
                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                            continue;
                        }
                        referrerParams.put(key, value);
                    }
                }
                info.setCnl(getReferrerParam(InfoKeys.CNL));
                info.setUtmSource(getReferrerParam(InfoKeys.UTM_SOURCE));
                info.setUtmCampaign(getReferrerParam(InfoKeys.UTM_CAMPAIGN));
                info.setUtmMedium(getReferrerParam(InfoKeys.UTM_MEDIUM));
                info.setUtmContent(getReferrerParam(InfoKeys.UTM_CONTENT));

                info.setInfoSource(getReferrerParam(InfoKeys.INFO_SOURCE));
                info.setCpiCost(getReferrerParam(InfoKeys.CPI_COST));
                info.setReferrerUrl(referrer);
            }
        }
        return info;
    }

    /**
     * Single finishing entry used by both sources; the work happens in handleStoredInstallInfo.
     */
    public static void restoreInstallInfo(final Context context, final InstallInfoCallback callback) {
        handleStoredInstallInfo(context, callback);
    }

    /**
     * Reads storage on every call and returns null when nothing is stored under
     * file_key_install_info.
     */
    public static InstallInfoBean loadInstallInfo() {
        return StorageManager.get("file_key_install_info", null, InstallInfoBean.class);
    }

    /**
     * Get referrer parameter
     *
     * @param key key
     * @return value
     */
    @NonNull
    public static String getReferrerParam(String key) {
        // Never returns null: an absent key, an empty key and an empty stored value all become "".
        String ret = "";
        if (referrerParams == null) {
            return ret;
        }
        if (TextUtils.isEmpty(key)) {
            return ret;
        }
        if (referrerParams.containsKey(key)) {
            ret = referrerParams.get(key);
        }
        if (TextUtils.isEmpty(ret)) {
            ret = "";
        }
        return ret;
    }

    /**
     * A null bean or an empty utm source counts as organic, so an empty referrer bean is reported
     * with organic true.
     */
    public static boolean isOrganicBean(InstallInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getUtmSource())) {
            return true;
        }
        String infoSource = bean.getUtmSource();
        if (isOrganicSource(infoSource)) {
            return true;
        }
        return false;
    }

    /**
     * Uses substring checks, so "Organic Search" and "google-play-store" both count as organic.
     * "not%20set" catches the encoded form, since values are never decoded.
     */
    public static boolean isOrganicSource(String utmSource) {
        return utmSource.contains("Organic") || utmSource.contains("organic")
                || utmSource.contains("not%20set") || utmSource.contains("not set")
                || utmSource.contains("Untrusted Devices")
                || utmSource.contains("google-play");
    }

    /**
     * Analytics reporting runs in every process, and the upload runs only in the main process.
     */
    public static void dispatchInstallInfo(@NonNull final Context context, InstallInfoBean bean, final InstallInfoCallback callback) {
        if (bean == null) {
            return;
        }
        reportInstallInfo(context, bean);
        if (ProcessUtils.isMainProcess()) {
            uploadInstallInfo(context, bean, callback);
        }
    }

    /**
     * Skipped once HOME_HAS_REPORT_INSTALL_INFO is stored true.
     */
    public static void reportInstallInfo(@NonNull Context context, @NonNull InstallInfoBean installInfo) {
        if (!StorageManager.getBoolean(StorageConstants.HOME_HAS_REPORT_INSTALL_INFO, false)) {
            AnalyticsLogger.logInstallInfo(context, installInfo);
            DirectionAzerbaijani.PredictedUnused(context, installInfo);
        }
    }

    /**
     * Copies the raw referrer strings and campaign fields into the request and hands it, with the
     * callback, to two DirectionAzerbaijani calls. fbInstallReferrer takes getAdjustFbReferrer,
     * not the adjust referrer built in the listener.
     */
    public static void uploadInstallInfo(@NonNull final Context context, final InstallInfoBean bean, final InstallInfoCallback callback) {
        if (bean == null) {
            return;
        }

        if (StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false)) {
            return;
        }

        InstallParamsRequest paramsRequest = new InstallParamsRequest();
        paramsRequest.mReferrer = bean.getReferrerUrl();
        paramsRequest.mGpReferrer = bean.getGpReferrerUrl();
        paramsRequest.mInfoSource = bean.getInfoSource();
        paramsRequest.mCpiCost = bean.getCpiCost();
        paramsRequest.mAdjustReferrer = bean.getAdjustReferrer();
        paramsRequest.fbInstallReferrer = bean.getAdjustFbReferrer();

        paramsRequest.setCnl(bean.getCnl());
        paramsRequest.setPCnl(bean.getPCnl());
        paramsRequest.setUtmSource(bean.getUtmSource());
        paramsRequest.setUtmCampaign(bean.getUtmCampaign());
        paramsRequest.setUtmMedium(bean.getUtmMedium());
        paramsRequest.setUtmContent(bean.getUtmContent());
        paramsRequest.setUtmCountry(bean.getUtmCountry());
        paramsRequest.setUtmCreativeId(bean.getUtmCreativeId());

        DirectionAzerbaijani.SiteSubject(context, paramsRequest, callback);
        DirectionAzerbaijani.GenreAdverb(paramsRequest, callback);
    }

    /**
     * Reuses the state constants as three outcomes. A stored source of "google-play" gives 1
     * (organic), "partner_x" gives 2, and a missing bean or empty source gives -1.
     */
    public static int getInstallSourceType() {
        InstallInfoBean installInfo = getInstallInfo();
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            return STATE_UNKNOWN;
        }
        if (isOrganicSource(installInfo.getUtmSource())) {
            return STATE_DONE;
        }
        return STATE_PENDING;
    }

    /**
     * Like the other setters here, returns its argument unchanged.
     */
    public static InstallInfoBean setAdjustInfo(InstallInfoBean info) {
        adjustInfo = info;
        return info;
    }

    public static int setReferrerState(int state) {
        referrerState = state;
        return state;
    }

    public static void setInstallCallback(InstallInfoCallback callback) {
        installCallback = callback;
    }

    public static String getGpReferrer() {
        return gpReferrer;
    }

    public static InstallInfoBean getCurrentInfo() {
        return currentInfo;
    }

    public static int getAttributionState() {
        return attributionState;
    }

    /**
     * Same result as isInternalReferrer.
     */
    public static boolean matchesInternalReferrer(String referrer) {
        return isInternalReferrer(referrer);
    }

    public static InstallInfoCallback getInstallCallback() {
        return installCallback;
    }

    public static int getReferrerState() {
        return referrerState;
    }

    public static InstallInfoBean getAdjustInfo() {
        return adjustInfo;
    }

    public static String setGpReferrer(String referrer) {
        gpReferrer = referrer;
        return referrer;
    }

    public static InstallInfoBean setCurrentInfo(InstallInfoBean info) {
        currentInfo = info;
        return info;
    }

    public static int setAttributionState(int state) {
        attributionState = state;
        return state;
    }
}
