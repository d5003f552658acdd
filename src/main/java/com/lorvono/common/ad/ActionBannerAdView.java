/*
 * Keeps two Google Mobile Ads banner views, a special one and a normal one, inside one inflated
 * layout and shows whichever holds a loaded, unshown ad, preferring the special one. Each AdView's
 * tag is a Boolean ready flag: false when created, true after onAdLoaded, false again after an
 * impression or a failed load, and every load, show and destroy decision reads it. loadBanner
 * creates the views lazily and starts their loads, while showAd moves a ready view into its
 * container or, when none is ready, arms mAdListener so the next successful load calls showAd
 * again. The two setters must run before the views are created, because each view's ad size is
 * fixed at creation.
 */
package com.lorvono.common.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorvono.common.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.bribeza.base.app.BaseApplication;

import org.jetbrains.annotations.NotNull;

public class ActionBannerAdView extends FrameLayout {
    /**
     * showAd empties this frame each time it attaches a ready banner.
     */
    private FrameLayout mDefaultAdBannerContainer;
    private FrameLayout mNormalAdBannerContainer;
    private FrameLayout mSpecialAdBannerContainer;

    /**
     * Horizontal margin in pixels, subtracted from the screen width before conversion to dp; for
     * example, 1080 px wide with margin 32 at density 2.625 gives (1080 - 32) / 2.625 = 399 dp.
     */
    private int mAdSizeWidthMargin;
    /**
     * Divisor of the screen height that caps the banner height; a value of zero or below, such as
     * the -1 set in the constructor, selects the uncapped inline size instead.
     */
    private float mAdSizeHeightRatio;

    /**
     * Fallback banner, shown only when the special banner is not ready.
     */
    private AdView mNormalAdView;
    private AdView mSpecialAdView;
    /**
     * One-shot callback armed by showAd when nothing is ready; the onAdLoaded of either view
     * invokes it, and it is cleared once a banner is displayed.
     */
    private AdListener mAdListener;
    /**
     * Group name passed to every paid-event and click report from both views.
     */
    private String groupBundleName = "common_banner";

    public ActionBannerAdView(Context context) {
        this(context, null);
    }

