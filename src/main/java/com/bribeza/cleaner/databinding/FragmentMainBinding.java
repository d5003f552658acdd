/*
 * Binds the fragment_main layout, holding typed references to eighteen views plus the root
 * ConstraintLayout. Some are library types (ViewPager2, DotsIndicator, LottieAnimationView) and
 * some are app classes (HomeBannerAdView, YoloTextView). Both inflate overloads create the tree
 * and pass its root to bind. bind looks up seventeen children by id in a fixed order and exits to
 * a NullPointerException naming the first id it cannot find. The rootLayout field is not looked
 * up: bind fills it with the root view itself, so rootView and rootLayout refer to one object.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.common.ad.HomeBannerAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding's references never
 * change after it is built.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgEarthContainer;

  /**
   * bgFunctionContainer, tabSpace and topSpace are typed as plain View, so any view class with
   * those ids satisfies the binding.
   */
  @NonNull
  public final View bgFunctionContainer;

  @NonNull
  public final FrameLayout flAdItemView;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final LottieAnimationView functionBg;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final ViewPager2 functionViewpager2;

  @NonNull
  public final HomeBannerAdView homeAdBannerContainer;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final AppCompatTextView junkCleanContent;

  @NonNull
  public final LottieAnimationView lottieFunBtn;

  @NonNull
  public final AppCompatTextView lottieFunName;

  /**
   * Not a separate child: bind assigns the root view here, the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View tabSpace;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final View topSpace;

  @NonNull
  public final YoloTextView tvPrivacyAgreement;

  /**
   * Takes all nineteen references in field order and stores them unchecked; passing the same
   * object for rootView and rootLayout matches what bind does.
   */
  public FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgEarthContainer, @NonNull View bgFunctionContainer,
      @NonNull FrameLayout flAdItemView, @NonNull AppCompatTextView function,
      @NonNull LottieAnimationView functionBg, @NonNull RecyclerView functionList,
      @NonNull ViewPager2 functionViewpager2, @NonNull HomeBannerAdView homeAdBannerContainer,
      @NonNull DotsIndicator indicator, @NonNull AppCompatTextView junkCleanContent,
      @NonNull LottieAnimationView lottieFunBtn, @NonNull AppCompatTextView lottieFunName,
      @NonNull ConstraintLayout rootLayout, @NonNull View tabSpace,
      @NonNull AppCompatTextView title, @NonNull FrameLayout topBarContainer,
      @NonNull View topSpace, @NonNull YoloTextView tvPrivacyAgreement) {
    this.rootView = rootView;
    this.bgEarthContainer = bgEarthContainer;
    this.bgFunctionContainer = bgFunctionContainer;
    this.flAdItemView = flAdItemView;
    this.function = function;
    this.functionBg = functionBg;
    this.functionList = functionList;
    this.functionViewpager2 = functionViewpager2;
    this.homeAdBannerContainer = homeAdBannerContainer;
    this.indicator = indicator;
    this.junkCleanContent = junkCleanContent;
    this.lottieFunBtn = lottieFunBtn;
    this.lottieFunName = lottieFunName;
    this.rootLayout = rootLayout;
    this.tabSpace = tabSpace;
    this.title = title;
    this.topBarContainer = topBarContainer;
    this.topSpace = topSpace;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is inflated without container layout params and
   * left unattached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below, after
    // inflation. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; only a run where
    // all seventeen lookups succeed reaches the return.
    missingId: {
      id = R.id.bg_earth_container;
      AppCompatImageView bgEarthContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgEarthContainer == null) {
        break missingId;
      }

      id = R.id.bg_function_container;
      View bgFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgFunctionContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_item_view;
      FrameLayout flAdItemView = ViewBindings.findChildViewById(rootView, id);
      if (flAdItemView == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_bg;
      LottieAnimationView functionBg = ViewBindings.findChildViewById(rootView, id);
      if (functionBg == null) {
        break missingId;
      }

      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.function_viewpager2;
      ViewPager2 functionViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (functionViewpager2 == null) {
        break missingId;
      }

      id = R.id.home_ad_banner_container;
      HomeBannerAdView homeAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.junk_clean_content;
      AppCompatTextView junkCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (junkCleanContent == null) {
        break missingId;
      }

      id = R.id.lottie_fun_btn;
      LottieAnimationView lottieFunBtn = ViewBindings.findChildViewById(rootView, id);
      if (lottieFunBtn == null) {
        break missingId;
      }

      id = R.id.lottie_fun_name;
      AppCompatTextView lottieFunName = ViewBindings.findChildViewById(rootView, id);
      if (lottieFunName == null) {
        break missingId;
      }

      // This cast happens after the first twelve lookups and before the other five. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, even if later ids are
      // also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_space;
      View tabSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabSpace == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      FrameLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      YoloTextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      // rootView is cast again to the same type, so both the rootView and rootLayout arguments are
      // the root instance.
      return new FragmentMainBinding((ConstraintLayout) rootView, bgEarthContainer,
          bgFunctionContainer, flAdItemView, function, functionBg, functionList, functionViewpager2,
          homeAdBannerContainer, indicator, junkCleanContent, lottieFunBtn, lottieFunName,
          rootLayout, tabSpace, title, topBarContainer, topSpace, tvPrivacyAgreement);
    }
    // Example: with every view present except top_bar_container, id equals R.id.top_bar_container
    // here. The exception message names that resource rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
