/*
 * Keeps a single static cache id and show listener for the rewarded ad being shown. Each
 * setShowCallback call overwrites them.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class IsRewardShowHolder {
	public static String cacheId;
	public static IAdVideoShowListener showListener;

	public static void setShowCallback(
			@NonNull Activity activity, String cacheId, String adUnitId, IAdVideoShowListener listener) {
		// With an empty unit id, both fields keep their previous values.
		if (TextUtils.isEmpty(adUnitId)) return;
		IsRewardShowHolder.cacheId = cacheId;
		try {
			// With a finishing activity, cacheId is still updated but the previous listener is
			// kept.
			if (!activity.isFinishing()) {
				showListener = listener;
			}
		} catch (Exception e) {
			e.printStackTrace();
			showListener = null;
		}
	}

}
