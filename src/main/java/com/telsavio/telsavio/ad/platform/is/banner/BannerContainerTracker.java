/*
 * Keeps a map from banner container views to their config, so a container is registered only once
 * while it is attached. prepare registers a container only if the map lacks it, then runs the
 * one-time initializer with the application context. register creates the map on first use and
 * attaches a listener that drops the container from the map when it leaves the window, so a later
 * prepare registers it again.
 */
package com.telsavio.telsavio.ad.platform.is.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.is.AdInitializer;

import java.util.HashMap;
import java.util.Map;

public class BannerContainerTracker {

    public boolean ready;
    public Map<ViewGroup, Object> attachedViews;

    public void prepare(
            @NonNull final Activity activity,
            @NonNull final ViewGroup bannerContainer,
            Object config
    ) {
        if (bannerContainer == null) {
            return;
        }

        // The map is created lazily in register, so a null map means no container has been seen
        // yet.
        boolean newContainer = attachedViews == null || !attachedViews.containsKey(bannerContainer);

        if (newContainer) {
            register(activity, bannerContainer, config);
        }

        AdInitializer.init(activity.getApplicationContext());
    }

    public void register(
            @NonNull final Activity activity,
            @NonNull final ViewGroup bannerContainer,
            Object config
    ) {
        if (bannerContainer == null) {
            return;
        }
        if (attachedViews == null) {
            attachedViews = new HashMap<>();
        }
        // Any earlier entry is removed before the fresh config is stored below.
        if (attachedViews.containsKey(bannerContainer)) {
            attachedViews.remove(bannerContainer);
        }

        // Forget the container once it leaves the window
        bannerContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The map is non-null here because register creates it before adding the listener.
                // The key removed is the captured container, not the view argument.
                attachedViews.remove(bannerContainer);
            }
        });
        attachedViews.put(bannerContainer, config);
    }
}
