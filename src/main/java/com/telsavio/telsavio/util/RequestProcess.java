/*
 * Glide bitmap transformation that center-crops the decoded image to the target's aspect ratio and
 * paints it into a pooled bitmap with rounded corners. The constructor stores the corner radius,
 * measured in target pixels, and the app's Glide bitmap pool. setCorners chooses corners to draw
 * square instead, and its flags must be set before transform runs because transform reads them on
 * each call. updateDiskCacheKey adds nothing to the digest.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RequestProcess implements Transformation<Bitmap> {

    public BitmapPool  bitmapPool;
    public float radius;

    public boolean topLeftSquare, topRightSquare, bottomLeftSquare, bottomRightSquare;

    public RequestProcess(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    public Resource<Bitmap> transform(@NonNull Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width, height;
        // Wide target: keep the full source width and derive the height from the output ratio,
        // falling back to full height when that overshoots. Example: source 1000x600, target
        // 400x200 gives p 0.5 and a 1000x500 crop; source 1000x400 overshoots, so the crop becomes
        // 800x400.
        if (outWidth > outHeight) {
            float p = (float) outHeight / outWidth;
            width = bitmap.getWidth();
            height = (int) (bitmap.getWidth() * p);
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                float p2 = (float) outWidth / outHeight;
                width = (int) (bitmap.getHeight() * p2);
            }
        } else if (outWidth < outHeight) {
            float p = (float) outWidth / outHeight;
            height = bitmap.getHeight();
            width = (int) (bitmap.getHeight() * p);
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                float p2 = (float) outHeight / outWidth;
                height = (int) (bitmap.getWidth() * p2);
            }
        } else {
            // Square target takes the largest centered square the source allows.
            height = width = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }

        // Converts the radius from target pixels to crop pixels; a 500-high crop for a 200-high
        // target turns a radius of 10 into 25.
        float radius = this.radius * (float) height / outHeight;

        // Reuses a pooled bitmap of the crop size when the pool supplies one, otherwise allocates
        // a new one.
        Bitmap current = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (current == null) {
            current = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(current);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels wherever the shader is sampled outside the source.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);


        // offsetY holds the horizontal shift and offsetX the vertical one; translating by their
        // negatives lines up the center of the source with the center of the crop.
        int offsetY = (bitmap.getWidth() - width) / 2;
        int offsetX = (bitmap.getHeight() - height) / 2;
        if (offsetY != 0 || offsetX != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetY, -offsetX);
            bitmapShader.setLocalMatrix(matrix);
        }

        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);


        // Each flagged corner is refilled with a radius-sized square painted by the same shader,
        // turning that rounded corner back into a sharp one.
        if (topLeftSquare) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (topRightSquare) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }
        if (bottomLeftSquare) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRightSquare) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the output bitmap together with the pool so that Glide can put it back into the
        // pool once the resource is released.
        return BitmapResource.obtain(current, bitmapPool);
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight){
        this.topLeftSquare = topLeft;
        this.topRightSquare = topRight;
        this.bottomLeftSquare = bottomLeft;
        this.bottomRightSquare = bottomRight;
    }
}
