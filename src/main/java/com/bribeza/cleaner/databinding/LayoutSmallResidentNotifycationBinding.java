/*
 * Maps a view inflated from the layout_small_resident_notifycation layout onto an object with one
 * final field per required child, plus the root held twice as rootView and rootFrame. inflate
 * creates the view tree without attaching it, attaches it to the parent only when the flag asks,
 * and then hands the root to bind. bind may also be called alone on an existing view from this
 * layout. bind looks up 18 IDs in a fixed order and either calls the constructor once or throws
 * NullPointerException naming the first ID it could not find. Nothing is stored statically, and
 * every bind call yields a new object.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

/**
 * All fields are final and assigned only in the constructor; since bind returns only after every
 * lookup succeeds, none of them is null in an object it creates.
 */
public final class LayoutSmallResidentNotifycationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCpu;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView ivCpuCooler;

  @NonNull
  public final ImageView ivJunkClean;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills it by casting the root instead
   * of searching for an ID.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout llSmallJunkLabel;

  @NonNull
  public final LinearLayout llSmallTempLabel;

  @NonNull
  public final LinearLayout llTestArea;

  @NonNull
  public final ImageView llTestBattery;

  @NonNull
  public final ImageView llTestJunkClean;

  @NonNull
  public final ProgressBar progressCpuGreen;

  @NonNull
  public final ProgressBar progressCpuRed;

  @NonNull
  public final TextView tvCpuTemTipRed;

  @NonNull
  public final TextView tvCpuTemTipYellow;

  @NonNull
  public final TextView tvCpuValue;

  @NonNull
  public final TextView tvJunkCleanTip;

  @NonNull
  public final TextView tvOptimizeNow;

  @NonNull
  public final TextView tvTopNum;

  @NonNull
  public final TextView tvTopValue;

  public LayoutSmallResidentNotifycationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCpu, @NonNull ImageView imgBattery, @NonNull ImageView ivCpuCooler,
      @NonNull ImageView ivJunkClean, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout llSmallJunkLabel, @NonNull LinearLayout llSmallTempLabel,
      @NonNull LinearLayout llTestArea, @NonNull ImageView llTestBattery,
      @NonNull ImageView llTestJunkClean, @NonNull ProgressBar progressCpuGreen,
      @NonNull ProgressBar progressCpuRed, @NonNull TextView tvCpuTemTipRed,
      @NonNull TextView tvCpuTemTipYellow, @NonNull TextView tvCpuValue,
      @NonNull TextView tvJunkCleanTip, @NonNull TextView tvOptimizeNow, @NonNull TextView tvTopNum,
      @NonNull TextView tvTopValue) {
    this.rootView = rootView;
    this.flCpu = flCpu;
    this.imgBattery = imgBattery;
    this.ivCpuCooler = ivCpuCooler;
    this.ivJunkClean = ivJunkClean;
    this.rootFrame = rootFrame;
    this.llSmallJunkLabel = llSmallJunkLabel;
    this.llSmallTempLabel = llSmallTempLabel;
    this.llTestArea = llTestArea;
    this.llTestBattery = llTestBattery;
    this.llTestJunkClean = llTestJunkClean;
    this.progressCpuGreen = progressCpuGreen;
    this.progressCpuRed = progressCpuRed;
    this.tvCpuTemTipRed = tvCpuTemTipRed;
    this.tvCpuTemTipYellow = tvCpuTemTipYellow;
    this.tvCpuValue = tvCpuValue;
    this.tvJunkCleanTip = tvJunkCleanTip;
    this.tvOptimizeNow = tvOptimizeNow;
    this.tvTopNum = tvTopNum;
    this.tvTopValue = tvTopValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallResidentNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attaching, so the returned root stays
    // detached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallResidentNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout's root,
    // which bind needs. Passing the parent still gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.layout_small_resident_notifycation, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallResidentNotifycationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID there.
    // The fixed order decides which name is reported: with both iv_cpu_cooler and tv_cpu_value
    // missing, the message names iv_cpu_cooler.
    missingId: {
      id = R.id.fl_cpu;
      // findChildViewById gives null when no child under the root has the ID. A view with that ID
      // but a different type throws ClassCastException at this assignment instead.
      FrameLayout flCpu = ViewBindings.findChildViewById(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.iv_cpu_cooler;
      ImageView ivCpuCooler = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuCooler == null) {
        break missingId;
      }

      id = R.id.iv_junk_clean;
      ImageView ivJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (ivJunkClean == null) {
        break missingId;
      }

      // Not an ID lookup: the root becomes rootFrame directly, and the cast throws
      // ClassCastException if the layout's top element is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ll_small_junk_label;
      LinearLayout llSmallJunkLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSmallJunkLabel == null) {
        break missingId;
      }

      id = R.id.ll_small_temp_label;
      LinearLayout llSmallTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSmallTempLabel == null) {
        break missingId;
      }

      id = R.id.ll_test_area;
      LinearLayout llTestArea = ViewBindings.findChildViewById(rootView, id);
      if (llTestArea == null) {
        break missingId;
      }

      id = R.id.ll_test_battery;
      ImageView llTestBattery = ViewBindings.findChildViewById(rootView, id);
      if (llTestBattery == null) {
        break missingId;
      }

      id = R.id.ll_test_junk_clean;
      ImageView llTestJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (llTestJunkClean == null) {
        break missingId;
      }

      id = R.id.progress_cpu_green;
      ProgressBar progressCpuGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressCpuGreen == null) {
        break missingId;
      }

      id = R.id.progress_cpu_red;
      ProgressBar progressCpuRed = ViewBindings.findChildViewById(rootView, id);
      if (progressCpuRed == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_red;
      TextView tvCpuTemTipRed = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemTipRed == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_yellow;
      TextView tvCpuTemTipYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemTipYellow == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean_tip;
      TextView tvJunkCleanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkCleanTip == null) {
        break missingId;
      }

      id = R.id.tv_optimize_now;
      TextView tvOptimizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizeNow == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      id = R.id.tv_top_value;
      TextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // Runs only once all 18 lookups have found their views, so no argument is null.
      return new LayoutSmallResidentNotifycationBinding((FrameLayout) rootView, flCpu, imgBattery,
          ivCpuCooler, ivJunkClean, rootFrame, llSmallJunkLabel, llSmallTempLabel, llTestArea,
          llTestBattery, llTestJunkClean, progressCpuGreen, progressCpuRed, tvCpuTemTipRed,
          tvCpuTemTipYellow, tvCpuValue, tvJunkCleanTip, tvOptimizeNow, tvTopNum, tvTopValue);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the error names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
