/*
 * Binds the activity_per_man layout, rooted at a ConstraintLayout, exposing a RecyclerView, three
 * text views, several spacer views and a nested toolbar binding. inflate builds the tree from that
 * layout and defers to bind, which finds nine required children in a fixed order and throws on the
 * first one that is absent, naming its id. The toolbar child is not stored as a raw view: it is
 * wrapped by LayoutToolbarCenterTitleBinding.bind, so callers reach its contents through that
 * nested binding.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityPerManBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgSpace;

  @NonNull
  public final View bottomBgSpace;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final RecyclerView rvPerMan;

  @NonNull
  public final YoloTextView scanLottie;

  /**
   * Holds the nested binding built from the toolbar_container child, not the child view itself.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  @NonNull
  public final View topTitleSpace;

  @NonNull
  public final YoloTextView tvNum;

  @NonNull
  public final YoloTextView tvOneClick;

  public ActivityPerManBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSpace,
      @NonNull View bottomBgSpace, @NonNull View bottomSpace, @NonNull RecyclerView rvPerMan,
      @NonNull YoloTextView scanLottie, @NonNull LayoutToolbarCenterTitleBinding toolbarContainer,
      @NonNull View topTitleSpace, @NonNull YoloTextView tvNum, @NonNull YoloTextView tvOneClick) {
    this.rootView = rootView;
    this.bgSpace = bgSpace;
    this.bottomBgSpace = bottomBgSpace;
    this.bottomSpace = bottomSpace;
    this.rvPerMan = rvPerMan;
    this.scanLottie = scanLottie;
    this.toolbarContainer = toolbarContainer;
    this.topTitleSpace = topTitleSpace;
    this.tvNum = tvNum;
    this.tvOneClick = tvOneClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; any attaching
    // is done by the explicit addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_per_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerManBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the exception; only a complete set of lookups
    // reaches the return inside it.
    missingId: {
      id = R.id.bg_space;
      View bgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bgSpace == null) {
        break missingId;
      }

      id = R.id.bottom_bg_space;
      View bottomBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.rv_per_man;
      RecyclerView rvPerMan = ViewBindings.findChildViewById(rootView, id);
      if (rvPerMan == null) {
        break missingId;
      }

      id = R.id.scan_lottie;
      YoloTextView scanLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanLottie == null) {
        break missingId;
      }

      // The included toolbar is first checked for presence like any other child, and only then
      // handed to its own binding class.
      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // This nested bind is built before the remaining lookups, so it runs even if a later view
      // such as tv_num turns out to be missing.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      id = R.id.top_title_space;
      View topTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSpace == null) {
        break missingId;
      }

      id = R.id.tv_num;
      YoloTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      YoloTextView tvOneClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClick == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view exception.
      return new ActivityPerManBinding((ConstraintLayout) rootView, bgSpace, bottomBgSpace,
          bottomSpace, rvPerMan, scanLottie, binding_toolbarContainer, topTitleSpace, tvNum,
          tvOneClick);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
