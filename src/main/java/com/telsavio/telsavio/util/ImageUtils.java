package com.telsavio.telsavio.util;

import android.content.Context;

/**
 * EntersPromise (the SDK's Glide helper) under the name its house-ad selector writes.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void preloadImage(Context context, String imageUrl, boolean diskCache) {
        EntersPromise.LateSafety(context, imageUrl, diskCache);
    }
}
