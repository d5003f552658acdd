/*
 * Holds no state and adds no logic. Each argument, including a null listener or URL, reaches
 * GlideUtils unchanged, so checks, threading and failure handling are whatever those methods do.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

/**
 * GlideUtils under the names the SDK's views write; each member forwards to the one named beside
 * it.
 */
public final class EntersPromise {

    /**
     * Private and empty, so the class cannot be instantiated and only the static forwarders are
     * used.
     */
    private EntersPromise() {
    }

    /** loadAndShow */
    public static void GenreAdverb(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable,
                                   RequestListener listener) {
        GlideUtils.loadAndShow(context, targetView, imageUrl, placeHolderDrawable, listener);
    }

    /** loadProcessedDefault */
    public static void ZincLatin(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable) {
        GlideUtils.loadProcessedDefault(context, targetView, imageUrl, placeHolderDrawable);
    }

    /** loadProcessed */
    public static void VoltsEncoded(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable,
                                    boolean canTransform, boolean canResize, boolean centerCrop, boolean centerInside) {
        // The four flags are passed by position in the same order. Since all are boolean,
        // reordering them on either side would swap the crop and resize options without a compile
        // error.
        GlideUtils.loadProcessed(context, targetView, imageUrl, placeHolderDrawable, canTransform, canResize,
                centerCrop, centerInside);
    }

    /** GlideUtils.LateSafety (preload) */
    public static void LateSafety(Context context, String imageUrl, boolean diskCache) {
        GlideUtils.LateSafety(context, imageUrl, diskCache);
    }
}
