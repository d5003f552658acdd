/*
 * Sends user properties and events to Firebase Analytics and computes some of the values. Each
 * method fetches the FirebaseAnalytics instance for the context it is given. logDeviceInfo sets
 * device and app properties and then calls logFirstOpenTimeOnStart, which gets a server timestamp
 * flow inside a JavaKotlinUtils.run task on Dispatchers.IO, posts to the main handler and observes
 * the flow as LiveData. Install-info values pass through truncateValue before they are set.
 * getDaysSinceFirstOpen turns a stored first-open timestamp into a 1-based day number with the
 * help of startOfDayAfter and nextDay.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.cache.storage.StorageManager;
import com.bribeza.repository.data.response.TimeStamp;
import com.bribeza.repository.data.source.repository.YoloUrlRepository;
import com.bribeza.repository.http.util.DeviceInfo;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.util.Calendar;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public class AnalyticsLogger {
	public static final String EVENT_PLAY_STORE_INSTALL = "ud_app_play_store_install";
	public static final String PARAM_CNL = "base_params_cnl";

	public static void logDeviceInfo(Context context) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		mFirebaseAnalytics.setUserProperty("did", DeviceInfo.getDeviceId(context));
		mFirebaseAnalytics.setUserProperty("mcc", DeviceInfo
				.getMcc(context));
		mFirebaseAnalytics.setUserProperty("mnc", DeviceInfo
				.getMccMnc(context));
		mFirebaseAnalytics.setUserProperty("lang", DeviceInfo
				.getLanguage(context));
		mFirebaseAnalytics.setUserProperty("cv", AppUtils.getAppVersionName());
		mFirebaseAnalytics.setUserProperty("cv_code", String.valueOf(AppUtils.getAppVersionCode()));
		// Set to the current time on every call, not only on the first launch.
		mFirebaseAnalytics.setUserProperty("ud_first_open_time", String.valueOf(System.currentTimeMillis()));
		logFirstOpenTimeOnStart();
	}

	public static void logFirstOpenTimeOnStart() {
		// The flow is created inside the IO task, and observing is posted to the main handler
		// because LiveData.observeForever must be called on the main thread.
		JavaKotlinUtils.INSTANCE.run(new Runnable() {
			@Override
			public void run() {
				Flow<TimeStamp> flow = YoloUrlRepository.Companion
						.DeleteHockey().DeleteHockey();
				com.bribeza.base.util.MainHandler
						.getHandler().post(() -> logFirstOpenTime(flow));
			}

			private void logFirstOpenTime(
					Flow<TimeStamp> flow) {
				JavaKotlinUtils.INSTANCE.asLiveData(flow, null,
						Dispatchers.getIO()).observeForever(response ->
						{
							// A null response sets nothing; otherwise the server time is stored as
							// a decimal string.
							if (response != null) {
								FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics
										.getInstance(BaseApplication
												.DirectoriesCoder
												.DeleteHockey());
								mFirebaseAnalytics
										.setUserProperty("server_first_open_time",
												String.valueOf(response.getTime()));
							}
						}
				);
			}
		}, Dispatchers.getIO());
	}

	public static void setUserProperties(Context context) {

		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		User user = BaseAuthManager.Companion.getCurrentUser();

		// With no user or an empty uid nothing is set; otherwise the uid becomes both a user
		// property and the Firebase user id.
		if (user != null && !TextUtils.isEmpty(user.getUid())) {
			mFirebaseAnalytics.setUserProperty("uid", user.getUid());
			mFirebaseAnalytics.setUserId(user.getUid());
		}
	}

	public static void logInstallInfo(Context context, InstallInfoBean bean) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

		// A null bean sets nothing. Each value is cut by truncateValue first.
		if (bean != null) {
			mFirebaseAnalytics.setUserProperty("pcnl", truncateValue(bean.getPCnl()));
			mFirebaseAnalytics.setUserProperty("cnl", truncateValue(bean.getCnl()));
			mFirebaseAnalytics.setUserProperty("utm_source", truncateValue(bean.getUtmSource()));
			mFirebaseAnalytics.setUserProperty("utm_campaign", truncateValue(bean.getUtmCampaign()));
			mFirebaseAnalytics.setUserProperty("utm_campaign_name", truncateValue(bean.getUtmCampaignName()));
			mFirebaseAnalytics.setUserProperty("utm_content", truncateValue(bean.getUtmContent()));
			mFirebaseAnalytics.setUserProperty("utm_medium", truncateValue(bean.getUtmMedium()));
			mFirebaseAnalytics.setUserProperty("utm_medium_name", truncateValue(bean.getUtmMediumName()));
			mFirebaseAnalytics.setUserProperty("utm_creative_id", truncateValue(bean.getUtmCreativeId()));
			mFirebaseAnalytics.setUserProperty("utm_creative_name", truncateValue(bean.getUtmCreativeName()));
			mFirebaseAnalytics.setUserProperty("utm_country", truncateValue(bean.getUtmCountry()));
		}
	}

	public static void logEvent(Context context, String event, Bundle params) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

		mFirebaseAnalytics.logEvent(event, params);
	}

	/**
	 * 获取自首次打开以来的天数序号
	 */
	public static int getDaysSinceFirstOpen() {
		long firstOpenTime = StorageManager
				.getLong(com.bribeza.cache.storage.StorageConstants.HOME_FIRST_OPEN_DATE, -1L);
		// -1 means no first-open date is stored, which counts as day 1.
		if (firstOpenTime == -1) {
			return 1;
		}
		long thisTime = System.currentTimeMillis();
		// Divides the time since the midnight after the first open by a day; integer division
		// truncates toward zero. Example: first open at 10:00 and now 15:00 the same day gives
		// -5h/24h = 0, +1, so 1 is returned. Now 08:00 the next day gives 8h/24h = 0, +1 = 1, and
		// since it is not the same day the result is 2. Now 08:00 two days later gives 32h/24h =
		// 1, +1 = 2, and the result is 3.
		int dayInterval = (int) ((thisTime - startOfDayAfter(firstOpenTime)) / (86400000L)) + 1;
		boolean isSameDay = com.bribeza.base.util.TimeUtils.isSameDay(firstOpenTime, thisTime);
		if (isSameDay) {
			return dayInterval;
		} else {
			return dayInterval + 1;
		}
	}

	/**
	 * 计算value的长度可能大于firebase的长度限制35，截取前34个字符
	 */
	public static String truncateValue(String value) {
		if (TextUtils.isEmpty(value)) {
			return value;
		}
		// Only values longer than 35 characters are cut, and they are cut to 34. A 40-character
		// value becomes 34 characters, while one of exactly 35 is kept whole.
		if (value.length() > 35) {
			value = value.substring(0, 34);
		}

		return value;
	}

	public static long startOfDayAfter(long timestamp) {
		// Uses the default time zone, so "midnight" is local. Example: 10:00 on one day gives
		// 00:00:00.000 of the next day.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		nextDay(cal);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	public static Calendar nextDay(Calendar cal) {
		// Setting DAY_OF_YEAR past the year's last day relies on the Calendar's lenient default to
		// roll into January of the next year. The same Calendar is changed and returned.
		cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
		return cal;
	}

	/**
	 * 上报 campaign 来源信息
	 */
	public static void logCampaign(Context context, String source, String medium, String campaign) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

		// The one bundle is sent with both the campaign_details and the app_open events.
		Bundle bundle = new Bundle();
		bundle.putString("campaign", campaign);
		bundle.putString("medium", medium);
		bundle.putString("source", source);
		mFirebaseAnalytics.logEvent("campaign_details", bundle);

		mFirebaseAnalytics.logEvent("app_open", bundle);
	}
}
