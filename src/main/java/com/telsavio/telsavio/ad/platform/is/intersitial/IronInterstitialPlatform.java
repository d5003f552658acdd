/*
 * Interstitial platform that starts a load only for an Activity context. doLoad creates a random
 * request id, publishes it as InterstitialShowParams.cacheId and hands the call to its LoaderTask.
 * The task keeps a weak reference to the activity, the listener and the cache id. It then
 * registers this platform's unit id with InterstitialCache along with the loader field, which the
 * cache runs later in resolveAll.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.platform.AdBasePlatform;
import com.telsavio.telsavio.ad.platform.is.PlatformLoader;
import com.telsavio.telsavio.listener.IAdLoadListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class IronInterstitialPlatform extends AdBasePlatform {
    public PlatformLoader loader = new PlatformLoader() {
        @Override
        public void load(@NonNull Context context,
                         IAdObject mAdCache,
                         String mAdCacheId,
                         IAdLoadListener mAdLoadListener,
                         String adUnitId) {
        }
    };
    public LoaderTask adLoader = new LoaderTask();
    public boolean loaded;
    public String requestId;

    public IronInterstitialPlatform() {
    }

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void doLoad(
            Context context,
            IAdLoadListener mAdLoadListener,
            String mAdCacheId
    ) {
        // A context that is not an Activity returns without creating a request id or starting a
        // load.
        if (context instanceof Activity) {
            // Each call makes a new UUID, so every load overwrites the shared cacheId with a fresh
            // value.
            requestId = UUID.randomUUID().toString();
            InterstitialShowParams.cacheId = requestId;

            adLoader.load(((Activity) context),
                    mAdCacheId, getAdUnitId(), mAdLoadListener);
        } else {
            return;
        }
    }

    /**
     * As an inner class, it reads the enclosing platform's unit id and loader.
     */
    public class LoaderTask {
        public WeakReference<Activity> activityRef;
        public IAdLoadListener listener;
        public String cacheId;

        public final void load(
                @NonNull Activity activity,
                String mAdCacheId,
                String adUnitId, @NonNull IAdLoadListener listener
        ) {
            // An empty unit id stops before any state is stored, so the previous activity,
            // listener and cache id remain.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            // A weak reference, so holding the task does not keep the activity from being garbage
            // collected.
            activityRef = new WeakReference<>(activity);
            this.listener = listener;
            this.cacheId = mAdCacheId;
            InterstitialCache.load(getAdUnitId(), loader);
        }
    }
}
