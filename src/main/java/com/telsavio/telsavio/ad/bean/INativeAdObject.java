/*
 * Native-ad base class that builds the click listener for an ad view and keeps it attached across
 * calls through a view tag. It registers that listener with DiphthongHelper by unit id and cache
 * id. It also follows the hosting lifecycle: pause and resume toggle mPaused, which suppresses
 * click reports, and destroy destroys the NativeAd and removes the registration. A window-attach
 * listener removes the registration on detach and registers it again on attach. setItem destroys
 * any previous NativeAd before replacing it.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

/**
 * Base class of Native Ad Objects
 */
public abstract class INativeAdObject<T> extends IAdObject<IAdShowListener, T> {

    public boolean mPaused; // Set while the lifecycle owner is paused; clicks are not reported

    private AdListener mAttachedListener; // Last click listener this ad object built

    public abstract void showNative(@NonNull final Context context,
            final String scene,
            final String platform,
            final ViewGroup containerView,
            @LayoutRes final int resId,
            final IAdShowListener showListener);

    public abstract void showNative(@NonNull final Context context,
            final String scene,
            final String platform,
            final ViewGroup containerView,
            final IAdShowListener showListener);

    public void showFullNative(@NonNull final Context context,
            final String scene,
            final String platform,
            final ViewGroup containerView,
            @LayoutRes final int resId,
            final IAdShowListener showListener) {
        // Do Nothing
    }

    @Override
    @CallSuper
    public void setItem(T item) {
        // The old item is destroyed before the field changes, so replacing an ad does not leave
        // the previous NativeAd alive.
        if (mItem instanceof NativeAd) {
            ((NativeAd) mItem).destroy();
        }
        super.setItem(item);
    }

    /**
     * Set Ad AdListener.
     */
    public void updateAdListener(final View rootView,
            final View cv,
            final String adPos,
            final IAdShowListener showListener) {
        Context context = rootView.getContext();
        // The click listener captures the application context for reporting, not the view's
        // context.
        final Context appContext = context.getApplicationContext();

        // A listener this ad object already stored in cv's tag is reused, so calling this again for
        // the same view does not build a second listener.
        Object object = cv.getTag(com.telsavio.telsavio.SonSubgroups.EntersPromise.native_ad_listener);
        final AdListener attachedListener;
        // A listener is reused only when it is the one this object built last; a listener left in
        // the tag by another ad object causes a new one to be built.
        if (object instanceof AdListener && object == mAttachedListener) {
            attachedListener = (AdListener) object;
        } else {
            // The cache id is captured when the listener is built, so later setAdCacheId calls do
            // not change the key used for the click start time.
            final String adUnitKey = getAdCacheId();
            attachedListener = new WeakViewAdListener(cv) {
                // All four checks must hold; a null view, including one the weak reference has
                // already released, counts as not visible.
                public boolean isViewVisible(View v) {
                    if (v == null) {
                        return false;
                    }
                    Rect rect = new Rect();
                    boolean isShow = v.isShown();
                    boolean isFocus = v.hasWindowFocus();
                    boolean isWindowShow = v.getWindowVisibility() == View.VISIBLE;
                    boolean globalVisibleRect = v.getGlobalVisibleRect(rect);
                    return isShow && isFocus && isWindowShow && globalVisibleRect;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Ignore clicks while the ad view is not visible or the owner is paused
                    if (!isViewVisible(getView()) || INativeAdObject.isPaused(INativeAdObject.this)) {
                        return;
                    }

                    // If no start time is found, the current time is the default, so the duration
                    // comes out near 0.
                    final long startTime = TryNotifies.DirectionAzerbaijani(
                            com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(adUnitKey),
                            System.currentTimeMillis());
                    long duration = System.currentTimeMillis();
                    // For example, a start time of 1,000 and a click at 6,000 gives a duration of
                    // 5,000 ms; a non-positive start time leaves the raw current time as the
                    // duration.
                    if (startTime > 0) {
                        duration -= startTime;
                    }
                    // Report Click Event
                    com.telsavio.telsavio.ad.report.DeleteHockey.FieldTennis("admob",
                            appContext,
                            platformType,
                            adUnitId,
                            mAdCacheId,
                            com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAdObject.currentAdCacheId,
                            -1L,
                            adPos,
                            getGroupBundleName(),
                            duration,
                            getAdReqScene());
                    // The listener is notified only after the visibility and pause checks pass and
                    // the click has been reported.
                    showListener.onClick(mAdCacheId, platformType, adUnitId);
                }
            };
            // Storing the listener lets the identity check above recognise it on the next call for
            // the same view.
            mAttachedListener = attachedListener;
        }
        // The tag is written on every call, whether the listener was reused or newly built.
        cv.setTag(com.telsavio.telsavio.SonSubgroups.EntersPromise.native_ad_listener, attachedListener);

        // Registration happens on every call, before any lifecycle or window listener is added.
        com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.DeleteHockey(adUnitId, mAdCacheId,
                attachedListener);

        // Lifecycle handling applies only when the root view's context is a LifecycleOwner; an
        // observer is added on each call, including when the listener is reused.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (mItem instanceof NativeAd) {
                        ((NativeAd) mItem).destroy();
                    }
                    // Remove Native AdView map reference
                    com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.ExactProlog(adUnitId,
                            mAdCacheId);
                }

                @Override
                public void onCreate(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    // While paused, onAdClicked returns before reporting or notifying.
                    INativeAdObject.setPaused(INativeAdObject.this, true);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    INativeAdObject.setPaused(INativeAdObject.this, false);
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                }
            });
        }

        // The attach listener is added only when a new click listener was built, so repeated calls
        // for the same view do not stack attach listeners.
        if (object != attachedListener) {
            cv.getViewTreeObserver().addOnWindowAttachListener(
                    new ViewTreeObserver.OnWindowAttachListener() {
                        @Override
                        public void onWindowAttached() {
                            // Re-add Native AdView map reference when AdView attached to the window
                            com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.ExactProlog(adUnitId,
                                    mAdCacheId);
                            // The old registration is removed first, so the entry after
                            // reattaching holds the current listener.
                            com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.DeleteHockey(adUnitId,
                                    mAdCacheId, attachedListener);
                        }

                        @Override
                        public void onWindowDetached() {
                            // Remove Native AdView map reference when AdView detached from the window
                            com.telsavio.telsavio.ad.platform.admob.nativead.DiphthongHelper.ExactProlog(adUnitId,
                                    mAdCacheId);
                        }
                    });
        }
    }

    /**
     * Returns the value it was given, which lets callers use it in an expression.
     */
    public static boolean setPaused(INativeAdObject adObject, boolean paused) {
        adObject.mPaused = paused;
        return paused;
    }

    public static boolean isPaused(INativeAdObject adObject) {
        return adObject.mPaused;
    }

    public T getItem() {
        return mItem;
    }
}