    public ActionBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All the shorter constructors funnel through this one, so every instance starts with no
        // height ratio.
        mAdSizeHeightRatio = -1f;
        initView(context);
    }

    public ActionBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the container layout into this view and caches its three child frames, which the
     * show and destroy methods toggle.
     */
    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.exit_ad_banner_container, this);

        mDefaultAdBannerContainer = findViewById(R.id.fl_ad_banner_default_container);
        mNormalAdBannerContainer = findViewById(R.id.fl_ad_banner_normal_container);
        mSpecialAdBannerContainer = findViewById(R.id.fl_ad_banner_special_container);
    }

    /**
     * Loads in priority order: the special view is created and loaded first, and if it already
     * holds a ready ad the method returns without touching the normal view. A null activity, or a
     * scene rejected by BadStrings, stops the method before any view is built. Unit ids are read
     * only when a view is first created, so later calls with different ids do not change them.
     */
    public void loadBanner(Activity activity, String normalBannerId, String specialBannerId, final String scene) {
        if (activity == null) {
            return;
        }

        if (com.telsavio.handler.handler.SonSubgroups.BadStrings(scene)) {
            return;
        }

        if (mSpecialAdView == null) {
            initSpecialView(activity, specialBannerId, scene);
        }

        if (mSpecialAdView != null) {
            // A ready special ad is enough, so no normal request is made behind it.
            if ((boolean) mSpecialAdView.getTag()) {
                return;
            } else {
                loadBanner(mSpecialAdView);
            }
        }

        if (mNormalAdView == null) {
            initNormalView(activity, normalBannerId, scene);
        }

        if (mNormalAdView != null) {
            if ((boolean) mNormalAdView.getTag()) {
                return;
            } else {
                loadBanner(mNormalAdView);
            }
        }
    }

    /**
     * Chooses what to display from the ready flags: a ready special banner wins, then a ready
     * normal banner; otherwise it starts loads and waits for the first one to finish.
     */
    public void showAd(final Activity activity, final String normalBannerId, final String specialBannerId, final String scene) {
        if (mSpecialAdView != null && (boolean) mSpecialAdView.getTag()) {
            mSpecialAdBannerContainer.setVisibility(View.VISIBLE);
            mNormalAdBannerContainer.setVisibility(View.GONE);
            mSpecialAdView.resume();

            // Once the special banner is shown, a normal view that is still loading or empty is
            // discarded, while a ready one is kept.
            if (mNormalAdView != null && !((boolean) mNormalAdView.getTag())) {
                mNormalAdView.destroy();
                mNormalAdView = null;
            }

            // Clearing the default frame and the pending listener marks this show as done, so a
            // later load does not call showAd again.
            mDefaultAdBannerContainer.removeAllViews();
            mAdListener = null;
            // The banner is re-added on every call, so the container is emptied first.
            mSpecialAdBannerContainer.removeAllViews();
            mSpecialAdBannerContainer.addView(mSpecialAdView);
        } else if (mNormalAdView != null && ((boolean) mNormalAdView.getTag())) {
            mNormalAdBannerContainer.setVisibility(View.VISIBLE);
            mSpecialAdBannerContainer.setVisibility(View.GONE);

            mNormalAdView.resume();
            // With the normal banner on screen, this still requests the special banner so a later
            // showAd can switch to it; the normal view returns early because its flag is true.
            loadBanner(activity, normalBannerId, specialBannerId, scene);
            mDefaultAdBannerContainer.removeAllViews();
            mAdListener = null;
            mNormalAdBannerContainer.removeAllViews();
            mNormalAdBannerContainer.addView(mNormalAdView);
        } else {
            // Nothing is ready, so both requests start and a listener is armed. If the normal
            // banner loads first, for example, its onAdLoaded sets its flag to true before calling
            // this listener, and the nested showAd then takes the second branch.
            loadBanner(activity, normalBannerId, specialBannerId, scene);
            mAdListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    showAd(activity, normalBannerId, specialBannerId, scene);
                    // Disarms after one use so that further loads do not run showAd again.
                    mAdListener = null;
                }
            };
        }
    }

    /**
     * Builds the special view once, and its size comes from the ratio and margin as they stand at
     * this moment.
     */
    private void initSpecialView(final Activity activity, final String id, final String scene) {
        if (mSpecialAdView != null) {
            return;
        }

        mSpecialAdView = new AdView(activity);
        // Every reader unboxes the tag with a cast, so the flag must hold a Boolean before any
        // other method looks at it.
        mSpecialAdView.setTag(false);
        mSpecialAdView.setAdUnitId(id);
        mSpecialAdView.setAdSize(getAdSizeByConfig(activity));
        // Forwards each paid event with the clean_banner_big_m placement, the scene and the
        // response info.
        mSpecialAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                com.telsavio.telsavio.ad.report.DiphthongHelper.TrimmingTurkish(
                        BaseApplication.DirectoriesCoder.DeleteHockey(),
                        mSpecialAdView.getAdUnitId(),
                        scene,
                        "clean_banner_big_m",
                        "admob",
                        adValue,
                        mSpecialAdView.getResponseInfo(),
                        groupBundleName,
                        "no_cache");
                new StringBuilder().append("special banner onPaidEvent ==").append(mSpecialAdView.getAdUnitId()).append(";;adValue =").append(adValue.getValueMicros());
            }
        });
        mSpecialAdView.setAdListener(new AdListener() {

            // Set on each successful load, and a click measures the time since then; before any
            // load it is still 0, so the duration equals the current epoch time in milliseconds.
            private long loadedTime = 0;

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                new StringBuilder().append("special banner onAdOpened ==").append(mSpecialAdView.getAdUnitId());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                long adDuration = System.currentTimeMillis() - loadedTime;
                // Reports the click with the clean_banner_big_m placement, the scene and the time
                // elapsed since load.
                AdReportUtils.reportAdActionImpression(BaseApplication.DirectoriesCoder.DeleteHockey()
                        , 41
                        , "banner"
                        , "telsavio"
                        , "admob"
                        , mSpecialAdView.getAdUnitId()
                        , "clean_banner_big_m"
                        , ""
                        , ""
                        , -1
                        , scene
                        , -9999
                        , ""
                        , groupBundleName
                        , adDuration
                        , "no_cache");
            }


            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // An impression consumes the ad: the flag drops to false, so the next loadBanner
                // requests a new one and destroyAdView may release this view.
                mSpecialAdView.setTag(false);
                new StringBuilder().append("special banner onAdImpression ==").append(mSpecialAdView.getAdUnitId());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                new StringBuilder().append("special banner load onAdFailedToLoad ==").append(mSpecialAdView.getAdUnitId()).append("=").append(adError.getCode()).append(";=").append(adError.getMessage());
                // A failed load leaves the view not ready, so the next loadBanner tries again.
                mSpecialAdView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadedTime = System.currentTimeMillis();
                new StringBuilder().append("special banner loaded successful ==").append(mSpecialAdView.getAdUnitId()).append(";;adsize height ==").append(mSpecialAdView.getAdSize().getHeight());
                // The flag must be true before the pending listener runs, because that listener
                // calls showAd, which reads the flag to pick this banner.
                mSpecialAdView.setTag(true);

                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Mirrors initSpecialView for the normal view, but builds it on the activity's base context
     * and reports with the clean_banner_big placement.
     */
    private void initNormalView(final Activity activity, final String id, final String scene) {
        if (mNormalAdView != null) {
            return;
        }

        mNormalAdView = new AdView(activity.getBaseContext());
        mNormalAdView.setTag(false);
        mNormalAdView.setAdUnitId(id);
        mNormalAdView.setAdSize(getAdSizeByConfig(activity));
        mNormalAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                com.telsavio.telsavio.ad.report.DiphthongHelper.TrimmingTurkish(
                        BaseApplication.DirectoriesCoder.DeleteHockey(),
                        mNormalAdView.getAdUnitId(),
                        scene,
                        "clean_banner_big",
                        "admob",
                        adValue,
                        mNormalAdView.getResponseInfo(),
                        groupBundleName,
                        "no_cache");
            }
        });
        mNormalAdView.setAdListener(new AdListener() {

            private long loadedTime = 0;

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                long adDuration = System.currentTimeMillis() - loadedTime;
                // Unlike the special view, a click here also passes the scene to EstonianTone
                // before the report is sent.
                com.telsavio.handler.handler.SonSubgroups.EstonianTone(scene);
                AdReportUtils.reportAdActionImpression(BaseApplication.DirectoriesCoder.DeleteHockey()
                        , 41
                        , "banner"
                        , "telsavio"
                        , "admob"
                        , mNormalAdView.getAdUnitId()
                        , "clean_banner_big"
                        , ""
                        , ""
                        , -1
                        , scene
                        , -9999
                        , ""
                        , groupBundleName
                        , adDuration
                        , "no_cache");
            }



            @Override
            public void onAdImpression() {
                super.onAdImpression();
                mNormalAdView.setTag(false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                new StringBuilder().append("normal banner loaded onAdFailedToLoad ==").append(mNormalAdView.getAdUnitId()).append("=").append(adError.getCode()).append(";=").append(adError.getMessage());
                mNormalAdView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadedTime = System.currentTimeMillis();
                // Set before mAdListener is invoked, for the same reason as in the special view:
                // showAd must see this banner as ready.
                mNormalAdView.setTag(true);
                new StringBuilder().append("normal banner loaded successful ==").append(mNormalAdView.getAdUnitId()).append(";;adsize height ==").append(mNormalAdView.getAdSize().getHeight());

                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Skips a null view, a view already loading, and a view whose flag shows it holds an unshown
     * ad. Only when the DiphthongHelper check on the unit id passes is the view handed to
     * DeleteHockey.
     */
    private void loadBanner(AdView adView) {
        if (adView == null) {
            return;
        }

        if (adView.isLoading()) {
            new StringBuilder().append(adView.getAdUnitId()).append(" is loading");
            return;
        }

        if ((boolean) adView.getTag()) {
            new StringBuilder().append(adView.getAdUnitId()).append(" is loaded");
            return;
        }

        new StringBuilder().append(adView.getAdUnitId()).append(" start load");

        if (com.telsavio.telsavio.util.DiphthongHelper.DiphthongHelper(adView.getAdUnitId())) {
            DeleteHockey.DeleteHockey.DeleteHockey(adView);
        }
    }

    /**
     * Pauses both views and hides this whole view; resumeAdView undoes both steps.
     */
    public void pauseAdView() {
        if (mSpecialAdView != null) {
            mSpecialAdView.pause();
        }

        if (mNormalAdView != null) {
            mNormalAdView.pause();
        }
        this.setVisibility(GONE);
    }

    public void resumeAdView() {
        if (mSpecialAdView != null) {
            mSpecialAdView.resume();
        }

        if (mNormalAdView != null) {
            mNormalAdView.resume();
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Releases only the views that hold no ready ad, so a loaded, unshown banner survives for the
     * next showAd on this instance. Both containers are hidden, and only showAd makes one visible
     * again.
     */
    public void destroyAdView() {
        if (mSpecialAdView != null && !((boolean) mSpecialAdView.getTag())) {
            mSpecialAdView.destroy();
            mSpecialAdView = null;
        }

        if (mNormalAdView != null && !((boolean) mNormalAdView.getTag())) {
            mNormalAdView.destroy();
            mNormalAdView = null;
        }

        mSpecialAdBannerContainer.setVisibility(GONE);
        mNormalAdBannerContainer.setVisibility(GONE);
    }

    public void setAdSizeHeightRatio(float adSizeHeightRatio) {
        this.mAdSizeHeightRatio = adSizeHeightRatio;
    }

    public void setAdSizeWidthMargin(int adSizeWidthMargin) {
        this.mAdSizeWidthMargin = adSizeWidthMargin;
    }

    /**
     * A positive height ratio selects the capped size, while the default -1 selects the
     * orientation-based inline size.
     */
    private AdSize getAdSizeByConfig(Activity activity) {
        if (mAdSizeHeightRatio > 0) {
            return getCustomInlineAdSizeWithLimitHeight(activity);
        } else {
            return getInlineAdSize(activity);
        }
    }

    /**
     * Width in dp is (screen width in px - margin) / density, and the height cap is screen height
     * in px / (ratio * density). A 1080 x 2340 screen at density 2.625, with margin 0 and ratio 1,
     * gives 411 x 891 dp; a ratio of 3 caps the height at 297 dp.
     */
    private AdSize getCustomInlineAdSizeWithLimitHeight(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) ((widthPixels - mAdSizeWidthMargin) / density);
        View parent = (View) this.getParent();
        int parentHeight = parent == null ? 0 : parent.getHeight();
        int adMaxHeightLimit = (int) ((float) (outMetrics.heightPixels) / (mAdSizeHeightRatio * density));

        // A cap that truncates to 0, as with a very large ratio, yields null instead of a size.
        if (adMaxHeightLimit > 0) {
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adMaxHeightLimit);
        } else {
            return null;
        }
    }

    /**
     * Uses the same width formula but lets the SDK choose the height for the current orientation,
     * with no cap.
     */
    private AdSize getInlineAdSize(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) ((widthPixels - mAdSizeWidthMargin) / density);
        new StringBuilder().append("banner ad with=").append(adWidth);
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
    }
}
