/*
 * Holds typed references to the views of the activity_deep_check layout. Both inflate methods
 * build the tree and then call bind. bind resolves each child by ID, passes the results to the
 * constructor, and throws a NullPointerException naming the first ID it cannot find. Two children
 * are exposed as nested bindings: kill_view through FragmentCoolerCheckBinding and
 * toolbar_container through LayoutToolbarCenterTitleBinding. All fields are final and fixed at
 * bind time.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityDeepCheckBinding implements ViewBinding {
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
   * A nested binding built from the kill_view child, so the views of that sub-layout are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final FragmentCoolerCheckBinding killView;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView scanLottie;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  @NonNull
  public final View topTitleSpace;

  @NonNull
  public final YoloTextView tvAccelerate;

  @NonNull
  public final YoloTextView tvLeft;

  /**
   * Performs no checks. Only bind guarantees that every reference is non-null.
   */
  public ActivityDeepCheckBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView all,
      @NonNull View bgSpace, @NonNull View bottomBgSpace, @NonNull View bottomSpace,
      @NonNull FrameLayout flKill, @NonNull FragmentCoolerCheckBinding killView,
      @NonNull AppCompatTextView noData, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView scanLottie, @NonNull AppCompatTextView title,
      @NonNull LayoutToolbarCenterTitleBinding toolbarContainer, @NonNull View topTitleSpace,
      @NonNull YoloTextView tvAccelerate, @NonNull YoloTextView tvLeft) {
    this.rootView = rootView;
    this.all = all;
    this.bgSpace = bgSpace;
    this.bottomBgSpace = bottomBgSpace;
    this.bottomSpace = bottomSpace;
    this.flKill = flKill;
    this.killView = killView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.scanLottie = scanLottie;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.topTitleSpace = topTitleSpace;
    this.tvAccelerate = tvAccelerate;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than the parent, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.activity_deep_check, parent, false);
    // The parent must be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeepCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out to the shared error path with id still set to the ID that
    // failed. For example, if no_data is missing, id equals R.id.no_data when the throw runs.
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
      // Found as a plain View and then wrapped in its own binding. Any exception from that nested
      // bind propagates before no_data and the later IDs are checked.
      View killView = ViewBindings.findChildViewById(rootView, id);
      if (killView == null) {
        break missingId;
      }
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

      id = R.id.scan_lottie;
      LottieAnimationView scanLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanLottie == null) {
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
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      id = R.id.top_title_space;
      View topTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSpace == null) {
        break missingId;
      }

      id = R.id.tv_accelerate;
      YoloTextView tvAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tv_left;
      YoloTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDeepCheckBinding((ConstraintLayout) rootView, all, bgSpace, bottomBgSpace,
          bottomSpace, flKill, binding_killView, noData, recyclerView, scanLottie, title,
          binding_toolbarContainer, topTitleSpace, tvAccelerate, tvLeft);
    }
    // getResourceName yields the package:type/entry form, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
