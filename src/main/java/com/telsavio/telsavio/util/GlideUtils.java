/*
 * Static wrappers over Glide that show images from URLs, files, Uris and bitmaps in ImageViews,
 * optionally with a placeholder that also serves as the error image. Bitmaps are turned into bytes
 * or drawables through ImageUtils, and the Bitmap-placeholder overloads convert their placeholder
 * and delegate to the Drawable versions. Other helpers set up a GlideBuilder disk cache, pause or
 * resume requests, lower the memory category, preload into the cache, and load through
 * RequestProcess, a transformation configured by four flags.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideUtils {

    /**
     * initDiskCacheSetter must run before either disk-cache setter, or they dereference a null
     * builder.
     */
    public static GlideBuilder diskCacheSetter;

    public static void initDiskCacheSetter() {
        // Each call replaces the builder, discarding any disk cache configured earlier.
        GlideUtils.diskCacheSetter = new GlideBuilder();
    }

    public static void setInternalDiskCache(String diskCacheName, int maxSize, Context context) {
        // maxSize goes to Glide's factory as the cache size in bytes, and diskCacheName is the
        // folder name inside the app's internal cache directory.
        diskCacheSetter.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheName, maxSize));
    }

    public static void setExternalDiskCache(String diskCacheFolderPath, int maxSize, Context context) {
        // The factory prefers external cache storage and uses internal cache storage when external
        // storage is unavailable.
        diskCacheSetter.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, diskCacheFolderPath, maxSize));
    }

    public static void setPlaceholderDrawable(Context context, ImageView imageView, Drawable placeHolderDrawable) {
        // Sets the drawable directly without involving Glide.
        imageView.setImageDrawable(placeHolderDrawable);
    }

    public static void loadUrlWithBitmap(Context context, ImageView imageView, String imageUrl,
                                         Bitmap placeHolderBitmap) {
        Drawable placeHolderDrawable = ImageUtils.bitmap2Drawable(placeHolderBitmap);
        loadUrlIfValid(context, imageView, imageUrl, placeHolderDrawable);
    }

    public static void loadUrlIfValid(Context context, ImageView imageView, String imageUrl,
                                      Drawable placeHolderDrawable) {
        // Null and empty URLs return before Glide is called, so the view keeps whatever it showed
        // and no placeholder is applied.
        if (imageUrl == null) {
            return;
        }
        if (imageUrl.equals("")) {
            return;
        }
        // Glide.with ties the request to the context's lifecycle, so it stops along with that
        // context.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .into(imageView);
    }

    public static void setRequestsEnabled(Context context, boolean isEnabled) {

        if (isEnabled) {
            // Affects only the requests tracked for this context. Paused requests wait until
            // resumeRequests is called.
            Glide.with(context).resumeRequests();
        } else {
            Glide.with(context).pauseRequests();
        }
    }

    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        loadBitmapBytes(context, imageView, bitmap, -1);
    }

    public static void loadBitmapBytes(Context context, ImageView imageView, Bitmap bitmap, int defaultDrawableId) {
        if (bitmap == null) {
            return;
        }
        // The bitmap is encoded into a byte array so that Glide can load it like any other model.
        byte[] data = ImageUtils.bitmap2Bytes(bitmap);
        Glide.with(context)
                .load(data)
                .into(imageView);
    }

    public static void loadBitmapBytesWithPlaceholder(Context context, ImageView imageView, Bitmap bitmap,
                                                      Drawable placeHolderDrawable) {
        // A null bitmap returns early, leaving the view unchanged instead of showing the
        // placeholder.
        if (bitmap == null) {
            return;
        }
        byte[] data = ImageUtils.bitmap2Bytes(bitmap);
        Glide.with(context)
                .load(data)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .into(imageView);
    }

    public static void loadBitmapBytesWithBitmapPlaceholder(Context context, ImageView imageView, Bitmap bitmap,
                                                            Bitmap placeHolderBitmap) {
        Drawable placeHolderDrawable = ImageUtils.bitmap2Drawable(placeHolderBitmap);
        loadBitmapBytesWithPlaceholder(context, imageView, bitmap, placeHolderDrawable);
    }

    public static void loadFile(Context context, ImageView imageView, File file) {
        loadFileWithSize(context, imageView, file, -1);
    }

    public static void loadFileWithSize(Context context, ImageView imageView, File file, int defaultDrawableId) {

        // Unlike loadFileWithPlaceholder, this method does not check the file for null before
        // loading.
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    public static void loadFileWithPlaceholder(Context context, ImageView imageView, File file,
                                               Drawable placeHolderDrawable) {
        // A null file returns early, without showing the placeholder.
        if (file == null) {
            return;
        }
        Glide.with(context)
                .load(file)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .into(imageView);
    }

    public static void loadFileWithBitmapPlaceholder(Context context, ImageView imageView, File file,
                                                     Bitmap placeHolderBitmap) {
        Drawable placeHolderDrawable = ImageUtils.bitmap2Drawable(placeHolderBitmap);
        loadFileWithPlaceholder(context, imageView, file, placeHolderDrawable);
    }

    public static void loadUrl(Context context, ImageView imageView, String imageUrl) {
        loadUrlWithSize(context, imageView, imageUrl, -1);
    }

    public static void loadUrlWithSize(Context context, ImageView imageView, String imageUrl,
                                       int defaultDrawableId) {
        // Null or empty URLs go to Glide as they are, unlike in loadUrlIfValid.
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    public static void loadUri(Context context, ImageView imageView, Uri uri) {
        loadUriWithSize(context, imageView, uri, -1);
    }

    public static void loadUriWithSize(Context context, ImageView imageView, Uri uri, int defaultDrawableId) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    public static void loadUriWithPlaceholder(Context context, ImageView imageView, Uri uri,
                                              Drawable placeHolderDrawable) {
        // A null Uri returns early, leaving the view untouched.
        if (uri == null) {
            return;
        }

        Glide.with(context)
                .load(uri)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .into(imageView);
    }

    public static void loadUriWithBitmapPlaceholder(Context context, ImageView imageView, Uri uri,
                                                    Bitmap placeHolderBitmap) {
        Drawable placeHolderDrawable = ImageUtils.bitmap2Drawable(placeHolderBitmap);
        loadUriWithPlaceholder(context, imageView, uri, placeHolderDrawable);
    }

    public static void loadCachedAndShow(Context context, ImageView targetView, String imageUrl,
                                         int placeHolderDrawable, boolean canTransform,
                                         boolean canResize, boolean centerCrop, boolean centerInside,
                                         RequestListener listener) {
        try {
            // A RequestProcess transform is built from the four flags. The result goes to a
            // SimpleTarget instead of straight into the view: only a BitmapDrawable result is set
            // as a bitmap, but the view is made visible for any resource type.
            RequestProcess target = new RequestProcess(context, placeHolderDrawable);
            target.setCorners(canTransform, canResize, centerCrop, centerInside);
            Glide.with(context)
                    .load(imageUrl)
                    .transform(target)
                    .listener(listener)
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            if (resource instanceof BitmapDrawable) {
                                targetView.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            }
                            // Visibility changes only when a resource arrives, so a failed load
                            // never shows the view through this path.
                            targetView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void loadAndShow(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable,
                                   RequestListener listener) {
        try {
            // Delivers like loadCachedAndShow but applies no transformation.
            Glide.with(context)
                    .load(imageUrl)
                    .listener(listener)
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            if (resource instanceof BitmapDrawable) {
                                targetView.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            }
                            targetView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
        return (int) (dp * scale + 0.5f);
    }

    public static void setLowMemoryCategory(Context context) {
        // LOW shrinks the share of its maximum size that Glide's memory cache and bitmap pool may
        // use, for the whole Glide instance.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
    }

    public static void saveImage(@NonNull Context context, String URL, boolean from_network) {
        // 空实现
    }


    /**
     * Receives either the loaded drawable or the failure exception, which may be null when Glide
     * supplies none.
     */
    public interface ImageLoadListener {
        void onResourceReady(Drawable drawable);

        void onLoadFailed(Exception e);
    }

    public static void loadWithListener(Context context, ImageView target, Object resource, ImageLoadListener listener) {
        // resource may be any model Glide accepts, such as a URL, File, Uri or resource id.
        Glide.with(context).load(resource).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource);
                }
                // Returning false lets Glide still place the drawable into the view after the
                // listener runs.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
                // Returning false also keeps Glide's normal error handling on the target.
                return false;
            }
        }).into(target);

    }

    /**
     * 使用全部为false的默认变换参数加载图片
     */
    public static void loadProcessedDefault(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable) {
        loadProcessed(context, targetView, imageUrl, placeHolderDrawable, false, false, false, false);
    }

    public static void loadProcessed(Context context, ImageView targetView, String imageUrl, int placeHolderDrawable,
                                     boolean canTransform, boolean canResize, boolean centerCrop, boolean centerInside) {
        // Same transform setup as loadCachedAndShow, but the result goes directly into the view
        // with no listener.
        RequestProcess target = new RequestProcess(context, placeHolderDrawable);
        target.setCorners(canTransform, canResize, centerCrop, centerInside);
        Glide.with(context)
                .load(imageUrl)
                .transform(target)
                .into(targetView);
    }

    /**
     * Fetches the image into Glide's caches ahead of its display; with diskCache the source is
     * kept on disk too.
     */
    public static void LateSafety(Context context, String imageUrl, boolean diskCache) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        // With diskCache false, Glide neither reads nor writes the disk cache, so the preload only
        // warms the memory cache.
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(diskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .preload();
    }
}
