/*
 * Fills a Google Mobile Ads NativeAdView from a NativeAd. Two methods inflate the view: each uses
 * a layout id from RequestProcess when it is not -1 and a bundled layout otherwise. Two binding
 * methods register each asset view, set its text, visibility and rating, and call setNativeAd
 * last. Both binding methods pass the ad's images to loadImage, which shows one image in ad_image
 * and a blurred copy in img_ad_bg. TrimmingTurkish is the shared test for a tall image, used by
 * loadImage when a cover is wanted and by RequestProcess(NativeAd).
 */
package com.telsavio.telsavio.ad.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.init.RequestProcess;

import java.util.List;

public class DeleteHockey {

    /**
     * Returns true when height times 9, integer-divided by 10, exceeds width. For 720x1280 this
     * gives 1152 > 720, so true; for 1200x628 it gives 565 > 1200, so false; for a square 500x500
     * it gives 450 > 500, so false. A null image or null drawable returns false.
     */
    public static boolean TrimmingTurkish(int i, @NonNull NativeAd.Image image) {
        if (image != null && image.getDrawable() != null) {
            new StringBuilder().append("image index=").append(i).append(" height==").append(image.getDrawable().getIntrinsicHeight()).append(";; width===").append(image.getDrawable().getIntrinsicWidth());
            if (image.getDrawable().getIntrinsicHeight() * 9 / 10 > image.getDrawable().getIntrinsicWidth()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Everything is inside a Throwable catch, so a missing view id or a wrong view type is
     * passed to the caller as an Exception. Any failure skips the remaining steps, including
     * setNativeAd.
     */
    public void BadStrings(NativeAd nativeAd, NativeAdView adView) throws Exception {
        try {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            // Body and headline are tested only for null, so an empty string still leaves a
            // visible, empty TextView; the fields below use TextUtils.isEmpty.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getHeadline() == null) {
                adView.getHeadlineView().setVisibility(View.INVISIBLE);
            } else {
                adView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }

            if (TextUtils.isEmpty(nativeAd.getCallToAction())) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // GONE takes the icon out of the layout, while the INVISIBLE used for body, headline,
            // call to action and store keeps their space.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(nativeAd.getPrice())) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (TextUtils.isEmpty(nativeAd.getStore())) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // intValue truncates, so any rating below 1.0, such as 0.5, is treated as missing and
            // the bar is hidden.
            if (nativeAd.getStarRating() == null || nativeAd.getStarRating().intValue() == 0) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // With no advertiser, the view keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // ad_image is registered as the image asset and the MediaView is hidden, so only a
            // still image is shown.
            MediaView adMediaView = adView.findViewById(R.id.ad_media);
            ImageView adImageView = adView.findViewById(R.id.ad_image);
            adView.setImageView(adImageView);
            adMediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            final ImageView bgImgView = adView.findViewById(R.id.img_ad_bg);
            // With isCover false, loadImage shows the first image and its blur; with an empty list
            // it changes nothing.
            loadImage(false, images, adImageView, bgImgView);

            {
                // This block repeats the first-image and blur steps with no null check on
                // bgImgView. When the ad has images, the layout must contain img_ad_bg; otherwise
                // the NullPointerException reaches the caller and setNativeAd is skipped.
                List<NativeAd.Image> data = nativeAd.getImages();
                if (data.size() > 0) {
                    adImageView.setImageDrawable(data.get(0).getDrawable());
                    Drawable drawable = data.get(0).getDrawable();
                    // The bitmap is copied as a mutable ARGB_8888 bitmap, and that copy is blurred
                    // with scale 1.0 and radius 25.
                    bgImgView.setImageBitmap(ImageUtils.fastBlur(ImageUtils.drawable2Bitmap(drawable).copy(Bitmap.Config.ARGB_8888, true), 1.0f, 25.0f));
                }
            }

            adView.setNativeAd(nativeAd);
        } catch (Throwable t) {
            // Exceptions are rethrown unchanged, and an Error is wrapped in a new Exception so
            // that the throws clause holds.
            throw t instanceof Exception ? (Exception) t : new Exception(t);
        }
    }

    /**
     * Inflates the layout with no parent. A value of -1 from RequestProcess.DeleteHockey() means
     * no override, and then bundled layouts are used; otherwise isVertical picks
     * RequestProcess.SonSubgroups() or RequestProcess.DeleteHockey(). Only DeleteHockey() is
     * checked, so when it is set SonSubgroups() must also be a valid layout id. The inflated root
     * must be a NativeAdView, or the cast throws ClassCastException.
     */
    public NativeAdView DeleteHockey(Context context, boolean isVertical) {
        NativeAdView adView;
        if (RequestProcess.DeleteHockey() != -1) {
            adView = (NativeAdView) LayoutInflater.from(context).inflate(isVertical ? RequestProcess.SonSubgroups() : RequestProcess.DeleteHockey(), null);
        } else {
            adView = (NativeAdView) LayoutInflater.from(context).inflate(isVertical ? R.layout.admob_app_full_vertical_view : R.layout.admob_app_full_view, null);
        }
        return adView;
    }

    public NativeAdView DiphthongHelper(Context context, boolean isVertical) {
        NativeAdView adView;
        // The override check uses RequestProcess.TrimmingTurkish(); isVertical then picks
        // RequestProcess.RequestProcess() or TrimmingTurkish().
        if (RequestProcess.TrimmingTurkish() != -1) {
            adView = (NativeAdView) LayoutInflater.from(context).inflate(isVertical ? RequestProcess.RequestProcess() : RequestProcess.TrimmingTurkish(), null);
        } else {

            // Without an override, one layout serves both orientations and isVertical has no
            // effect.
            adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_web_full_view, null);
        }

        return adView;
    }

    /**
     * Same binding as bindAd, except that empty strings count as missing and isCover can pick a
     * vertical image. A missing tv_ad_stars or any other exception is passed to the caller and leaves the ad
     * unattached.
     */
    public void FieldTennis(NativeAd nativeAd, NativeAdView adView, boolean isCover) throws Exception {
        try {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            if (TextUtils.isEmpty(nativeAd.getBody())) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (TextUtils.isEmpty(nativeAd.getHeadline())) {
                adView.getHeadlineView().setVisibility(View.INVISIBLE);
            } else {
                adView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }

            // Both branches make the call to action visible, so an empty value keeps the layout's
            // own text.
            if (TextUtils.isEmpty(nativeAd.getCallToAction())) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // An empty price leaves the view at the layout's visibility rather than hiding it.
            if (!TextUtils.isEmpty(nativeAd.getPrice())) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (TextUtils.isEmpty(nativeAd.getStore())) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // A missing rating or one below 1.0 puts 4.5 in both the bar and tv_ad_stars, where
            // String.valueOf(4.5f) reads "4.5". Visibility stays as the layout sets it.
            if (nativeAd.getStarRating() == null || nativeAd.getStarRating().intValue() == 0) {
                // no rating given: show a default of 4.5
                ((RatingBar) adView.getStarRatingView()).setRating(4.5f);
                ((TextView) adView.findViewById(R.id.tv_ad_stars)).setText(String.valueOf(4.5f));
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);

                // A rating of 4.0 shows as "4.0" because the float is printed with String.valueOf.
                TextView tvStar = adView.findViewById(R.id.tv_ad_stars);
                tvStar.setVisibility(View.VISIBLE);
                tvStar.setText(String.valueOf(nativeAd.getStarRating().floatValue()));
            }

            if (TextUtils.isEmpty(nativeAd.getAdvertiser())) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            MediaView adMediaView = adView.findViewById(R.id.ad_media);
            ImageView adImageView = adView.findViewById(R.id.ad_image);
            adView.setImageView(adImageView);
            adMediaView.setVisibility(View.GONE);
            //load ad img
            List<NativeAd.Image> images = nativeAd.getImages();
            final ImageView bgImgView = adView.findViewById(R.id.img_ad_bg);
            // isCover lets loadImage prefer the first tall image over the first image.
            loadImage(isCover, images, adImageView, bgImgView);

            adView.setNativeAd(nativeAd);
        } catch (Throwable t) {
            throw t instanceof Exception ? (Exception) t : new Exception(t);
        }

    }

