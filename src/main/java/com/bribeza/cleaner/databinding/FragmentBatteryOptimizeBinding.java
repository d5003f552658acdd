/*
 * Binds the fragment_battery_optimize layout, a ConstraintLayout root with twelve required
 * children: text views, a RecyclerView, an image view, plain Views and android.widget.Space
 * placeholders. inflate inflates the layout detached, attaches it only on request, then calls
 * bind. bind looks up the twelve children one by one in a fixed order and builds the binding only
 * when every one is found. The resulting fields are final and non-null. If a child is missing,
 * bind stops at the first gap and throws an exception naming that ID, so no partial binding is
 * ever returned.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentBatteryOptimizeBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; all other fields are its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView all;

  @NonNull
  public final AppCompatTextView batteryOptimizeApp;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomCleanSpace;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final AppCompatTextView powerLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView scanLottie;

  @NonNull
  public final AppCompatTextView timeRemain;

  /**
   * topSpace and viewSpace are Space widgets, so the views behind these IDs must be Space
   * instances or subclasses of it.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space viewSpace;

  public FragmentBatteryOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView all, @NonNull AppCompatTextView batteryOptimizeApp,
      @NonNull View bottomBg, @NonNull View bottomCleanSpace, @NonNull View bottomSpace,
      @NonNull AppCompatTextView clear, @NonNull AppCompatTextView powerLeft,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView scanLottie,
      @NonNull AppCompatTextView timeRemain, @NonNull Space topSpace, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.all = all;
    this.batteryOptimizeApp = batteryOptimizeApp;
    this.bottomBg = bottomBg;
    this.bottomCleanSpace = bottomCleanSpace;
    this.bottomSpace = bottomSpace;
    this.clear = clear;
    this.powerLeft = powerLeft;
    this.recyclerView = recyclerView;
    this.scanLottie = scanLottie;
    this.timeRemain = timeRemain;
    this.topSpace = topSpace;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root, which is what
    // bind casts to ConstraintLayout. parent is still passed so that suitable layout params are
    // created.
    View root = inflater.inflate(R.layout.fragment_battery_optimize, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so parent must then be non-null or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryOptimizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a null breaks out of the block, id names that view. The
    // fixed order runs all, battery_optimize_app, bottom_bg, bottom_clean_space, bottom_space,
    // clear, power_left, recycler_view, scan_lottie, time_remain, top_space, view_space.
    missingId: {
      id = R.id.all;
      AppCompatTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.battery_optimize_app;
      AppCompatTextView batteryOptimizeApp = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizeApp == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_clean_space;
      View bottomCleanSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomCleanSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatTextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.power_left;
      AppCompatTextView powerLeft = ViewBindings.findChildViewById(rootView, id);
      if (powerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_lottie;
      // scan_lottie is bound as an AppCompatImageView, not a Lottie view, so the layout must
      // declare it as an AppCompatImageView-compatible type.
      AppCompatImageView scanLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanLottie == null) {
        break missingId;
      }

      id = R.id.time_remain;
      AppCompatTextView timeRemain = ViewBindings.findChildViewById(rootView, id);
      if (timeRemain == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBatteryOptimizeBinding((ConstraintLayout) rootView, all, batteryOptimizeApp,
          bottomBg, bottomCleanSpace, bottomSpace, clear, powerLeft, recyclerView, scanLottie,
          timeRemain, topSpace, viewSpace);
    }
    // The ID of the first missing view becomes a readable name. For example, if every view through
    // power_left is found but recycler_view is not, id is R.id.recycler_view and the message ends
    // in ":id/recycler_view", even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
