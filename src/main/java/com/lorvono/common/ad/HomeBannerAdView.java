/*
 * Shows a home-screen AdMob banner only when the parent view leaves enough height for it. A
 * one-shot layout listener and ParentLayoutListener both call initAdHeight, which compares the
 * parent's height in dp against a minimum picked from screen height and either hides the view or
 * calls loadBanner. loadBanner builds a single AdView lazily through initNormalView and then
 * requests a load, unless one is already in flight or a loaded ad is still waiting. The AdView's
 * Boolean tag is the shared loaded-and-not-yet-shown flag that the listener callbacks, the load
 * guard and destroyAdView all read or write.
 */
package com.lorvono.common.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.bribeza.base.app.BaseApplication;

import java.lang.ref.WeakReference;

public class HomeBannerAdView extends FrameLayout {
    /**
     * mNormalAdBannerContainer hosts the AdView; mDefaultAdBannerContainer is hidden once an ad
     * loads.
     */
    private FrameLayout mNormalAdBannerContainer, mDefaultAdBannerContainer;
    private AdSize mAdSize;

    /**
     * viewHeight and adHeight are in dp, while parentHeight is the parent's last seen height in
     * pixels.
     */
    private int viewHeight = 0;
    private int adHeight = 0;
    private int parentHeight = 0;
    private AdView mNormalAdView;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private AdListener mAdListener;
    /**
     * Group name attached to every paid-event and click report below.
     */
    private String groupBundleName= "common_banner";