    /**
     * Stops at the first image that TrimmingTurkish counts as tall and returns true, and returns
     * false for an empty list or when no image is tall. For images 1200x628 then 720x1280, it
     * returns true at index 1.
     */
    public boolean RequestProcess(@NonNull NativeAd nativeAd) {
        List<NativeAd.Image> data = nativeAd.getImages();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                NativeAd.Image image = data.get(i);
                if (TrimmingTurkish(i, data.get(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Shows the first image, or with isCover the first tall one, falling back to the first if none
     * is tall. An empty list returns without touching either view. A null bgImageView stops after
     * the foreground is shown; otherwise the same image, blurred, fills the background.
     */
    public final void loadImage(boolean isCover, @NonNull List<NativeAd.Image> images, @NonNull ImageView adImageView, ImageView bgImageView) {
        if (images.size() > 0) {
            NativeAd.Image logoImage = images.get(0);
            //show vertical img
            if (isCover) {
                for (int i = 0; i < images.size(); i++) {
                    if (TrimmingTurkish(i, images.get(i))) {
                        logoImage = images.get(i);
                        break;
                    }
                }
            }

            adImageView.setImageDrawable(logoImage.getDrawable());
            adImageView.setVisibility(View.VISIBLE);
            if (bgImageView == null) {
                return;
            }
            Bitmap bgBmp = ImageUtils.drawable2Bitmap(logoImage.getDrawable());

            bgImageView.setImageBitmap(ImageUtils.fastBlur(bgBmp.copy(Bitmap.Config.ARGB_8888, true), 1.0f, 25.0f));
            bgImageView.setVisibility(View.VISIBLE);
        }
    }


}
