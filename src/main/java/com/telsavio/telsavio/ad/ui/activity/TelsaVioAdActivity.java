/*
 * Shows the app's own full-screen ad, described by a TelsaVioSplashPushBean passed in the
 * launching Intent. onCreate runs three steps in order. loadAdData reads the bean, updates its
 * cached entry and reports onShow. inflateRandomLayout picks one of three layouts, finds its views
 * and starts the sliding light. bindAdData fills the image, logo and texts. After these, an
 * exposure report is sent. layoutIndex and sizeTag are set by the inflate and bind steps and
 * reused by the click, dismiss and close reports. Tapping the main image or the action button
 * reports a click, opens the ad target and finishes. Tapping close only finishes. onDestroy stops
 * the animation and sends the dismiss callback and a close report that includes the seconds shown.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;
import com.telsavio.telsavio.ad.report.TryNotifies;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.EntersPromise;
import com.telsavio.telsavio.util.FieldTennis;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.telsavio.telsavio.SonSubgroups;

public class TelsaVioAdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the Intent extra in loadAdData; each later step checks it and its push bean for
     * null before use.
     */
    public TelsaVioSplashPushBean splashBean;

    public ImageView placeholderView, mainImageView, logoView;
    public TextView titleView, subtitleView;
    public Button actionButton;
    public TextView rateView;

    public IAdShowListener adShowListener;

    //布局文件id
    public List<Integer> layoutIds;

    /**
     * Set in onCreate after binding; onDestroy turns the elapsed time into whole seconds, e.g.
     * 4,700 ms becomes 4.
     */
    public long startTimeMillis;

    /**
     * Holds "m" or "h", set by bindAdData and sent in the click tracking text as, for example,
     * "size={m}".
     */
    public String sizeTag;

    /** The endless slide of the button's light; onDestroy cancels it. */
    public ValueAnimator slideAnimator;

    /**
     * The positions 0, 1 and 2 must match the cases in bindAdData, which chooses the image and
     * corner size by this index.
     */
    public final void addLayoutIds() {
        layoutIds = new ArrayList<>();
        layoutIds.add(0, SonSubgroups.ExactProlog.telsavio_full_view_1);
        layoutIds.add(1, SonSubgroups.ExactProlog.telsavio_full_view_2);
        layoutIds.add(2, SonSubgroups.ExactProlog.telsavio_full_view_3);
    }

    /**
     * init ad data
     */
    public final void loadAdData() {
        if (getIntent() == null) {
            finish();
            return;
        }

        addLayoutIds();

        // The extra is cast to the bean type; an absent extra yields null, which the next check
        // handles by finishing.
        splashBean = (TelsaVioSplashPushBean) getIntent()
                .getSerializableExtra(com.telsavio.telsavio.ad.platform.telsavio.DeleteHockey.AbbreviationSpouse);

        if (splashBean == null || splashBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }

        // update the cached entry of this ad
        com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                .BackIteration(com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                        .TryNotifies(splashBean.getPlatformId(), splashBean.getTelsaVioPushBean().getCid()));

        // The third onShow argument here is the bare cid.
        adShowListener = com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper().SonSubgroups();
        if (adShowListener != null) {
            adShowListener.onShow(splashBean.getAdCacheId(), splashBean.getPlatformType(), splashBean.getTelsaVioPushBean().getCid());
        }
    }

    public final void inflateRandomLayout() {
        // With three layouts, nextInt returns 0, 1 or 2. The result is kept in layoutIndex because
        // bindAdData and every report need it.
        int index = new Random().nextInt(layoutIds.size());

        layoutIndex = index;

        // The view is inflated with no parent and then added to the container; clearing the
        // container first leaves only this layout.
        View rootView = LayoutInflater.from(getApplicationContext()).inflate(layoutIds.get(index), null);

        ViewGroup frameLayout = this.findViewById(SonSubgroups.EntersPromise.fl_full_ad_container);

        frameLayout.removeAllViews();
        frameLayout.addView(rootView);

        // Every layout must contain all of these ids; a missing view gives null, and the listener
        // and text calls below would then fail.
        placeholderView = rootView.findViewById(SonSubgroups.EntersPromise.app_push_placeholder_img);

        mainImageView = rootView.findViewById(SonSubgroups.EntersPromise.app_push_main_img);

        logoView = rootView.findViewById(SonSubgroups.EntersPromise.app_push_logo);

        titleView = rootView.findViewById(SonSubgroups.EntersPromise.app_push_title);

        subtitleView = rootView.findViewById(SonSubgroups.EntersPromise.app_push_subtitle);

        View encourageBtn = rootView.findViewById(SonSubgroups.EntersPromise.encourage_light);

        actionButton = rootView.findViewById(SonSubgroups.EntersPromise.app_push_action_btn);

        rateView = rootView.findViewById(SonSubgroups.EntersPromise.tv_app_rate);

        if (splashBean == null) {
            finish();
        }
        mainImageView.setOnClickListener(this);

        actionButton.setOnClickListener(this);

        rootView.findViewById(SonSubgroups.EntersPromise.app_push_close_btn).setOnClickListener(this);

        // sliding light animation across the parent
        View parent = (View) encourageBtn.getParent();

        startSlideAnimation(encourageBtn, parent);

        // This runs after actionButton has been found in the inflated layout.
        applyButtonBackground();
    }


    public int layoutIndex;

    /**
     * The image, corner and size tag depend on layoutIndex. For example, index 1 uses getImgUrl,
     * an 11dp corner and sizeTag "h", while index 0 uses getMidImgUrl, a 16dp corner and "m".
     */
    public final void bindAdData() {
        if (splashBean == null || splashBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }

        String imgUrl = "";
        int corner = 0;

        // layoutIndex only comes from inflateRandomLayout, so one of the three cases always runs.
        switch (layoutIndex) {
            case 0:
                imgUrl = splashBean.getTelsaVioPushBean().getMidImgUrl();
                corner = (int) getResources().getDimension(SonSubgroups.FieldTennis.dimen_16dp);
                sizeTag = "m";
                break;
            case 1:
                imgUrl = splashBean.getTelsaVioPushBean().getImgUrl();
                corner = (int) getResources().getDimension(SonSubgroups.FieldTennis.dimen_11dp);
                sizeTag = "h";
                break;
            case 2:
                imgUrl = splashBean.getTelsaVioPushBean().getMidImgUrl();
                corner = (int) getResources().getDimension(SonSubgroups.FieldTennis.dimen_11dp);
                sizeTag = "m";
                break;
        }

        // The logo is drawn with the same corner radius as the main image.
        EntersPromise.ZincLatin(this, logoView, splashBean.getTelsaVioPushBean().getLogoUrl(), corner);

        // On success the placeholder is hidden and the main image is shown. On failure the
        // placeholder stays. Returning false in both cases lets Glide go on with its normal
        // handling of the target.
        EntersPromise.GenreAdverb(this, mainImageView, imgUrl, com.telsavio.telsavio.R.drawable.app_push_default, new RequestListener() {
            @Override
            public boolean onResourceReady(Object o, Object o1, Target expansionVersion,
                                           DataSource dataSource, boolean b) {
                placeholderView.setVisibility(View.GONE);
                mainImageView.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target expansionVersion, boolean b) {
                return false;
            }
        });

        titleView.setText(splashBean.getTelsaVioPushBean().getPushTitle());
        subtitleView.setText(splashBean.getTelsaVioPushBean().getPushDesc());
        actionButton.setText(splashBean.getTelsaVioPushBean().getBtnDesc());
        rateView.setText(splashBean.getTelsaVioPushBean().getAppRate());
    }


    /**
     * set button bg
     */
    public final void applyButtonBackground() {
        // -1 means no background is set for this slot, so the button keeps the one from its
        // layout.
        int back = com.telsavio.telsavio.init.SlotValues.getSlotB();
        if (back != -1) {
            actionButton.setBackgroundResource(back);
        }
    }

    public final void startSlideAnimation(View slideView, View slideContainer) {
        // The 500 ms delay gives layout time to measure the views; read at once in onCreate,
        // getMeasuredWidth would still be 0.
        FieldTennis.DeleteHockey().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page may be gone before the delay ends; then the slide is not started.
                if (isDestroyed()) {
                    return;
                }
                // Both widths are read inside the delayed task, after the page has been measured.
                int slideViewWidth = slideView.getMeasuredWidth();
                int slideContainerWidth = slideContainer.getMeasuredWidth();
                // The halves use int division before becoming floats. For a 41 px light in a 300
                // px track, the slide runs from -20 to 280, so it starts half outside the left
                // edge and ends half past the right.
                slideAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("translationX", -slideViewWidth / 2, slideContainerWidth - slideViewWidth / 2)
                );
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float translationX = (float) animation.getAnimatedValue("translationX");
                        // setX places the light by its x position within the parent, so the
                        // animated value is used as a position.
                        slideView.setX(translationX);
                    }
                });
                slideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The light is made visible when the first cycle begins.
                        slideView.setVisibility(View.VISIBLE);
                    }
                });
                slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                slideAnimator.setDuration(2000);
                slideAnimator.setRepeatMode(ValueAnimator.RESTART);
                // The animation restarts from the left each cycle until onDestroy cancels it.
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                slideAnimator.setTarget(slideView);
                slideAnimator.start();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // The image and button branches do the same work and differ only in the click kind sent to
        // the listener: 1 for the image, 2 for the button.
        int viewId = v.getId();
        if (viewId == SonSubgroups.EntersPromise.app_push_main_img) {
            try {
                if (adShowListener != null) {
                    adShowListener.onClick(splashBean.getAdCacheId(), splashBean.getPlatformType(),
                            splashBean.getTelsaVioPushBean().getCid(), 1);
                }

                // update the cached entry of this ad
                com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                        .EstonianTone(com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                                .TryNotifies(splashBean.getPlatformId(), splashBean.getTelsaVioPushBean().getCid()));

                // Opens the ad target with a tracking text built from "_interstitial_img", the cid
                // and the size tag of the shown layout.
                com.telsavio.telsavio.ad.platform.telsavio.SonSubgroups.EntersPromise(this, splashBean.getTelsaVioPushBean(),
                        com.telsavio.telsavio.ad.platform.telsavio.SonSubgroups.DeleteHockey("_interstitial_img",
                                splashBean.getTelsaVioPushBean().cid, "size={" + sizeTag + "}"));

                // The click report identifies the layout by combining the cid with layoutIndex.
                TryNotifies.DeleteHockey(getApplicationContext(), splashBean.getPlatformType(),
                        splashBean.getTelsaVioPushBean().getCid(), splashBean.getTelsaVioPushBean().getCid() + layoutIndex);
            } catch (Exception e) {
            }
            finish();
        } else if (viewId == SonSubgroups.EntersPromise.app_push_action_btn) {
            try {
                if (adShowListener != null) {
                    adShowListener.onClick(splashBean.getAdCacheId(), splashBean.getPlatformType(),
                            splashBean.getTelsaVioPushBean().getCid(), 2);
                }

                // update the cached entry of this ad
                com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                        .EstonianTone(com.telsavio.telsavio.ad.platform.telsavio.TrimmingTurkish.DiphthongHelper()
                                .TryNotifies(splashBean.getPlatformId(), splashBean.getTelsaVioPushBean().getCid()));

                com.telsavio.telsavio.ad.platform.telsavio.SonSubgroups.EntersPromise(this, splashBean.getTelsaVioPushBean(),
                        com.telsavio.telsavio.ad.platform.telsavio.SonSubgroups.DeleteHockey("_interstitial_img",
                                splashBean.getTelsaVioPushBean().cid, "size={" + sizeTag + "}"));

                TryNotifies.DeleteHockey(getApplicationContext(), splashBean.getPlatformType(),
                        splashBean.getTelsaVioPushBean().getCid(), splashBean.getTelsaVioPushBean().getCid() + layoutIndex);
            } catch (Exception e) {
            }

            finish();
        } else if (viewId == SonSubgroups.EntersPromise.app_push_close_btn) {
            // Close only finishes; the dismiss callback and close report come from onDestroy.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SonSubgroups.ExactProlog.telsavio_ad_activity);
        loadAdData();
        inflateRandomLayout();
        bindAdData();
        // Timing starts after the views are bound; onDestroy uses it for the seconds shown.
        startTimeMillis = System.currentTimeMillis();

        //添加曝光上报
        if (splashBean == null || splashBean.getTelsaVioPushBean() == null) {
            return;
        }
        // The exposure report uses the same cid-and-layoutIndex pair as the click and close
        // reports.
        TryNotifies.FieldTennis(getApplicationContext(), splashBean.getPlatformType(),
                splashBean.getTelsaVioPushBean().getCid(), splashBean.getTelsaVioPushBean().getCid() + layoutIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator runs forever, so it has to be cancelled here. If the delayed task has not
        // run yet, slideAnimator is still null, and that task's isDestroyed check keeps it from
        // starting.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }

        // Without a bean or its push bean nothing was shown, so neither the dismiss callback nor
        // the close report is sent.
        if (splashBean == null || splashBean.getTelsaVioPushBean() == null) {
            return;
        }

        if (adShowListener != null) {
            // Unlike onShow, onDismiss is sent the cid combined with layoutIndex as its third
            // argument.
            adShowListener.onDismiss(splashBean.getAdCacheId(), splashBean.getPlatformType(),
                    splashBean.getTelsaVioPushBean().getCid() + layoutIndex);
        }

        //添加关闭上报
        TryNotifies.DiphthongHelper(getApplicationContext(), splashBean.getPlatformType(),
                splashBean.getTelsaVioPushBean().getCid(), splashBean.getTelsaVioPushBean().getCid() + layoutIndex,
                (System.currentTimeMillis() - startTimeMillis) / 1000);
    }

    /**
     * These static getters return the fields as they stand, which is null before
     * inflateRandomLayout has run.
     */
    public static ImageView getMainImageView(TelsaVioAdActivity activity) {
        return activity.mainImageView;
    }

    public static ImageView getPlaceholderView(TelsaVioAdActivity activity) {
        return activity.placeholderView;
    }
}
