package com.telsavio.telsavio.ad.platform.is;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.is.reward.IsRewardShowHolder;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * Shows IronSource rewarded videos. The IronSource SDK is not part of this build, so no video is
 * ever there to show: the show waiting in IsRewardShowHolder is told it failed.
 */
public class IsAdManager {

    public static final int ERROR_NO_ADS_TO_SHOW = 509;

    public static void showRewardedVideo(Context context) {
        IAdVideoShowListener listener = IsRewardShowHolder.showListener;
        IsRewardShowHolder.showListener = null;
        if (listener != null) {
            listener.onShowFailed(IsRewardShowHolder.cacheId, "ironsource", "", ERROR_NO_ADS_TO_SHOW,
                    "No rewarded video to show");
        }
    }
}
