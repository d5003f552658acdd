/*
 * Holds the language codes that the locale handling compares against, and the storage key under
 * which the chosen code is saved.
 */
package com.bribeza.base.localization;

public class LanguageCodes {
	
	public static final String SETTING_PREFIX = "sp_key_setting_";
	public static final String EN = "en";
	public static final String ES = "es";
	public static final String IN = "in";
	public static final String PT = "pt";
	public static final String FR = "fr";
	public static final String HI = "hi";
	public static final String AR = "ar";
	public static final String FA = "fa";
	public static final String RU = "ru";
	public static final String TH = "th";
	public static final String ZH_CN = "zh-CN";
	public static final String ZH_TW = "zh-TW";
	/**
	 * Builds "sp_key_setting_save_language" from the setting prefix; LocaleUtils reads and writes
	 * the saved code under this key.
	 */
	public static final String LANGUAGE_KEY = SETTING_PREFIX + "save_language";
}
