/*
 * Wraps the fragment_tool layout: one bind pass looks up its thirteen required views and keeps
 * them, with the ConstraintLayout root, in final fields for direct use. The inflate methods build
 * the tree and then hand it to bind. bind therefore decides whether an instance exists at all. One
 * absent id stops the whole pass with an exception naming that id, and no partly filled instance
 * is ever returned.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.lorvono.common.ad.BannerContainerLayout;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerContainerLayout adViewContainer;

  @NonNull
  public final YoloTextView circleBg;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgPop;

  @NonNull
  public final View perGuideBg;

  @NonNull
  public final ConstraintLayout perGuideContent;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final View topSpace;

  @NonNull
  public final YoloTextView tvInfo;

  @NonNull
  public final YoloTextView tvPop;

  /**
   * Takes the references exactly as passed, with no lookups or null checks of its own. Outside
   * bind, the caller must make sure they come from the same tree.
   */
  public FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerLayout adViewContainer, @NonNull YoloTextView circleBg,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgPop,
      @NonNull View perGuideBg, @NonNull ConstraintLayout perGuideContent,
      @NonNull RecyclerView rvTool, @NonNull View space, @NonNull AppCompatTextView title,
      @NonNull FrameLayout topBarContainer, @NonNull View topSpace, @NonNull YoloTextView tvInfo,
      @NonNull YoloTextView tvPop) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.circleBg = circleBg;
    this.imgIcon = imgIcon;
    this.imgPop = imgPop;
    this.perGuideBg = perGuideBg;
    this.perGuideContent = perGuideContent;
    this.rvTool = rvTool;
    this.space = space;
    this.title = title;
    this.topBarContainer = topBarContainer;
    this.topSpace = topSpace;
    this.tvInfo = tvInfo;
    this.tvPop = tvPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same root object on every call; it is never replaced after construction.
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the inflater returns the new root rather than the
    // parent. Attaching is done separately just below.
    View root = inflater.inflate(com.video.cleaner.R.layout.fragment_tool, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    // Leaving this labeled block early skips the return and falls through to the exception.
    // Lookups run in the written order and end at the first missing view, so later views are not
    // checked.
    missingId: {
      // R and the fully qualified com.video.cleaner.R name the same imported class, so the mixed
      // spellings in this method resolve to the same ids.
      id = R.id.ad_view_container;
      BannerContainerLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.circle_bg;
      YoloTextView circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.img_pop;
      AppCompatImageView imgPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPop == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.per_guide_bg;
      View perGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (perGuideBg == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.per_guide_content;
      // perGuideContent is a ConstraintLayout nested inside the tree. It is looked up like any
      // other child and is unrelated to the root cast below.
      ConstraintLayout perGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (perGuideContent == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.rv_tool;
      RecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTool == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.top_bar_container;
      FrameLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.tv_info;
      YoloTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.tv_pop;
      YoloTextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // top view of the tree is not a ConstraintLayout.
      return new FragmentToolBinding((ConstraintLayout) rootView, adViewContainer, circleBg,
          imgIcon, imgPop, perGuideBg, perGuideContent, rvTool, space, title, topBarContainer,
          topSpace, tvInfo, tvPop);
    }
    // Example: if every view up to rv_tool is present but space is absent, id holds R.id.space at
    // the break, and getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
