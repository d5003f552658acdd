/*
 * Loads rewarded ads for the is platform by registering an entry in IsRewardCache rather than
 * sending a request itself. doLoad needs an Activity, sets a fresh requestId, and passes the
 * context, cache id, unit id and listener to the inner IronRewardLoader. The loader keeps those
 * values and stores noOpLoader in the cache under this platform's unit id.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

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

public class IronRewardPlatform extends AdBasePlatform {

    public IronRewardLoader loader = new IronRewardLoader();

    public PlatformLoader noOpLoader = new PlatformLoader() {
        @Override
        public void load(@NonNull Context context, IAdObject adObject, String cacheId, IAdLoadListener loadListener, String adUnitId) {
        }
    };

    /**
     * Nothing in this class reads or writes this flag.
     */
    public boolean loaded = false;
    public String requestId;

    @Override
    public String getAdPlatformType() {
        return adPlatformType;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void doLoad(Context context, IAdLoadListener listener, String cacheId) {

        if (!(context instanceof Activity)){
            return;
        }
        // A new random UUID is set on every Activity load. It is replaced even when loadAd later
        // returns early on an empty unit id.
        requestId = UUID.randomUUID().toString();
        loader.loadAd((Activity)context, cacheId, getAdUnitId(), listener);
    }

    public class IronRewardLoader {

        public String cacheId;
        public IAdLoadListener listener;
        /**
         * A weak reference, so keeping this loader does not keep the Activity alive.
         */
        public WeakReference<Activity> activityRef;



        public final void loadAd(@NonNull Activity activity,String cacheId, String adUnitId, @NonNull IAdLoadListener listener) {
            // An empty unit id returns before anything is stored, and the listener is not called.
            if (TextUtils.isEmpty(adUnitId)) return;
            activityRef = new WeakReference<>(activity);
            this.listener = listener;
            this.cacheId = cacheId;
            // The key is getAdUnitId() rather than the adUnitId parameter; from doLoad they are
            // the same value. cacheAd marks the unit as loading and not ready.
            IsRewardCache.cacheAd(getAdUnitId(), noOpLoader);
        }

    }
}