    public HomeBannerAdView(Context context) {
        this(context, null);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }


    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.lorvono.common.SonSubgroups.TrimmingTurkish.home_ad_banner_container, this);
        //声明组件
        mDefaultAdBannerContainer =  findViewById(com.lorvono.common.SonSubgroups.DiphthongHelper.fl_ad_banner_default_container);
        mNormalAdBannerContainer = findViewById(com.lorvono.common.SonSubgroups.DiphthongHelper.fl_ad_banner_normal_container);
        try {
            // Runs once on the first layout pass and then unregisters itself; later size changes
            // reach initAdHeight through ParentLayoutListener.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    try {
                        initAdHeight();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    private void initAdHeight() {
        int h = SizeUtils.px2dp(ScreenUtils.getScreenHeight());
        // Picks the minimum banner height in dp from the screen height, so a 640 dp screen gives
        // 50 and a 900 dp screen gives 90.
        if (h <= 400) {
            adHeight = 32;//320x32
        } else if (h <= 720) {
            adHeight = 50;//320x50
        } else {
            adHeight = 90;//728x90
        }

        // Requires getContext() to be an Activity, as this cast and the one passed to loadBanner
        // assume it.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Converts the parent's pixel height to dp. With parentHeight 150 at density 3.0,
        // viewHeight is 50, enough for a 50 dp banner, while 120 px gives 40 and hides the view.
        // While parentHeight is still 0, the view stays hidden.
        viewHeight = (int) (parentHeight / density);
        mAdSize = AdSize.SMART_BANNER;
        new StringBuilder().append("viewHeight:").append(viewHeight).append(",adHeight:").append(adHeight);
        if (viewHeight >= adHeight) {
            setVisibility(View.VISIBLE);
            loadBanner((Activity) (Activity) getContext());
            new StringBuilder().append("admob home banner reset adSize width==").append(mAdSize.getWidth()).append(";;isAutoHeight=").append(mAdSize.isAutoHeight());
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Creates the AdView only once. Later calls with an existing AdView do nothing, so its
     * listeners keep the scene from the first call.
     */
    private void initNormalView(Activity activity, String scene) {
        mAdSize = AdSize.SMART_BANNER;
        if (mAdSize == null) {
            return;
        }
        if (mNormalAdView == null) {
            mNormalAdView = new AdView(activity.getBaseContext());
            // The tag starts false so the unboxing in the private loadBanner never sees null and
            // the first load goes ahead.
            mNormalAdView.setTag(false);
            mNormalAdView.setAdUnitId(DiphthongHelper.SonSubgroups.DeleteHockey.DeleteHockey());
            mNormalAdView.setAdSize(mAdSize);
            // Reports each paid event with the scene, the fixed placement name and
            // groupBundleName.
            mNormalAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue value) {
                    com.telsavio.telsavio.ad.report.DiphthongHelper.TrimmingTurkish(BaseApplication.DirectoriesCoder.DeleteHockey(), mNormalAdView.getAdUnitId(), scene, "clean_banner_s", "admob", value, mNormalAdView.getResponseInfo(),groupBundleName, "no_cache");
                }
            });
            mNormalAdView.setAdListener(new AdListener() {
                // Time of the last successful load, used to compute how long the ad was up before
                // a click.
                public long loadedTime=0;
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    long adShowDuration= System.currentTimeMillis() - loadedTime;
                    com.telsavio.handler.handler.SonSubgroups.EstonianTone(scene);
                    AdReportUtils.reportAdActionImpression(BaseApplication.DirectoriesCoder.DeleteHockey(), 41, "banner", "telsavio",
                            "admob", mNormalAdView.getAdUnitId(), "clean_banner_s","", "", -1L, "ad_scenes_home_page", -9999,"",groupBundleName,adShowDuration, "no_cache");

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Marks the view as holding a loaded ad, so loadBanner requests no other until
                    // an impression or failure clears the tag.
                    loadedTime = System.currentTimeMillis();
                    mNormalAdView.setTag(true);
                    mDefaultAdBannerContainer.setVisibility(View.GONE);
                    new StringBuilder().append("home normal banner loaded successful ==").append(mNormalAdView.getAdUnitId()).append(";;adsize height ==").append(mNormalAdView.getAdSize().getHeight()).append(mNormalAdView.toString());
                    if (mAdListener != null) {
                        mAdListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    new StringBuilder().append("admob home normal banner loaded onAdFailedToLoad ==").append(mNormalAdView.getAdUnitId()).append("=").append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
                    // Clearing the tag lets the next loadBanner call retry.
                    mNormalAdView.setTag(false);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // After an impression the ad counts as used, so the next loadBanner requests a
                    // fresh one and destroyAdView may release it.
                    mNormalAdView.setTag(false);
                }
            });
            new StringBuilder().append("initNormalView: ").append(mNormalAdView.toString());
            // Clears any earlier child so the container holds only this AdView.
            mNormalAdBannerContainer.removeAllViews();
            mNormalAdBannerContainer.addView(mNormalAdView);
        }
    }

    public void loadBanner(Activity activity) {
        if (activity == null) {
            return;
        }
        // When the SDK check for the home scene returns true, the whole view is hidden and no ad
        // is created or loaded.
        if (com.telsavio.handler.handler.SonSubgroups.BadStrings("ad_scenes_home_page")) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        mNormalAdBannerContainer.setVisibility(VISIBLE);

        if (mNormalAdView == null) {
            initNormalView(activity, "ad_scenes_home_page");
        }

        loadBanner(mNormalAdView, "home normal banner");

    }

    /**
     * Skips the request while one is in flight or while a loaded ad still awaits an impression;
     * otherwise it passes the AdView to DeleteHockey.DeleteHockey.DeleteHockey.
     */
    private void loadBanner(AdView adView, String logTips) {
        if (adView == null){
            return;
        }
        if (adView.isLoading()) {
            new StringBuilder().append(logTips).append(" is loading");
            return;
        }
        if ((Boolean) adView.getTag()) {
            new StringBuilder().append(logTips).append(" is loaded");
            return;
        }
        DeleteHockey.DeleteHockey.DeleteHockey(adView);
    }

    public void pauseAdView() {
        if (mNormalAdView != null) {
            mNormalAdView.pause();
        }

        setVisibility(GONE);
    }

    public void destroyAdView() {

        // A loaded ad that has not yet had an impression is kept. Otherwise the AdView is
        // destroyed and nulled, so the next loadBanner builds a new one. The container is hidden
        // in both cases.
        if (mNormalAdView != null && !(boolean) mNormalAdView.getTag()) {
            mNormalAdView.destroy();
            mNormalAdView = null;
        }
        mNormalAdBannerContainer.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof View) {
            View parent = ((View) getParent());
            // The listener is created once, and removing it before adding keeps repeated attaches
            // from registering it twice.
            if (onGlobalLayoutListener == null) {
                onGlobalLayoutListener = new ParentLayoutListener(parent);
            }
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            parent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (onGlobalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    public class ParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the parent weakly so the listener does not keep it alive; a cleared reference
         * reads as height 0.
         */
        public final WeakReference<View> parentRef;

        public ParentLayoutListener(View parent) {
            parentRef = new WeakReference<>(parent);
        }

        @Override
        public void onGlobalLayout() {
            View parent = parentRef.get();
            int height = 0;
            if (parent == null) {
                height = 0;
            } else {
                height = parent.getHeight();
            }
            // Only a change in height reruns initAdHeight, so layout passes that keep the same
            // size do not re-evaluate or reload, and a drop to 0 hides the view.
            if (parentHeight != height) {
                parentHeight = height;
                initAdHeight();
            }
        }
    }

    /**
     * Builds an inline adaptive size from the screen width and parent height in dp; for example,
     * 1080 px at density 2.75 gives a width of 392. Returns null when there is no parent or it has
     * zero height, and overwrites viewHeight along the way.
     */
    private AdSize getInlineAdSizeWithLimitHeight(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        int height = 0;
        View parent = (View) getParent();
        if (parent != null) {
            height = parent.getHeight();
        }
        viewHeight = (int) (height / density);

        new StringBuilder().append("admob home getInlineAdSizeWithLimitHeight adsize height==").append(viewHeight);
        if (viewHeight>0){
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, viewHeight);
        }
        return null;
    }
}
