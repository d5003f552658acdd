/*
 * Shared constants for the telsavio push platform: one key, numeric values and name suffixes.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioConstants {

    /**
     * This is the only field here that is not final, so any code can reassign it.
     */
    public static String PUSH_BEAN_KEY = "key_push_bean";

    public static final double SMALL_RATIO = 0.01;
    public static final int TEN_THOUSAND = 10000;
    public static final double DOUBLE_TWO = 2.0;

    /**
     * In the push selector, NUM_ONE_A and NUM_ONE_B are the last two arguments to every canShow
     * call.
     */
    public static final int NUM_ONE_A = 1;
    public static final int NUM_ONE_B = 1;
    public static final int NUM_TWO_A = 2;
    public static final int NUM_TWO_B = 2;
    public static final int NUM_THREE_A = 3;
    public static final int NUM_THREE_B = 3;
    public static final int NUM_FOUR = 4;

    /**
     * These suffixes are plain strings; the way they are joined to other text is not fixed here.
     */
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    public static final String SHOW_COUNT_SUFFIX = "_show_count";

    public static final String CLICK_COUNT_SUFFIX = "_click_count";

    public static final String OBSERVE_INSTALL_SUFFIX = "observe_package_install_subfix";

    public static final String SPLASH_SUFFIX = "_splash";

    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final String NATIVE_SUFFIX = "_native";

}
