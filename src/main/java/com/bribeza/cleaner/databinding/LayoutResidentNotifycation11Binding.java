/*
 * Holds typed references to the views of one inflated notification layout, so callers reach each
 * view by field instead of repeated id lookups. The inflate methods build the view tree from
 * R.layout.layout_resident_notifycation_11 and hand its root to bind, and bind can also be called
 * directly on a tree that is already inflated. bind looks up each required child by resource id in
 * a fixed order and creates the binding only when every lookup succeeds. The first lookup that
 * finds nothing stops the search and ends in an exception that names that id. All fields are final
 * and set once in the constructor, so a binding keeps pointing at the tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing the concrete fields.
 */
public final class LayoutResidentNotifycation11Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind always fills it with the same object it
   * stores in llNotifyResset.
   */
  @NonNull
  public final FrameLayout rootView;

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
   * Not found by id: bind sets it to the root view itself, so it and rootView are one and the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout llNotifyResset;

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

  public LayoutResidentNotifycation11Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCpu, @NonNull ImageView ivBattery, @NonNull ImageView ivCpuCooler,
      @NonNull ImageView ivJunkClean, @NonNull ImageView ivTestBattery,
      @NonNull ImageView ivTestJunkClean, @NonNull LinearLayout llBattery,
      @NonNull RelativeLayout llBoost, @NonNull LinearLayout llCpuCooler,
      @NonNull LinearLayout llJunkClean, @NonNull LinearLayout llJunkLabel,
      @NonNull FrameLayout llNotifyResset, @NonNull LinearLayout llTempLabel,
      @NonNull LinearLayout llTestArea, @NonNull LinearLayout llTestBattery,
      @NonNull LinearLayout llTestJunkClean, @NonNull ProgressBar progressCpuGreen,
      @NonNull ProgressBar progressCpuRed, @NonNull TextView tvBattery, @NonNull TextView tvBoost,
      @NonNull TextView tvCpuCooler, @NonNull TextView tvCpuTemTipRed,
      @NonNull TextView tvCpuTemTipYellow, @NonNull TextView tvCpuValue,
      @NonNull TextView tvJunkClean, @NonNull TextView tvJunkCleanTip,
      @NonNull TextView tvOptimizeNow, @NonNull TextView tvTestBattery,
      @NonNull TextView tvTestJunkClean, @NonNull TextView tvTopNum, @NonNull TextView tvTopValue) {
    this.rootView = rootView;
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
    this.llNotifyResset = llNotifyResset;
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
   * Returns the stored field without a new lookup, so it is the same root that inflate created or
   * that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's own layout_ attributes get no parent to
   * build LayoutParams against; use the three-argument form when the final container is known.
   */
  @NonNull
  public static LayoutResidentNotifycation11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidentNotifycation11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so that root
    // stays the inflated layout root rather than the parent that inflate would return when
    // attaching; the parent is still used to create fitting LayoutParams.
    View root = inflater.inflate(R.layout.layout_resident_notifycation_11, parent, false);
    // With attachToParent true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required view is missing the exception
    // is thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a FrameLayout and
   * every listed id exists below it.
   */
  @NonNull
  public static LayoutResidentNotifycation11Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error report,
    // with id still holding the value of the lookup that failed; each assignment to id must stay
    // before its lookup for the report to name the right view.
    missingId: {
      id = R.id.fl_cpu;
      // findChildViewById returns null rather than throwing when no matching view exists, which is
      // what each following null check relies on. The casts are unchecked generics: a view with
      // the right id but a different class fails with ClassCastException at this assignment, not
      // with the missing-view message.
      FrameLayout flCpu = ViewBindings.findChildViewById(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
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

      id = R.id.iv_test_battery;
      ImageView ivTestBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivTestBattery == null) {
        break missingId;
      }

      id = R.id.iv_test_junk_clean;
      ImageView ivTestJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (ivTestJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_boost;
      RelativeLayout llBoost = ViewBindings.findChildViewById(rootView, id);
      if (llBoost == null) {
        break missingId;
      }

      id = R.id.ll_cpu_cooler;
      LinearLayout llCpuCooler = ViewBindings.findChildViewById(rootView, id);
      if (llCpuCooler == null) {
        break missingId;
      }

      id = R.id.ll_junk_clean;
      LinearLayout llJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (llJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_junk_label;
      LinearLayout llJunkLabel = ViewBindings.findChildViewById(rootView, id);
      if (llJunkLabel == null) {
        break missingId;
      }

      // No lookup and no id change here, so this step cannot trigger the missing-view path; if the
      // root is not a FrameLayout, the cast throws ClassCastException instead.
      FrameLayout llNotifyResset = (FrameLayout) rootView;

      id = R.id.ll_temp_label;
      LinearLayout llTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (llTempLabel == null) {
        break missingId;
      }

      id = R.id.ll_test_area;
      LinearLayout llTestArea = ViewBindings.findChildViewById(rootView, id);
      if (llTestArea == null) {
        break missingId;
      }

      id = R.id.ll_test_battery;
      LinearLayout llTestBattery = ViewBindings.findChildViewById(rootView, id);
      if (llTestBattery == null) {
        break missingId;
      }

      id = R.id.ll_test_junk_clean;
      LinearLayout llTestJunkClean = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cooler;
      TextView tvCpuCooler = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuCooler == null) {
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

      id = R.id.tv_junk_clean;
      TextView tvJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkClean == null) {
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

      id = R.id.tv_test_battery;
      TextView tvTestBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvTestBattery == null) {
        break missingId;
      }

      id = R.id.tv_test_junk_clean;
      TextView tvTestJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (tvTestJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-one id lookups found a view.
      id = R.id.tv_top_value;
      TextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside llNotifyResset, so both constructor arguments
      // are the same object.
      return new LayoutResidentNotifycation11Binding((FrameLayout) rootView, flCpu, ivBattery,
          ivCpuCooler, ivJunkClean, ivTestBattery, ivTestJunkClean, llBattery, llBoost,
          llCpuCooler, llJunkClean, llJunkLabel, llNotifyResset, llTempLabel, llTestArea,
          llTestBattery, llTestJunkClean, progressCpuGreen, progressCpuRed, tvBattery, tvBoost,
          tvCpuCooler, tvCpuTemTipRed, tvCpuTemTipYellow, tvCpuValue, tvJunkClean, tvJunkCleanTip,
          tvOptimizeNow, tvTestBattery, tvTestJunkClean, tvTopNum, tvTopValue);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form. For
    // example, if tv_boost is absent, id was set to R.id.tv_boost just before that lookup, the
    // break skips the return, and the message ends in id/tv_boost. getResourceName throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resolved name, so callers catching
    // other exception types will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
