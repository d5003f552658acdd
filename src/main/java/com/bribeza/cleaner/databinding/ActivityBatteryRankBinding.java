/*
 * Binds the activity_battery_rank layout to typed fields. bind looks up thirteen required views
 * below the root in declaration order. Two of them, kill_view and toolbar_container, are wrapped
 * in their own bindings as soon as they are found. The first missing id ends the search and is
 * reported by resource name in a NullPointerException, so a binding that gets built has every
 * field non-null.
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

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityBatteryRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView all;

  @NonNull
  public final View bgSpace;

  @NonNull
  public final View bottomBgSpace;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout flKill;

  /**
   * Holds the binding built from the kill_view subtree rather than the plain view.
   */
  @NonNull
  public final FragmentCoolerCheckBinding killView;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the LayoutToolbarCenterTitleBinding built from the toolbar_container view.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  @NonNull
  public final View topTitleSpace;

  @NonNull
  public final YoloTextView tvLeft;

  @NonNull
  public final YoloTextView tvOptimize;

  public ActivityBatteryRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView all, @NonNull View bgSpace, @NonNull View bottomBgSpace,
      @NonNull View bottomSpace, @NonNull FrameLayout flKill,
      @NonNull FragmentCoolerCheckBinding killView, @NonNull AppCompatTextView noData,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull LayoutToolbarCenterTitleBinding toolbarContainer, @NonNull View topTitleSpace,
      @NonNull YoloTextView tvLeft, @NonNull YoloTextView tvOptimize) {
    this.rootView = rootView;
    this.all = all;
    this.bgSpace = bgSpace;
    this.bottomBgSpace = bottomBgSpace;
    this.bottomSpace = bottomSpace;
    this.flKill = flKill;
    this.killView = killView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.topTitleSpace = topTitleSpace;
    this.tvLeft = tvLeft;
    this.tvOptimize = tvOptimize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to produce layout params, and
    // the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout root, and
    // attaching is done by hand below. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_battery_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryRankBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks here while id still names the view that failed. For example, if
    // no_data is absent, id is R.id.no_data, the later views up to tv_optimize are never searched,
    // and the message names no_data.
    missingId: {
      id = R.id.all;
      YoloTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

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

      id = R.id.fl_kill;
      FrameLayout flKill = ViewBindings.findChildViewById(rootView, id);
      if (flKill == null) {
        break missingId;
      }

      id = R.id.kill_view;
      View killView = ViewBindings.findChildViewById(rootView, id);
      if (killView == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so a view missing inside kill_view
      // throws from FragmentCoolerCheckBinding.bind before no_data or any later id is checked.
      FragmentCoolerCheckBinding binding_killView = FragmentCoolerCheckBinding.bind(killView);

      id = R.id.no_data;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // As with kill_view, an error inside the toolbar subtree surfaces here, ahead of
      // top_title_space, tv_left and tv_optimize.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      id = R.id.top_title_space;
      View topTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSpace == null) {
        break missingId;
      }

      id = R.id.tv_left;
      YoloTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      YoloTextView tvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the nested bindings are passed
      // in place of their raw views.
      return new ActivityBatteryRankBinding((ConstraintLayout) rootView, all, bgSpace,
          bottomBgSpace, bottomSpace, flKill, binding_killView, noData, recyclerView, title,
          binding_toolbarContainer, topTitleSpace, tvLeft, tvOptimize);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
