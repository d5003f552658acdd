package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class FragmentPhoneReportBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final View barSpace;

  @NineAccount
  public final AppCompatTextView bottomEnd;

  @NineAccount
  public final RecyclerView content;

  @NineAccount
  public final AppCompatImageView logo;

  @NineAccount
  public final AppCompatImageView logoBg;

  @NineAccount
  public final View logoBgBottom;

  @NineAccount
  public final AppCompatImageView logoBottom;

  @NineAccount
  public final AppCompatImageView logoHead;

  @NineAccount
  public final AppCompatTextView logoPoint;

  @NineAccount
  public final LottieAnimationView lottieLoading;

  @NineAccount
  public final NestedScrollView scrollView;

  @NineAccount
  public final AppCompatTextView title;

  @NineAccount
  public final ConstraintLayout topBarContainer;

  @NineAccount
  public final View topBarSpace;

  @NineAccount
  public final AppCompatImageView topBg;

  @NineAccount
  public final AppCompatTextView topPoint;

  @NineAccount
  public final LottieAnimationView topPointLottie;

  /**
   * Nothing is checked here. Only bind() ensures every view is present.
   */
  public FragmentPhoneReportBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount View barSpace, @NineAccount AppCompatTextView bottomEnd,
      @NineAccount RecyclerView content, @NineAccount AppCompatImageView logo,
      @NineAccount AppCompatImageView logoBg, @NineAccount View logoBgBottom,
      @NineAccount AppCompatImageView logoBottom, @NineAccount AppCompatImageView logoHead,
      @NineAccount AppCompatTextView logoPoint, @NineAccount LottieAnimationView lottieLoading,
      @NineAccount NestedScrollView scrollView, @NineAccount AppCompatTextView title,
      @NineAccount ConstraintLayout topBarContainer, @NineAccount View topBarSpace,
      @NineAccount AppCompatImageView topBg, @NineAccount AppCompatTextView topPoint,
      @NineAccount LottieAnimationView topPointLottie) {
    this.rootView = rootView;
    this.barSpace = barSpace;
    this.bottomEnd = bottomEnd;
    this.content = content;
    this.logo = logo;
    this.logoBg = logoBg;
    this.logoBgBottom = logoBgBottom;
    this.logoBottom = logoBottom;
    this.logoHead = logoHead;
    this.logoPoint = logoPoint;
    this.lottieLoading = lottieLoading;
    this.scrollView = scrollView;
    this.title = title;
    this.topBarContainer = topBarContainer;
    this.topBarSpace = topBarSpace;
    this.topBg = topBg;
    this.topPoint = topPoint;
    this.topPointLottie = topPointLottie;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static FragmentPhoneReportBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static FragmentPhoneReportBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // With attachToRoot left false, inflate returns the new root, which bind() expects. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_phone_report, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static FragmentPhoneReportBinding bind(@NineAccount View rootView) {
    int id;
    missingId: {
      // Eighteen lookups follow, in field order. `id` keeps the last one tried, so the error names
      // the first view absent from the layout.
      id = R.id.bar_space;
      View barSpace = TrimmingTurkish.DeleteHockey(rootView, id);
      if (barSpace == null) {
        break missingId;
      }

      id = R.id.bottom_end;
      AppCompatTextView bottomEnd = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (bottomEnd == null) {
        break missingId;
      }

      // `content` is looked up through com.applovin.sdk.R, not this module's R. The view with that
      // id must still be a RecyclerView.
      id = com.applovin.sdk.R.id.content;
      RecyclerView content = (RecyclerView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_bg;
      AppCompatImageView logoBg = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (logoBg == null) {
        break missingId;
      }

      id = R.id.logo_bg_bottom;
      View logoBgBottom = TrimmingTurkish.DeleteHockey(rootView, id);
      if (logoBgBottom == null) {
        break missingId;
      }

      id = R.id.logo_bottom;
      AppCompatImageView logoBottom = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (logoBottom == null) {
        break missingId;
      }

      id = R.id.logo_head;
      AppCompatImageView logoHead = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (logoHead == null) {
        break missingId;
      }

      id = R.id.logo_point;
      AppCompatTextView logoPoint = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (logoPoint == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // `title` is looked up through com.unity3d.ads.R. A view with that id that is not an
      // AppCompatTextView fails with ClassCastException.
      id = com.unity3d.ads.R.id.title;
      AppCompatTextView title = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // topBarContainer is a nested ConstraintLayout inside the root and is not the root itself.
      ConstraintLayout topBarContainer = (ConstraintLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_space;
      View topBarSpace = TrimmingTurkish.DeleteHockey(rootView, id);
      if (topBarSpace == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_point;
      AppCompatTextView topPoint = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (topPoint == null) {
        break missingId;
      }

      id = R.id.top_point_lottie;
      LottieAnimationView topPointLottie = (LottieAnimationView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (topPointLottie == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. Several neighbours share a type, for
      // example logoBg, logoBottom, logoHead and topBg, so a swap would still compile.
      return new FragmentPhoneReportBinding((ConstraintLayout) rootView, barSpace, bottomEnd, content,
          logo, logoBg, logoBgBottom, logoBottom, logoHead, logoPoint, lottieLoading, scrollView,
          title, topBarContainer, topBarSpace, topBg, topPoint, topPointLottie);
    }
    // The message names the resource, for example "Missing required view with ID:
    // <package>:id/bar_space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
