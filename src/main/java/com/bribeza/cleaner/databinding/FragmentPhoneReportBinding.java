/*
 * Binds the fragment_phone_report layout, exposing seventeen child views: image views, text views,
 * Lottie animations, a RecyclerView, a NestedScrollView, a nested ConstraintLayout and several
 * untyped View fields. inflate builds the tree and passes it to bind, which looks up every child
 * by id, stops at the first one missing and throws with that id's resource name. On success the
 * constructor stores all references in final fields, and the binding keeps no other state. Callers
 * should use getRoot for the tree's top view and topBarContainer for the inner layout; both are
 * ConstraintLayout instances.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class FragmentPhoneReportBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; distinct from topBarContainer, which is a
   * ConstraintLayout found by id below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under bar_space without a cast.
   */
  @NonNull
  public final View barSpace;

  @NonNull
  public final AppCompatTextView bottomEnd;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logoBg;

  @NonNull
  public final View logoBgBottom;

  @NonNull
  public final AppCompatImageView logoBottom;

  @NonNull
  public final AppCompatImageView logoHead;

  @NonNull
  public final AppCompatTextView logoPoint;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Found by id below the root; the root itself is a ConstraintLayout, not this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final View topBarSpace;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatTextView topPoint;

  @NonNull
  public final LottieAnimationView topPointLottie;

  /**
   * Eighteen parameters, five of them AppCompatImageView and three AppCompatTextView, so swapping
   * two same-typed arguments still compiles; bind must pass them in exactly this order.
   */
  public FragmentPhoneReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barSpace, @NonNull AppCompatTextView bottomEnd,
      @NonNull RecyclerView content, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView logoBg, @NonNull View logoBgBottom,
      @NonNull AppCompatImageView logoBottom, @NonNull AppCompatImageView logoHead,
      @NonNull AppCompatTextView logoPoint, @NonNull LottieAnimationView lottieLoading,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topBarContainer, @NonNull View topBarSpace,
      @NonNull AppCompatImageView topBg, @NonNull AppCompatTextView topPoint,
      @NonNull LottieAnimationView topPointLottie) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attachment happens by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneReportBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in alphabetical id order, from bar_space to top_point_lottie, and id
    // is updated before each so a break leaves the failing id behind.
    missingId: {
      id = R.id.bar_space;
      View barSpace = ViewBindings.findChildViewById(rootView, id);
      if (barSpace == null) {
        break missingId;
      }

      id = R.id.bottom_end;
      AppCompatTextView bottomEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomEnd == null) {
        break missingId;
      }

      id = R.id.content;
      // The content id must hold a RecyclerView; another view class there throws
      // ClassCastException instead of the missing-view error.
      RecyclerView content = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_bg;
      AppCompatImageView logoBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBg == null) {
        break missingId;
      }

      id = R.id.logo_bg_bottom;
      // No cast here, as with bar_space and top_bar_space, so these three ids accept any view
      // type.
      View logoBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (logoBgBottom == null) {
        break missingId;
      }

      id = R.id.logo_bottom;
      AppCompatImageView logoBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBottom == null) {
        break missingId;
      }

      id = R.id.logo_head;
      AppCompatImageView logoHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoHead == null) {
        break missingId;
      }

      id = R.id.logo_point;
      AppCompatTextView logoPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (logoPoint == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // A nested ConstraintLayout, separate from the root that is cast at construction below.
      ConstraintLayout topBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_space;
      View topBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBarSpace == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_point;
      AppCompatTextView topPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topPoint == null) {
        break missingId;
      }

      id = R.id.top_point_lottie;
      LottieAnimationView topPointLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (topPointLottie == null) {
        break missingId;
      }

      // Reaching this return means all seventeen lookups found a view; the root cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentPhoneReportBinding((ConstraintLayout) rootView, barSpace, bottomEnd, content,
          logo, logoBg, logoBgBottom, logoBottom, logoHead, logoPoint, lottieLoading, scrollView,
          title, topBarContainer, topBarSpace, topBg, topPoint, topPointLottie);
    }
    // For example, if both lottie_loading and title are missing, id is R.id.lottie_loading,
    // because that lookup runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
