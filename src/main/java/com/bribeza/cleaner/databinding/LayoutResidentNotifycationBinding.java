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

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Holds one reference per required view of layout_resident_notifycation. bind builds an instance
 * only after every lookup has returned non-null, so a bound instance never holds a null field.
 */
public final class LayoutResidentNotifycationBinding implements DiphthongHelper {
  @NineAccount
  public final FrameLayout root;

  @NineAccount
  public final FrameLayout flCpu;

  @NineAccount
  public final ImageView ivBattery;

  @NineAccount
  public final ImageView ivCpuCooler;

  @NineAccount
  public final ImageView ivJunkClean;

  @NineAccount
  public final ImageView ivTestBattery;

  @NineAccount
  public final ImageView ivTestJunkClean;

  @NineAccount
  public final LinearLayout llBattery;

  @NineAccount
  public final RelativeLayout llBoost;

  @NineAccount
  public final LinearLayout llCpuCooler;

  @NineAccount
  public final LinearLayout llJunkClean;

  @NineAccount
  public final LinearLayout llJunkLabel;

  /**
   * This is the same FrameLayout object as root, because bind fills both from rootView. A change
   * made through either field affects that one view.
   */
  @NineAccount
  public final FrameLayout rootLayout;

  @NineAccount
  public final LinearLayout llTempLabel;

  @NineAccount
  public final LinearLayout llTestArea;

  @NineAccount
  public final LinearLayout llTestBattery;

  @NineAccount
  public final LinearLayout llTestJunkClean;

  @NineAccount
  public final ProgressBar progressCpuGreen;

  @NineAccount
  public final ProgressBar progressCpuRed;

  @NineAccount
  public final TextView tvBattery;

  @NineAccount
  public final TextView tvBoost;

  @NineAccount
  public final TextView tvCpuCooler;

  @NineAccount
  public final TextView tvCpuTemTipRed;

  @NineAccount
  public final TextView tvCpuTemTipYellow;

  @NineAccount
  public final TextView tvCpuValue;

  @NineAccount
  public final TextView tvJunkClean;

  @NineAccount
  public final TextView tvJunkCleanTip;

  @NineAccount
  public final TextView tvOptimizeNow;

  @NineAccount
  public final TextView tvTestBattery;

  @NineAccount
  public final TextView tvTestJunkClean;

  @NineAccount
  public final TextView tvTopNum;

  @NineAccount
  public final TextView tvTopValue;

  /**
   * The views are stored exactly as given and none is checked here. Presence and type are
   * guaranteed only when the instance comes from bind.
   */
  public LayoutResidentNotifycationBinding(@NineAccount FrameLayout root,
      @NineAccount FrameLayout flCpu, @NineAccount ImageView ivBattery,
      @NineAccount ImageView ivCpuCooler, @NineAccount ImageView ivJunkClean,
      @NineAccount ImageView ivTestBattery, @NineAccount ImageView ivTestJunkClean,
      @NineAccount LinearLayout llBattery, @NineAccount RelativeLayout llBoost,
      @NineAccount LinearLayout llCpuCooler, @NineAccount LinearLayout llJunkClean,
      @NineAccount LinearLayout llJunkLabel, @NineAccount FrameLayout rootLayout,
      @NineAccount LinearLayout llTempLabel, @NineAccount LinearLayout llTestArea,
      @NineAccount LinearLayout llTestBattery, @NineAccount LinearLayout llTestJunkClean,
      @NineAccount ProgressBar progressCpuGreen, @NineAccount ProgressBar progressCpuRed,
      @NineAccount TextView tvBattery, @NineAccount TextView tvBoost,
      @NineAccount TextView tvCpuCooler, @NineAccount TextView tvCpuTemTipRed,
      @NineAccount TextView tvCpuTemTipYellow, @NineAccount TextView tvCpuValue,
      @NineAccount TextView tvJunkClean, @NineAccount TextView tvJunkCleanTip,
      @NineAccount TextView tvOptimizeNow, @NineAccount TextView tvTestBattery,
      @NineAccount TextView tvTestJunkClean, @NineAccount TextView tvTopNum,
      @NineAccount TextView tvTopValue) {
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

  @Override
  @NineAccount
  public FrameLayout getRoot() {
    return root;
  }

  @NineAccount
  public static LayoutResidentNotifycationBinding inflate(@NineAccount LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutResidentNotifycationBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params without
    // attaching it. Attaching separately keeps the returned view the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_resident_notifycation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first null, so only the first missing id
   * is reported and later ones stay unchecked. If a view exists but has the wrong type, its cast
   * throws ClassCastException instead of the missing-view error. Reordering the blocks changes
   * which id is reported when several are absent.
   */
  @NineAccount
  public static LayoutResidentNotifycationBinding bind(@NineAccount View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fl_cpu;
      FrameLayout flCpu = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_cpu_cooler;
      ImageView ivCpuCooler = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (ivCpuCooler == null) {
        break missingId;
      }

      id = R.id.iv_junk_clean;
      ImageView ivJunkClean = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (ivJunkClean == null) {
        break missingId;
      }

      id = R.id.iv_test_battery;
      ImageView ivTestBattery = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (ivTestBattery == null) {
        break missingId;
      }

      id = R.id.iv_test_junk_clean;
      ImageView ivTestJunkClean = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (ivTestJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_boost;
      RelativeLayout llBoost = (RelativeLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llBoost == null) {
        break missingId;
      }

      id = R.id.ll_cpu_cooler;
      LinearLayout llCpuCooler = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llCpuCooler == null) {
        break missingId;
      }

      id = R.id.ll_junk_clean;
      LinearLayout llJunkClean = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llJunkClean == null) {
        break missingId;
      }

      id = R.id.ll_junk_label;
      LinearLayout llJunkLabel = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llJunkLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A rootView that is not a FrameLayout fails here
      // with ClassCastException, but only after the first eleven lookups have succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.ll_temp_label;
      LinearLayout llTempLabel = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llTempLabel == null) {
        break missingId;
      }

      id = R.id.ll_test_area;
      LinearLayout llTestArea = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llTestArea == null) {
        break missingId;
      }

