/*
 * Supplies a DiscourageManager with a single platform kind and a native show helper.
 * getCloudListByType returns null for every type. show displays a cached native object if one
 * exists. Half a second later it asks the manager to load again, tagging the request with whether
 * a cached object was found.
 */
package com.telsavio.handler.manager;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.manager.DiscourageManager;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.telsavio.CommonTelsaVioPushPlatform;
import com.telsavio.telsavio.cloud.AdConfigNewServerManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IAdShowListener;

import java.util.List;

public class AdTelsavioNativeManager extends DiscourageManager {
    public static AdTelsavioNativeManager instance;

    public AdTelsavioNativeManager() {
        // Passes 130000 to the DiscourageManager constructor; the one platform id accepted below
        // is 130001.
        super(130000);
    }

    public static AdTelsavioNativeManager getInstance() {
        if (instance == null) {
            instance = new AdTelsavioNativeManager();
        }
        return instance;
    }

    @Override
    public AdBasePlatform platformCreator(AdCloudMeta adConfig) {
        AdBasePlatform platform = null;
        switch (adConfig.getId()) {
            // Id 130001 is the only one mapped; every other id yields null.
            case 130001:
                platform = new CommonTelsaVioPushPlatform();
                break;
            default:
                break;
        }
        if (platform == null) {
            return null;
        }
        return platformCreator(platform, adConfig);
    }

    @Override
    public List<AdCloudMeta> getCloudListByType(int adType) {

        // The config getter is called but its result is discarded, and the method returns null
        // whatever adType is.
        AdConfigNewServerManager.DeleteHockey_4.DeleteHockey().TryNotifies();
        return null;

    }

    public void show(final Context context, String from, String id, final ViewGroup container,
                     IAdShowListener listener) {

        // The cast throws ClassCastException if getAdBean returns a bean that is not an
        // INativeAdObject.
        final INativeAdObject adObject =
                (INativeAdObject) getAdBean(context, id);

        if (adObject != null) {
            adObject.showNative(context, from, id, container, listener);
        }
        // Captured before posting so the delayed task knows whether the cache was empty at show
        // time.
        final boolean isAdObjectNull = adObject == null;
        // The no-argument Handler binds to the calling thread's Looper, so show must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends "show_succeed" whenever a cached object existed, whatever showNative did
                // with it, and "no_cache" otherwise.
                loadAd(context, isAdObjectNull ? "no_cache"
                        : "show_succeed");
            }
        }, 500);
    }
}
