/*
 * Binds the views of the layout_resident_notifycation layout to typed final fields, so callers do
 * not have to look up each view by id. The two inflate overloads create the view tree and pass its
 * root to bind. bind looks up every required child in a fixed order and stops at the first one
 * that is absent. It then throws with that view's resource name, so a binding is only ever
 * returned with every field filled. The root FrameLayout is stored twice, as root and as
 * rootLayout.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class LayoutResidentNotifycationBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes rootView for both constructor arguments;
   * getRoot returns this one.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flCpu;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCpuCooler;

  @NonNull
  public final ImageView ivJunkClean;

  @NonNull
  public final ImageView ivTestBattery;

  @NonNull
  public final ImageView ivTestJunkClean;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final RelativeLayout llBoost;

  @NonNull
  public final LinearLayout llCpuCooler;

  @NonNull
  public final LinearLayout llJunkClean;

  @NonNull
  public final LinearLayout llJunkLabel;

  /**
   * Taken from rootView itself rather than found by id, so it is always the outer FrameLayout and
   * never null once bind succeeds.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout llTempLabel;

  @NonNull
  public final LinearLayout llTestArea;

  @NonNull
  public final LinearLayout llTestBattery;

  @NonNull
  public final LinearLayout llTestJunkClean;

  @NonNull
  public final ProgressBar progressCpuGreen;

  @NonNull
  public final ProgressBar progressCpuRed;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvCpuCooler;

  @NonNull
  public final TextView tvCpuTemTipRed;

  @NonNull
  public final TextView tvCpuTemTipYellow;

  @NonNull
  public final TextView tvCpuValue;

  @NonNull
  public final TextView tvJunkClean;

  @NonNull
  public final TextView tvJunkCleanTip;

  @NonNull
  public final TextView tvOptimizeNow;

  @NonNull
  public final TextView tvTestBattery;

  @NonNull
  public final TextView tvTestJunkClean;

  @NonNull
  public final TextView tvTopNum;

  @NonNull
  public final TextView tvTopValue;

  public LayoutResidentNotifycationBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flCpu, @NonNull ImageView ivBattery,
      @NonNull ImageView ivCpuCooler, @NonNull ImageView ivJunkClean,
      @NonNull ImageView ivTestBattery, @NonNull ImageView ivTestJunkClean,
      @NonNull LinearLayout llBattery, @NonNull RelativeLayout llBoost,
      @NonNull LinearLayout llCpuCooler, @NonNull LinearLayout llJunkClean,
      @NonNull LinearLayout llJunkLabel, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout llTempLabel, @NonNull LinearLayout llTestArea,
      @NonNull LinearLayout llTestBattery, @NonNull LinearLayout llTestJunkClean,
      @NonNull ProgressBar progressCpuGreen, @NonNull ProgressBar progressCpuRed,
      @NonNull TextView tvBattery, @NonNull TextView tvBoost,
      @NonNull TextView tvCpuCooler, @NonNull TextView tvCpuTemTipRed,
      @NonNull TextView tvCpuTemTipYellow, @NonNull TextView tvCpuValue,
      @NonNull TextView tvJunkClean, @NonNull TextView tvJunkCleanTip,
      @NonNull TextView tvOptimizeNow, @NonNull TextView tvTestBattery,
      @NonNull TextView tvTestJunkClean, @NonNull TextView tvTopNum,
      @NonNull TextView tvTopValue) {
    this.root = root;
    this.flCpu = flCpu;
    this.ivBattery = ivBattery;
    this.ivCpuCooler = ivCpuCooler;
    this.ivJunkClean = ivJunkClean;
    this.ivTestBattery = ivTestBattery;
    this.ivTestJunkClean = ivTestJunkClean;
    this.llBattery = llBattery;
    this.llBoost = llBoost;
    this.llCpuCooler = llCpuCooler;
    this.llJunkClean = llJunkClean;
    this.llJunkLabel = llJunkLabel;
    this.rootLayout = rootLayout;
    this.llTempLabel = llTempLabel;
    this.llTestArea = llTestArea;
    this.llTestBattery = llTestBattery;
    this.llTestJunkClean = llTestJunkClean;
    this.progressCpuGreen = progressCpuGreen;
    this.progressCpuRed = progressCpuRed;
    this.tvBattery = tvBattery;
    this.tvBoost = tvBoost;
    this.tvCpuCooler = tvCpuCooler;
    this.tvCpuTemTipRed = tvCpuTemTipRed;
    this.tvCpuTemTipYellow = tvCpuTemTipYellow;
    this.tvCpuValue = tvCpuValue;
    this.tvJunkClean = tvJunkClean;
    this.tvJunkCleanTip = tvJunkCleanTip;
    this.tvOptimizeNow = tvOptimizeNow;
    this.tvTestBattery = tvTestBattery;
    this.tvTestJunkClean = tvTestJunkClean;
    this.tvTopNum = tvTopNum;
    this.tvTopValue = tvTopValue;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout_
   * attributes on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutResidentNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidentNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated view itself rather than the
    // parent; parent is still passed so the root gets LayoutParams that match that container type.
    View root = inflater.inflate(R.layout.layout_resident_notifycation, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so that
    // combination needs a real parent.
    if (attachToParent) {
      // Attaching after inflation, instead of through the inflater, keeps root pointing at the new
      // view, which bind requires.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout or a found view has a different
   * type than its field. The casts on rootView happen only after all lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static LayoutResidentNotifycationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // Example: if fl_cpu is found but iv_battery is absent, id still holds R.id.iv_battery when
      // the break runs, so the error names iv_battery and no later lookups are done.
      id = R.id.fl_cpu;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, which is why the root is taken by a cast further down instead of by a lookup.
      FrameLayout flCpu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_cpu_cooler;
      ImageView ivCpuCooler = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCpuCooler == null) {
        break missingId;
      }

      id = R.id.iv_junk_clean;
      ImageView ivJunkClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJunkClean == null) {
        break missingId;
      }

      id = R.id.iv_test_battery;
      ImageView ivTestBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTestBattery == null) {
        break missingId;
      }

      id = R.id.iv_test_junk_clean;
      ImageView ivTestJunkClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTestJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_boost;
      RelativeLayout llBoost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoost == null) {
        break missingId;
      }

      id = R.id.ll_cpu_cooler;
      LinearLayout llCpuCooler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCpuCooler == null) {
        break missingId;
      }

      id = R.id.ll_junk_clean;
      LinearLayout llJunkClean = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_junk_label;
      LinearLayout llJunkLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJunkLabel == null) {
        break missingId;
      }

      // Cast placed among the lookups; it does not change id, so a failed cast surfaces as
      // ClassCastException, not as the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.ll_temp_label;
      LinearLayout llTempLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempLabel == null) {
        break missingId;
      }

      id = R.id.ll_test_area;
      LinearLayout llTestArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTestArea == null) {
        break missingId;
      }

      id = R.id.ll_test_battery;
      LinearLayout llTestBattery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTestBattery == null) {
        break missingId;
      }

      id = R.id.ll_test_junk_clean;
      LinearLayout llTestJunkClean = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTestJunkClean == null) {
        break missingId;
      }

      id = R.id.progress_cpu_green;
      ProgressBar progressCpuGreen = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCpuGreen == null) {
        break missingId;
      }

      id = R.id.progress_cpu_red;
      ProgressBar progressCpuRed = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCpuRed == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cooler;
      TextView tvCpuCooler = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCooler == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_red;
      TextView tvCpuTemTipRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemTipRed == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_yellow;
      TextView tvCpuTemTipYellow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemTipYellow == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean;
      TextView tvJunkClean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean_tip;
      TextView tvJunkCleanTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJunkCleanTip == null) {
        break missingId;
      }

      id = R.id.tv_optimize_now;
      TextView tvOptimizeNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizeNow == null) {
        break missingId;
      }

      id = R.id.tv_test_battery;
      TextView tvTestBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestBattery == null) {
        break missingId;
      }

      id = R.id.tv_test_junk_clean;
      TextView tvTestJunkClean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      id = R.id.tv_top_value;
      TextView tvTopValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // rootView is passed both as root and as rootLayout; the constructor argument order must
      // match the field order declared above, since all non-root views are distinct types only in
      // part and several LinearLayout or TextView arguments could be swapped without a compile
      // error.
      return new LayoutResidentNotifycationBinding((FrameLayout) rootView, flCpu, ivBattery,
          ivCpuCooler, ivJunkClean, ivTestBattery, ivTestJunkClean, llBattery, llBoost, llCpuCooler,
          llJunkClean, llJunkLabel, rootLayout, llTempLabel, llTestArea, llTestBattery,
          llTestJunkClean, progressCpuGreen, progressCpuRed, tvBattery, tvBoost, tvCpuCooler,
          tvCpuTemTipRed, tvCpuTemTipYellow, tvCpuValue, tvJunkClean, tvJunkCleanTip, tvOptimizeNow,
          tvTestBattery, tvTestJunkClean, tvTopNum, tvTopValue);
    }
    // Reached only through a break, so id is the first required view that was not found;
    // getResourceName gives the package:type/entry form, for example ending in id/tv_top_value.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind and inflate are
    // not forced to catch it; a layout missing any listed id fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
