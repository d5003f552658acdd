/*
 * Applies a language code kept in StorageManager to Android contexts, resources and activities.
 * getSavedLanguage reads the code and falls back to English. wrapContext and getSavedLocale turn
 * the code into a Locale, mapping zh-TW and zh-CN to the Taiwan and China locales.
 * restartWithLanguage saves a new code and launches the given intent in a fresh task, while
 * recreateIfChanged and syncLayoutDirection bring an already running activity in line.
 * wrapContext, recreateIfChanged and syncLayoutDirection return early unless isEnabled, which
 * returns true.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bribeza.cache.storage.StorageManager;

import java.util.Locale;

public class LocaleUtils {
	
	public static Context wrapContext(Context context) {
		if (!isEnabled()) {
			return context;
		}
		final String savedLanguage = getSavedLanguage();
		// new Locale takes the whole code as a language, so "zh-TW" would not split into language
		// and region; the two checks below replace it with the proper Chinese locales.
		Locale locale = new Locale(savedLanguage);
		if (LanguageCodes.ZH_TW.equals(savedLanguage)) {
			locale = Locale.TAIWAN;
		}
		if (LanguageCodes.ZH_CN.equals(savedLanguage)) {
			locale = Locale.CHINA;
		}
		// The resources' own Configuration object is changed in place and then handed to
		// createConfigurationContext, so the returned context carries the saved locale.
		Configuration config = context.getResources().getConfiguration();
		config.setLocale(locale);
		// Layout direction follows the new locale, so a saved "ar" or "fa" gives right-to-left
		// layouts.
		config.setLayoutDirection(config.locale);
		Locale.setDefault(locale);
		// LocaleList exists only from API 24, so older devices get just the Locale default set
		// above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			LocaleList.setDefault(new LocaleList(locale));
		}
		return context.createConfigurationContext(config);
	}
	
	public static void recreateIfChanged(final Activity activity, final String language) {
		if (!isEnabled()) {
			return;
		}
		if (!isSameLanguage(language)) {
			// new Handler() binds to the calling thread's Looper, so the caller must be on a
			// thread that has one. Posting runs recreate after the current callback returns, not
			// inside it.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					activity.recreate();
				}
			});
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void syncLayoutDirection(Activity activity) {
		if (!isEnabled()) {
			return;
		}
		// The decor view is only updated when its direction differs from the configuration's, so
		// calling this repeatedly is cheap.
		int layoutDirection = activity.getResources().getConfiguration().getLayoutDirection();
		int activityLayoutDirection = activity.getWindow().getDecorView().getLayoutDirection();
		if (layoutDirection != activityLayoutDirection) {
			activity.getWindow().getDecorView().setLayoutDirection(layoutDirection);
		}
	}
	
	public static boolean isSameLanguage(String language) {
		String savedLanguage = getSavedLanguage();
		// TextUtils.equals treats two nulls as equal. With nothing stored, the saved value is
		// "en", so passing "en" counts as the same language.
		return TextUtils.equals(language, savedLanguage);
	}
	
	public static Resources getLocalizedResources(Context context) {
		Resources resources = context.getResources();
		// A copy of the configuration gets the saved locale and is written back into the context's
		// own Resources, so the returned object is the one the context already uses, now changed.
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.locale = getSavedLocale();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}
	
	/**
	 * 根据语言获取Locale
	 */
	public static Locale getSavedLocale() {
		String language = getSavedLanguage();
		// An empty stored code falls back to the system locale rather than to English.
		if (TextUtils.isEmpty(language)) {
			return Resources.getSystem().getConfiguration().locale;
		}
		if (LanguageCodes.ZH_TW.equals(language)) {
			return Locale.TAIWAN;
		}
		if (LanguageCodes.ZH_CN.equals(language)) {
			return Locale.CHINA;
		}
		return new Locale(language);
	}
	
	public static void restartWithLanguage(Activity turnBackActivity, String language,
			Intent intent) {
		// Null or empty becomes "en" before the comparison.
		if (TextUtils.isEmpty(language)) {
			language = getDefaultLanguage();
		}
		// Nothing happens when the code matches the saved one. The save comes before startActivity
		// so that wrapContext in the restarted activities reads the new code.
		if (!isSameLanguage(language)) {
			saveLanguage(language);
			// NEW_TASK with CLEAR_TASK drops the current task and starts the intent as the root of
			// a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			turnBackActivity.startActivity(intent);
		}
	}
	
	public static boolean isEnabled() {
		return true;
	}
	
	public static String getSavedLanguage() {
		// Returns "en" when the key has never been written.
		String savedLanguage = StorageManager.getString(LanguageCodes.LANGUAGE_KEY, getDefaultLanguage());
		return savedLanguage;
	}
	
	public static void saveLanguage(String language) {
		StorageManager.putPlain(LanguageCodes.LANGUAGE_KEY, language);
	}
	
	public static String getDefaultLanguage() {
		return LanguageCodes.EN;
	}
}
