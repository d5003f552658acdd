/*
 * Gives callers typed references to the ten required child views of the fragment_simple_main
 * layout and to its ConstraintLayout root. A caller either inflates the layout through an inflate
 * method or passes an already inflated tree to bind. Both paths end in bind, which looks up each
 * view by id in a fixed order and builds an instance only when every lookup succeeds. All fields
 * are final, so an instance stays tied to the tree it was built from.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.common.ad.BannerContainerLayout;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentSimpleMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final BannerContainerLayout flAdBannerContainer;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final AppCompatTextView junkCleanContent;

  @NonNull
  public final LottieAnimationView lottieClean;

  @NonNull
  public final View tabSpace;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final YoloTextView tvPrivacyAgreement;

  /**
   * Stores the references as given and checks nothing itself; bind confirms that each view exists
   * before it calls this.
   */
  public FragmentSimpleMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull View bgTop, @NonNull BannerContainerLayout flAdBannerContainer,
      @NonNull RecyclerView functionList, @NonNull AppCompatTextView junkCleanContent,
      @NonNull LottieAnimationView lottieClean, @NonNull View tabSpace,
      @NonNull AppCompatTextView title, @NonNull FrameLayout topBarContainer,
      @NonNull YoloTextView tvPrivacyAgreement) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.flAdBannerContainer = flAdBannerContainer;
    this.functionList = functionList;
    this.junkCleanContent = junkCleanContent;
    this.lottieClean = lottieClean;
    this.tabSpace = tabSpace;
    this.title = title;
    this.topBarContainer = topBarContainer;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the tree unchanged, so a caller can attach it through the ViewBinding
    // interface without knowing the root type.
    return rootView;
  }

  @NonNull
  public static FragmentSimpleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the new root that bind needs. The parent is still used to build
    // fitting layout params.
    View root = inflater.inflate(R.layout.fragment_simple_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so the return inside
    // runs only when all ten views are found. The search stops at the first miss, so when several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner_container;
      BannerContainerLayout flAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.junk_clean_content;
      AppCompatTextView junkCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (junkCleanContent == null) {
        break missingId;
      }

      id = R.id.lottie_clean;
      LottieAnimationView lottieClean = ViewBindings.findChildViewById(rootView, id);
      if (lottieClean == null) {
        break missingId;
      }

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

      id = R.id.tv_privacy_agreement;
      YoloTextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSimpleMainBinding((ConstraintLayout) rootView, bgBottom, bgTop,
          flAdBannerContainer, functionList, junkCleanContent, lottieClean, tabSpace, title,
          topBarContainer, tvPrivacyAgreement);
    }
    // Example: if bg_bottom is found but bg_top is not, id still holds R.id.bg_top, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
