/*
 * Wraps an AdMob NativeAd for two display paths. Full screen puts the ad in static fields and
 * registers its listener with DiphthongHelper under the unit id, then starts NativeAdActivity.
 * Inline inflates a layout, binds it with populateAdView and swaps it into a caller's container.
 * The layout is taken from an explicit layout id, else a layout id from RequestProcess, else the
 * built-in admob_native_unified layout; only the built-in one is styled by applyConfigStyles. Both
 * inline renderers wire a paid-event listener, record a show timestamp, call onShow and report the
 * show.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.init.RequestProcess;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.util.List;

public class AdmobNativeAdObject extends INativeAdObject<NativeAd> {

    /**
     * Statics shared by every instance and written by startNativeAdActivity; currentAdCacheId is
     * also passed to the show report in both inline renderers.
     */
    public static String currentAdCacheId;
    public static String currentPlatformType;
    public static String currentAdUnitId;
    public static NativeAd currentAd;

    /**
     * Clears the static ad and sets the listener registered for adUnitId back to null, reversing
     * what startNativeAdActivity stored; the three string statics are kept.
     */
    public static void clearCurrentAd(String adUnitId) {
        currentAd = null;
        DiphthongHelper.SetsSubtracting(adUnitId, null);
    }


    /**
     * Binds the ad assets to the views of the given NativeAdView.
     */
    public final void populateAdView(NativeAd mainAd, NativeAdView adView, boolean isCustomLayout, boolean mediaTop) throws Exception {
        // The asset views must be registered first: the get*View calls below return exactly these
        // views, and applyConfigStyles reads them too. A layout missing one of these ids leaves a
        // null view, and handling that asset below throws; the callers catch it. The
        // call-to-action is the exception, touched only when its text is present.
        NativeAdView nativeAdView = adView;
        nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(adView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        nativeAdView.setStoreView(adView.findViewById(R.id.ad_store));
        //保留原有布局
        if (!isCustomLayout) {
            // RequestProcess styles apply only to the built-in layout; custom layouts keep their
            // own colors and backgrounds.
            applyConfigStyles(nativeAdView);
        }

        if (TextUtils.isEmpty(mainAd.getBody())) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(mainAd.getBody());
        }


        // An empty headline uses INVISIBLE rather than GONE, so its space stays in the layout,
        // while the other empty assets collapse.
        if (TextUtils.isEmpty(mainAd.getHeadline())) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(mainAd.getHeadline());
        }

        // The call-to-action is shown and filled only when text is present; when empty, its
        // visibility stays as the layout set it.
        if (!TextUtils.isEmpty(mainAd.getCallToAction())) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(mainAd.getCallToAction());
        }

        if (mainAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(mainAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mainAd.getPrice())) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(mainAd.getPrice());
        }

        if (TextUtils.isEmpty(mainAd.getStore())) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(mainAd.getStore());
        }

        // A null or zero rating hides the stars; a rating of 4.5 sets the bar to 4.5f and shows
        // it.
        if (mainAd.getStarRating() == null || mainAd.getStarRating() == 0) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(mainAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mainAd.getAdvertiser())) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(mainAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        MediaContent mediaContent = mainAd.getMediaContent();
        // A static image is picked only when there is no video content; a null MediaContent counts
        // as no video.
        if (!(null != mediaContent && mediaContent.hasVideoContent())) {
            View mediaPlaceholderView = adView.findViewById(R.id.ad_image);
            if (mediaPlaceholderView != null) {
                ImageView mediaImageView = (ImageView) mediaPlaceholderView;
                List<NativeAd.Image> imageList = mainAd.getImages();
                // Index 0 is the fallback when no image passes the test below.
                int locateState = 0;
                if (imageList.size() > 0) {
                    for (int position = 0; position < imageList.size(); position++) {
                        // With mediaTop, the first image for which
                        // DeleteHockey.TrimmingTurkish(position, image) is true is chosen;
                        // otherwise the first for which it is false. For three images with results
                        // false, true, true, mediaTop picks index 1 and the other mode picks index
                        // 0.
                        if (mediaTop) {
                            if (com.telsavio.telsavio.ad.ui.DeleteHockey.TrimmingTurkish(position, imageList.get(position))) {
                                locateState = position;
                                break;
                            }
                        } else {
                            if (!com.telsavio.telsavio.ad.ui.DeleteHockey.TrimmingTurkish(position, imageList.get(position))) {
                                locateState = position;
                                break;
                            }
                        }
                    }
                    // The same drawable is also set as the media content's main image, so the
                    // MediaView set up below is given the same picture.
                    mediaImageView.setImageDrawable(imageList.get(locateState).getDrawable());
                    if (null != mediaContent) {
                        mediaContent.setMainImage(imageList.get(locateState).getDrawable());
                    }
                }
                // The image view is registered even when the ad has no images.
                adView.setImageView(mediaImageView);
            }
        }

        // The MediaView is optional in the layout; its scale type comes from
        // com.telsavio.telsavio.DiphthongHelper.BadStrings when that is non-null, else FIT_CENTER.
        View mediaPlaceholderView = adView.findViewById(R.id.ad_media);
        if (mediaPlaceholderView != null) {
            MediaView mediaView = (MediaView) mediaPlaceholderView;
            mediaView.setMediaContent(mediaContent);
            if (null != com.telsavio.telsavio.DiphthongHelper.BadStrings) {
                mediaView.setImageScaleType(com.telsavio.telsavio.DiphthongHelper.BadStrings);
            } else {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            adView.setMediaView(mediaView);
        }

        // Call the NativeAdView's setNativeAd method to register the
        // NativeAdObject.
        nativeAdView.setNativeAd(mainAd);

    }

    @SuppressLint("ResourceType")
    public final void renderNativeLayout(NativeAd nativeAd, ViewGroup nativeAdContainer, @LayoutRes int layoutId, String adScene, IAdShowListener listener, boolean mediaTop) {
        try {
            NativeAdView nativeAdView;
            View v;
            // A positive layoutId wins; otherwise a RequestProcess layout id other than -1 is
            // used; otherwise the built-in layout, the only one styled. For layoutId 0 with
            // RequestProcess returning -1, admob_native_unified is inflated.
            if (layoutId > 0) {
                // Inflated with no parent, so the root's XML layout params are not applied;
                // addView later gives it the container's defaults.
                v = LayoutInflater.from(nativeAdContainer.getContext()).inflate(layoutId, null);
                // A root that is not itself a NativeAdView must contain one with id
                // native_view_container; the whole root v, not only that inner view, goes into the
                // container.
                if (!(v instanceof NativeAdView)) {
                    nativeAdView = v.findViewById(R.id.native_view_container);
                } else {
                    nativeAdView = (NativeAdView) v;
                }
                populateAdView(nativeAd, nativeAdView, true, mediaTop);
            } else {
                if (RequestProcess.DiphthongHelper() != -1) {
                    v = LayoutInflater.from(nativeAdContainer.getContext()).inflate(RequestProcess.DiphthongHelper(), null);
                    if (!(v instanceof NativeAdView)) {
                        nativeAdView = v.findViewById(R.id.native_view_container);
                    } else {
                        nativeAdView = (NativeAdView) v;
                    }
                    populateAdView(nativeAd, nativeAdView, true, mediaTop);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(nativeAdContainer.getContext());
                    nativeAdView = (NativeAdView) inflater.inflate(R.layout.admob_native_unified, null);
                    v = nativeAdView;
                    populateAdView(nativeAd, nativeAdView, false, mediaTop);
                }
            }
            // The application context is captured for the paid listener, so the callback holds
            // that context rather than the container.
            Context appContext = nativeAdContainer.getContext().getApplicationContext();
            String cacheId = getAdCacheId();
            String scene = getAdReqScene();
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    Context context = appContext;
                    com.telsavio.telsavio.ad.report.DiphthongHelper.EntersPromise("admob", context, adUnitId, adScene, platformType, mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), scene);
                }
            });

            // Listener wiring and the container swap come before the timestamp, onShow and the
            // show report, so onShow runs only after the view is attached.
            updateAdListener(nativeAdContainer, v, adScene, listener);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(v);
            TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
            listener.onShow(mAdCacheId, platformType, adUnitId);
            // The report gets the static currentAdCacheId alongside this object's mAdCacheId, with
            // -1L as a fixed argument.
            com.telsavio.telsavio.ad.report.DeleteHockey.AmharicMapping("admob", appContext, platformType, adUnitId, mAdCacheId, currentAdCacheId, -1L, adScene, getGroupBundleName(), scene);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * set ad object
     */
    @Override
    public void setAdObject(NativeAd nativeAd, String adUnitId, String platformType, int weight) {
        // Unlike AdmobFullNativeAdObject, this does not generate a cache id; mAdCacheId is not
        // touched here.
        mItem = nativeAd;
        this.adUnitId = adUnitId;
        this.platformType = platformType;
        mWeight = weight;
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public boolean isAdAvailable() {
        if (!super.isAdAvailable()) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The limit is one hour in milliseconds (3,600,000): 59 minutes after setAdObject the ad
        // is still available, 61 minutes after it is not.
        return now - mCreateTime <= 1000 * 60 * 60;
    }

    @Override
    public void onRemove(boolean touch) {
        super.onRemove(touch);
        // After the base removal, the unit id and this object's cache id are passed to
        // DiphthongHelper.LowercaseRename.
        DiphthongHelper.LowercaseRename(getAdUnitId(), mAdCacheId);
    }


    public final void startNativeAdActivity(Context context, IAdShowListener listener) {
        if (mItem == null) {
            return;
        }
        currentAd = (NativeAd) mItem;
        // The listener is kept per unit id in DiphthongHelper rather than in a static field;
        // clearCurrentAd(adUnitId) sets it back to null. The statics are filled before the
        // activity starts because it receives only the context.
        DiphthongHelper.SetsSubtracting(getAdUnitId(), listener);
        currentAdCacheId = getAdCacheId();
        currentPlatformType = getPlatformType();
        currentAdUnitId = getAdUnitId();
        NativeAdActivity.start(context);
    }

    @Override
    public void show(Context context, String adScene, IAdShowListener listener) {
        startNativeAdActivity(context, listener);
    }


    @Override
    public void showNative(Context context, String adScene, String cacheAdUnitId, ViewGroup nativeAdContainer, IAdShowListener listener) {
        // Renders through renderNativeDefault, which takes no explicit layout and runs with
        // mediaTop off.
        renderNativeDefault(mItem, nativeAdContainer, adScene, listener);
    }

    @Override
    public void showNative(@NonNull Context context, String adScene, String cacheAdUnitId, ViewGroup nativeAdContainer, @LayoutRes int layoutId, IAdShowListener listener) {
        renderNativeLayout(mItem, nativeAdContainer, layoutId, adScene, listener, false);
    }

    @Override
    public void showFullNative(@NonNull Context context, String adScene, String cacheAdUnitId, ViewGroup nativeAdContainer, int layoutId, IAdShowListener listener) {
        // The base behaviour runs first. The ad is then rendered with mediaTop true, so image
        // selection takes the first image that passes TrimmingTurkish.
        super.showFullNative(context, adScene, cacheAdUnitId, nativeAdContainer, layoutId, listener);
        renderNativeLayout(mItem, nativeAdContainer, layoutId, adScene, listener, true);
    }

    /**
     * Works like renderNativeLayout with no explicit layout and mediaTop false. The difference is
     * that the paid listener and the show report use the container's context instead of the
     * application context.
     */
    public final void renderNativeDefault(NativeAd nativeAd, ViewGroup nativeAdContainer, String adScene, IAdShowListener listener) {
        try {
            View v;
            NativeAdView nativeAdView;
            if (RequestProcess.DiphthongHelper() != -1) {
                v = LayoutInflater.from(nativeAdContainer.getContext()).inflate(RequestProcess.DiphthongHelper(), null);
                if (!(v instanceof NativeAdView)) {
                    nativeAdView = v.findViewById(R.id.native_view_container);
                } else {
                    nativeAdView = (NativeAdView) v;
                }
                populateAdView(nativeAd, nativeAdView, true, false);
            } else {
                LayoutInflater inflater = LayoutInflater.from(nativeAdContainer.getContext());
                nativeAdView = (NativeAdView) inflater.inflate(R.layout.admob_native_unified, null);
                v = nativeAdView;
                populateAdView(nativeAd, nativeAdView, false, false);
            }

            String cacheId = getAdCacheId();
            String scene = getAdReqScene();
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
                    Context context = nativeAdContainer.getContext();
                    com.telsavio.telsavio.ad.report.DiphthongHelper.EntersPromise("admob", context, adUnitId, adScene, platformType, mAdCacheId, getCacheTime(), adValue, mItem.getResponseInfo(), getGroupBundleName(), scene);
                }
            });

            updateAdListener(nativeAdContainer, v, adScene, listener);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(v);
            TryNotifies.SetsSubtracting(com.telsavio.telsavio.constants.DeleteHockey.DeleteHockey(cacheId), System.currentTimeMillis());
            listener.onShow(mAdCacheId, platformType, adUnitId);
            com.telsavio.telsavio.ad.report.DeleteHockey.AmharicMapping("admob", nativeAdContainer.getContext(), platformType, adUnitId, mAdCacheId, currentAdCacheId, -1L, adScene, getGroupBundleName(), scene);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each RequestProcess getter returns a resource id, or -1 for none, and only set ones are
     * applied. Backgrounds take drawable resources and text colors take color resources. This
     * relies on populateAdView having registered the call-to-action, price, headline, body, store
     * and advertiser views, which must be TextViews.
     */
    public final void applyConfigStyles(NativeAdView adView) {
        Resources resources;
        // When this returns -1, the ad view keeps the background from the inflated layout.
        if (RequestProcess.BadStrings() != -1) {
            adView.setBackgroundResource(RequestProcess.BadStrings());
        }

        if (RequestProcess.DirectionAzerbaijani() != -1) {
            adView.getCallToActionView().setBackgroundResource(RequestProcess.DirectionAzerbaijani());
        }

        if (RequestProcess.TryNotifies() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getCallToActionView()).setTextColor(resources.getColor(RequestProcess.TryNotifies()));
        }

        if (RequestProcess.LowercaseRename() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getPriceView()).setTextColor(resources.getColor(RequestProcess.LowercaseRename()));
        }

        if (RequestProcess.ExactProlog() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getHeadlineView()).setTextColor(resources.getColor(RequestProcess.ExactProlog()));
        }

        if (RequestProcess.EntersPromise() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getBodyView()).setTextColor(resources.getColor(RequestProcess.EntersPromise()));
        }

        if (RequestProcess.SetsSubtracting() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getStoreView()).setTextColor(resources.getColor(RequestProcess.SetsSubtracting()));
        }

        if (RequestProcess.FieldTennis() != -1) {
            resources = adView.getContext().getResources();
            ((TextView)adView.getAdvertiserView()).setTextColor(resources.getColor(RequestProcess.FieldTennis()));
        }
    }
}
