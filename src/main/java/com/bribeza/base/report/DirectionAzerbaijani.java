/*
 * Reports app-open, 24-hour retention, install and install-request events through AnalyticsLogger,
 * and runs two install calls whose results update stored flags and the saved install info. Both
 * calls follow one path: a public entry copies an InstallParamsRequest into a repository request,
 * builds a flow inside an IO task, posts to the main handler, observes the flow as LiveData and
 * routes responses and errors to static handlers. The in-memory flags installRequested and
 * installInProgress keep a second call from starting while one is pending. The stored success
 * flags stop a call from starting again once it has got a response.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.installl.bean.InstallCallResponse;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.cache.storage.StorageConstants;
import com.bribeza.cache.storage.StorageManager;
import com.bribeza.log.YoloLog;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import kotlinx.coroutines.Dispatchers;

public class DirectionAzerbaijani {

	public static final String LOG_TAG = "AppReportUtils";
	/**
	 * Set by SiteSubject and cleared by onInstallResponse or onInstallRequestError.
	 */
	public static boolean installRequested;
	/**
	 * Set by GenreAdverb and cleared by onInstallResponseNoCallback or onObserveError.
	 */
	public static boolean installInProgress;
	public static final String EVENT_APP_OPEN = "ud_app_open";
	public static final String EVENT_RETENTION_24H = "ud_24h_retention";
	public static final String EVENT_INSTALL_REQUEST = "ud_install_request_install_url";
	public static final String EVENT_PLAY_STORE_INSTALL = "ud_app_play_store_install";

	public static class OpenKeys {
		public static final String DAY_INDEX = "ud_open_day_index";
		public static final String USER_CNL = "ud_open_user_cnl";
	}

	public static void reportRetention24h(Context context) {
		// Once the event has been logged, the stored flag makes every later call return here.
		boolean isReport = StorageManager.getBoolean(StorageConstants.HOME_DID_REPORT_24H_RETENTION, false);
		if (isReport) {
			return;
		}

		// The first call with no stored timestamp only records the current time. A later call at
		// least 24 hours after that logs the event once. Example: a time stored at noon lets a
		// call at noon the next day or later log the event.
		long firstInstallTime = StorageManager.getLong(StorageConstants.HOME_FIRST_OPEN_TS, 0L);
		if (firstInstallTime == 0) {
			StorageManager.putPlain(StorageConstants.HOME_FIRST_OPEN_TS, System.currentTimeMillis());
		} else {
			if (System.currentTimeMillis() - firstInstallTime >= 24 * 60 * 60 * 1000L) {
				AnalyticsLogger.logEvent(context, EVENT_RETENTION_24H, new Bundle());
				StorageManager.putPlain(StorageConstants.HOME_DID_REPORT_24H_RETENTION, Boolean.TRUE);
			}
		}
	}

	public static void reportAppOpen(@NonNull Context context, int dayIndex) {
		YoloLog.logDebug(LOG_TAG, "open");
		Bundle bundle = new Bundle();
		bundle.putInt(OpenKeys.DAY_INDEX, dayIndex);

		InstallInfoBean bean = com.bribeza.base.installl.InstallReferrerHelper.getInstallInfo();
		// Without saved install info, the event carries only the day index.
		if (bean != null) {
			bundle.putString(OpenKeys.USER_CNL, bean.getCnl());
		}

		AnalyticsLogger.logEvent(context, EVENT_APP_OPEN, bundle);
	}

	/**
	 * Marks install info as reported before logging anything. bean must be non-null, since its
	 * getters are called without a check. source, medium and campaign are truncated once and
	 * reused for both the campaign events and the install bundle.
	 */
	public static void PredictedUnused(@NonNull Context context, InstallInfoBean bean) {
		StorageManager.putPlain(StorageConstants.HOME_HAS_REPORT_INSTALL_INFO, Boolean.TRUE);
		Bundle bundle = new Bundle();
		final String source = truncateParam(bean.getUtmSource());
		final String medium = truncateParam(bean.getUtmMedium());
		final String campaign = truncateParam(bean.getUtmCampaign());
		bundle.putString(UtmKeys.UTM_SOURCE, source);
		bundle.putString(UtmKeys.CNL, truncateParam(bean.getCnl()));
		bundle.putString(UtmKeys.UTM_MEDIUM, medium);
		bundle.putString(UtmKeys.UTM_CAMPAIGN, campaign);
		bundle.putString(UtmKeys.UTM_CONTENT, truncateParam(bean.getUtmContent()));
		bundle.putString(UtmKeys.UTM_INFO_SOURCE, truncateParam(bean.getInfoSource()));
		bundle.putString(UtmKeys.UTM_CREATIVE_ID, truncateParam(bean.getUtmCreativeId()));
		bundle.putString(UtmKeys.UTM_COUNTRY, truncateParam(bean.getUtmCountry()));
		AnalyticsLogger.logCampaign(context, source, medium, campaign);
		AnalyticsLogger.logEvent(context, EVENT_PLAY_STORE_INSTALL, bundle);
	}

	public static void reportError(Context context, String url, String response) {
		Bundle bundle = new Bundle();
		bundle.putString("url", truncateParam(url));
		bundle.putString("response", truncateParam(response));
	}

	public static void reportErrorWithStack(Context context, String url, String response, String error, StackTraceElement[] stackTrace) {
		Bundle bundle = new Bundle();
		bundle.putString("url", truncateParam(url));
		bundle.putString("response", truncateParam(response));
		bundle.putString("error", truncateParam(error));
		// With no stack trace the bundle keeps only url, response and error.
		if (stackTrace == null || stackTrace.length == 0) {
			return;
		}
		// Keeps only the top frame of the trace.
		bundle.putString("error_stack_trace", stackTrace[0].toString());
	}

	public static String truncateParam(String param) {
		if (TextUtils.isEmpty(param)) {
			return param;
		}
		// Only params longer than 100 characters are cut, and they are cut to 98. A param of
		// exactly 100 is kept, and null or empty is returned as given.
		if (param.length() > 100) {
			param = param.substring(0, 98);
		}
		return param;
	}

	public static class UtmKeys {
		public static final String CNL = "ud_cnl";
		public static final String UTM_SOURCE = "ud_utm_source";
		public static final String UTM_MEDIUM = "ud_utm_medium";
		public static final String UTM_CAMPAIGN = "ud_utm_campaign";
		public static final String UTM_CONTENT = "ud_utm_content";
		public static final String UTM_INFO_SOURCE = "ud_utm_info_source";
		public static final String UTM_CREATIVE_ID = "ud_utm_creative_id";
		public static final String UTM_COUNTRY = "ud_utm_country";
	}

	public static void onInstallResponse(final com.bribeza.base.installl.InstallInfoCallback process,
			InstallCallResponse response) {
		// A null response leaves the stored flag and the install info unchanged and skips the
		// callback.
		if (response != null) {
			StorageManager.putPlain(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, Boolean.TRUE);
			InstallInfoBean bean = com.bribeza.base.installl.InstallReferrerHelper.getInstallInfo();
			if (bean != null) {
				// The server's cnl replaces the saved one only when it is non-empty, and the bean
				// is then saved again.
				if (!TextUtils.isEmpty(response.getCnl())) {
					bean.setCnl(response.getCnl());
					com.bribeza.base.installl.InstallReferrerHelper.saveInstallInfo(bean);
				}
			}

			if (process != null) {
				process.onComplete();
			}
		}
		// Cleared whether or not a response arrived, so startInstallRequest can run again.
		installRequested = false;
	}

	/**
	 * Handles GenreAdverb's call the same way but uses its own stored flag and has no callback.
	 * installInProgress is cleared even when the response is null.
	 */
	public static void onInstallResponseNoCallback(InstallCallResponse response) {
		if (response != null) {
			StorageManager.putPlain(StorageConstants.HOME_REPORT_INSTALL_INFO_SUCCESSFUL, Boolean.TRUE);
			InstallInfoBean bean = com.bribeza.base.installl.InstallReferrerHelper.getInstallInfo();
			if (bean != null) {
				if (!TextUtils.isEmpty(response.getCnl())) {
					bean.setCnl(response.getCnl());
					com.bribeza.base.installl.InstallReferrerHelper.saveInstallInfo(bean);
				}
			}
		}
		installInProgress = false;
	}

	public static void onInstallRequestError(Throwable e) {
		// Clearing the flag and storing false lets a later SiteSubject call send the request
		// again.
		DirectionAzerbaijani.installRequested = false;
		StorageManager.putPlain(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, Boolean.FALSE);
	}

	public static void onObserveError(Throwable e) {
		// Clearing the flag and storing false lets a later GenreAdverb call send the request
		// again.
		installInProgress = false;
		StorageManager.putPlain(StorageConstants.HOME_REPORT_INSTALL_INFO_SUCCESSFUL, Boolean.FALSE);
	}

	public static void ForeverKurdish(@NonNull Context context) {
		// This and the next four methods log the install-request event only on the first launch.
		// They differ only in their action and platform pairs: 1/all here, then 2/all, 1/adjust,
		// 2/adjust and 3/adjust.
		if (!com.bribeza.base.installl.InstallVersionTracker.isFirstLaunch()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("action", 1);
		bundle.putString("platform", "all");
		AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST, bundle);
	}

	public static void LevelUnderage(@NonNull Context context) {
		if (!com.bribeza.base.installl.InstallVersionTracker.isFirstLaunch()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("action", 2);
		bundle.putString("platform", "all");
		AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST, bundle);
	}

	public static void VoltsEncoded(@NonNull Context context) {
		if (!com.bribeza.base.installl.InstallVersionTracker.isFirstLaunch()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("action", 1);
		bundle.putString("platform", "adjust");
		AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST, bundle);
	}

	public static void ZincLatin(@NonNull Context context) {
		if (!com.bribeza.base.installl.InstallVersionTracker.isFirstLaunch()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("action", 2);
		bundle.putString("platform", "adjust");
		AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST, bundle);
	}

	public static void SerializedGames(@NonNull Context context) {
		if (!com.bribeza.base.installl.InstallVersionTracker.isFirstLaunch()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("action", 3);
		bundle.putString("platform", "adjust");
		AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST, bundle);
	}

	public static void SiteSubject(@NonNull final Context context,
			final InstallParamsRequest params, final com.bribeza.base.installl.InstallInfoCallback process) {
		// Returns while a call is pending or after one has got a response. The flag is set before
		// the null checks, so a null context or params leaves installRequested true and later
		// calls return early too.
		boolean isRequest = StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false);
		if (installRequested || isRequest) {
			return;
		}
		installRequested = true;
		if (context == null || params == null) {
			return;
		}

		// Copies the referrer fields one by one: mAdjustReferrer goes to adReferrer and
		// mAfReferrer goes to afReferrer. context is not used after this point.
		final com.bribeza.repository.data.request.DeleteHockey request = new com.bribeza.repository.data.request.DeleteHockey();
		request.referrer = params.mReferrer;
		request.gpReferrer = params.mGpReferrer;
		request.adReferrer = params.mAdjustReferrer;
		request.afReferrer = params.mAfReferrer;
		request.infoSource = params.mInfoSource;
		request.cpiCost = params.mCpiCost;
		request.fbInstallReferrer = params.fbInstallReferrer;

		JavaKotlinUtils.INSTANCE.run(new Runnable() {
			@Override
			public void run() {
				postInstallRequest(request, process);
			}
		}, Dispatchers.getIO());
	}

	public static void postInstallRequest(com.bribeza.repository.data.request.DeleteHockey request,
			com.bribeza.base.installl.InstallInfoCallback process) {
		// The flow is built on the IO task, and observing is posted to the main handler because
		// observeForever must be called on the main thread.
		kotlinx.coroutines.flow.Flow<InstallCallResponse> coroutinesFlow = com.bribeza.repository.data.source.repository.YoloRepository.Companion
				.DeleteHockey().TrimmingTurkish(request);
		com.bribeza.base.util.MainHandler.getHandler().post(() -> observeInstallRequest(coroutinesFlow, process));
	}

	public static void observeInstallRequest(kotlinx.coroutines.flow.Flow<InstallCallResponse> flow,
			com.bribeza.base.installl.InstallInfoCallback process) {
		// Errors go to onInstallRequestError, which clears installRequested, and each non-error
		// emission, including null, goes to onInstallResponse.
		JavaKotlinUtils.INSTANCE
				.asLiveData(flow, e -> onInstallRequestError(e), Dispatchers.getIO())
				.observeForever(response -> DirectionAzerbaijani.onInstallResponse(process, response));
	}

	public static void GenreAdverb(InstallParamsRequest request,
			final com.bribeza.base.installl.InstallInfoCallback process) {
		boolean isRequest = StorageManager.getBoolean(StorageConstants.HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false);
		// Uses the same guard pattern as SiteSubject, but with installInProgress and the
		// install-info success flag. Setting the flag before the null check means a null request
		// leaves it true.
		if (installInProgress || isRequest) {
			return;
		}
		installInProgress = true;
		if (request == null) {
			return;
		}

		// Makes the same field copy as SiteSubject, but the request goes to YoloCommonRepository
		// instead of YoloRepository.
		final com.bribeza.repository.data.request.DeleteHockey deleteHockeyRequest = new com.bribeza.repository.data.request.DeleteHockey();
		deleteHockeyRequest.referrer = request.mReferrer;
		deleteHockeyRequest.gpReferrer = request.mGpReferrer;
		deleteHockeyRequest.adReferrer = request.mAdjustReferrer;
		deleteHockeyRequest.afReferrer = request.mAfReferrer;
		deleteHockeyRequest.infoSource = request.mInfoSource;
		deleteHockeyRequest.cpiCost = request.mCpiCost;
		deleteHockeyRequest.fbInstallReferrer = request.fbInstallReferrer;

		JavaKotlinUtils.INSTANCE.run(new Runnable() {
			@Override
			public void run() {
				requestInstallData(deleteHockeyRequest);
			}
		}, Dispatchers.getIO());
	}

	public static void requestInstallData(com.bribeza.repository.data.request.DeleteHockey request) {
		kotlinx.coroutines.flow.Flow<InstallCallResponse> coroutinesFlow = com.bribeza.repository.data.source.repository.YoloCommonRepository.Companion
				.DeleteHockey().DeleteHockey(request);
		// Observing is posted to the main handler for the same main-thread reason as in
		// postInstallRequest.
		com.bribeza.base.util.MainHandler.getHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						subscribeRequest(coroutinesFlow);
					}
				});
	}

	public static void subscribeRequest(kotlinx.coroutines.flow.Flow<InstallCallResponse> flow) {
		// Errors go to onObserveError and each response to onInstallResponseNoCallback; both clear
		// installInProgress.
		JavaKotlinUtils.INSTANCE
				.asLiveData(flow, e -> onObserveError(e), Dispatchers.getIO())
				.observeForever(response -> onInstallResponseNoCallback(response));
	}

}