      id = R.id.ll_test_battery;
      LinearLayout llTestBattery = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llTestBattery == null) {
        break missingId;
      }

      id = R.id.ll_test_junk_clean;
      LinearLayout llTestJunkClean = (LinearLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (llTestJunkClean == null) {
        break missingId;
      }

      id = R.id.progress_cpu_green;
      ProgressBar progressCpuGreen = (ProgressBar) TrimmingTurkish.DeleteHockey(rootView, id);
      if (progressCpuGreen == null) {
        break missingId;
      }

      id = R.id.progress_cpu_red;
      ProgressBar progressCpuRed = (ProgressBar) TrimmingTurkish.DeleteHockey(rootView, id);
      if (progressCpuRed == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_cpu_cooler;
      TextView tvCpuCooler = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvCpuCooler == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_red;
      TextView tvCpuTemTipRed = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvCpuTemTipRed == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tem_tip_yellow;
      TextView tvCpuTemTipYellow = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvCpuTemTipYellow == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean;
      TextView tvJunkClean = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean_tip;
      TextView tvJunkCleanTip = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvJunkCleanTip == null) {
        break missingId;
      }

      id = R.id.tv_optimize_now;
      TextView tvOptimizeNow = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvOptimizeNow == null) {
        break missingId;
      }

      id = R.id.tv_test_battery;
      TextView tvTestBattery = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvTestBattery == null) {
        break missingId;
      }

      id = R.id.tv_test_junk_clean;
      TextView tvTestJunkClean = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvTestJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      TextView tvTopNum = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      id = R.id.tv_top_value;
      TextView tvTopValue = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // This is reached only when all thirty lookups found their views. rootView fills both root
      // and rootLayout, which accounts for the thirty-two constructor arguments.
      return new LayoutResidentNotifycationBinding((FrameLayout) rootView, flCpu, ivBattery,
          ivCpuCooler, ivJunkClean, ivTestBattery, ivTestJunkClean, llBattery, llBoost, llCpuCooler,
          llJunkClean, llJunkLabel, rootLayout, llTempLabel, llTestArea, llTestBattery,
          llTestJunkClean, progressCpuGreen, progressCpuRed, tvBattery, tvBoost, tvCpuCooler,
          tvCpuTemTipRed, tvCpuTemTipYellow, tvCpuValue, tvJunkClean, tvJunkCleanTip, tvOptimizeNow,
          tvTestBattery, tvTestJunkClean, tvTopNum, tvTopValue);
    }
    // id still holds the value set just before the lookup that failed. The name comes back in
    // package:id/entry form, so a missing tv_top_num gives a message ending in ":id/tv_top_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch NullPointerException around bind also catch this case. Only the message
    // tells it apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
