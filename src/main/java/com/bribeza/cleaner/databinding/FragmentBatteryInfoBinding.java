/*
 * Gives typed access to the fragment_battery_info layout, whose root is a NestedScrollView rather
 * than a ConstraintLayout. The root holds nine required children, including YoloTextView and
 * AppCompatTextView labels, a RecyclerView, a FrameLayout, an image view and a plain View. inflate
 * produces the view tree and passes it to bind. bind resolves each child in declaration order and
 * builds the binding only when all nine are found. If any child is missing, bind throws an
 * exception that names the first absent ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentBatteryInfoBinding implements ViewBinding {
  /**
   * The layout root, typed as NestedScrollView; getRoot returns this same instance.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final YoloTextView batCap;

  @NonNull
  public final RecyclerView batteryInfoList;

  @NonNull
  public final View batteryPowerSpace;

  @NonNull
  public final AppCompatTextView batteryTime;

  @NonNull
  public final YoloTextView optimize;

  @NonNull
  public final AppCompatTextView powerLeft;

  @NonNull
  public final AppCompatTextView powerMode;

  @NonNull
  public final FrameLayout rlBat;

  @NonNull
  public final AppCompatImageView topSpace;

  public FragmentBatteryInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull YoloTextView batCap, @NonNull RecyclerView batteryInfoList,
      @NonNull View batteryPowerSpace, @NonNull AppCompatTextView batteryTime,
      @NonNull YoloTextView optimize, @NonNull AppCompatTextView powerLeft,
      @NonNull AppCompatTextView powerMode, @NonNull FrameLayout rlBat,
      @NonNull AppCompatImageView topSpace) {
    this.rootView = rootView;
    this.batCap = batCap;
    this.batteryInfoList = batteryInfoList;
    this.batteryPowerSpace = batteryPowerSpace;
    this.batteryTime = batteryTime;
    this.optimize = optimize;
    this.powerLeft = powerLeft;
    this.powerMode = powerMode;
    this.rlBat = rlBat;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind casts to
    // NestedScrollView. With attachToRoot true, inflate would return parent, and that cast could
    // fail.
    View root = inflater.inflate(R.layout.fragment_battery_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch only runs when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the ID that failed. With
    // nine lookups in order, a layout missing both power_mode and top_space reports only
    // power_mode.
    missingId: {
      id = R.id.bat_cap;
      YoloTextView batCap = ViewBindings.findChildViewById(rootView, id);
      if (batCap == null) {
        break missingId;
      }

      id = R.id.battery_info_list;
      RecyclerView batteryInfoList = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoList == null) {
        break missingId;
      }

      id = R.id.battery_power_space;
      View batteryPowerSpace = ViewBindings.findChildViewById(rootView, id);
      if (batteryPowerSpace == null) {
        break missingId;
      }

      id = R.id.battery_time;
      AppCompatTextView batteryTime = ViewBindings.findChildViewById(rootView, id);
      if (batteryTime == null) {
        break missingId;
      }

      id = R.id.optimize;
      YoloTextView optimize = ViewBindings.findChildViewById(rootView, id);
      if (optimize == null) {
        break missingId;
      }

      id = R.id.power_left;
      AppCompatTextView powerLeft = ViewBindings.findChildViewById(rootView, id);
      if (powerLeft == null) {
        break missingId;
      }

      id = R.id.power_mode;
      AppCompatTextView powerMode = ViewBindings.findChildViewById(rootView, id);
      if (powerMode == null) {
        break missingId;
      }

      id = R.id.rl_bat;
      // rl_bat is looked up as a FrameLayout, so the view with this ID must be a FrameLayout or a
      // subclass of it.
      FrameLayout rlBat = ViewBindings.findChildViewById(rootView, id);
      if (rlBat == null) {
        break missingId;
      }

      id = R.id.top_space;
      AppCompatImageView topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentBatteryInfoBinding((NestedScrollView) rootView, batCap, batteryInfoList,
          batteryPowerSpace, batteryTime, optimize, powerLeft, powerMode, rlBat, topSpace);
    }
    // getResourceName turns the int id back into its package:id/name form for the error message.
    // For example, if optimize is the first view not found, the message ends in ":id/optimize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
