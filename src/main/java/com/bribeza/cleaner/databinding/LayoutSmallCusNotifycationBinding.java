package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Binding for layout_small_cus_notifycation. bind passes the six child views to the constructor
 * only after each lookup has returned non-null.
 */
public final class LayoutSmallCusNotifycationBinding implements DiphthongHelper {
  @NineAccount
  public final LinearLayout root;

  @NineAccount
  public final TextView smallBtnFun;

  @NineAccount
  public final ProgressBar smallCpuProgress;

  @NineAccount
  public final FrameLayout smallFlCpu;

  @NineAccount
  public final ImageView smallImgTips;

  @NineAccount
  public final TextView smallTvCpu;

  @NineAccount
  public final TextView smallTvTipsContent;

  public LayoutSmallCusNotifycationBinding(@NineAccount LinearLayout root,
      @NineAccount TextView smallBtnFun, @NineAccount ProgressBar smallCpuProgress,
      @NineAccount FrameLayout smallFlCpu, @NineAccount ImageView smallImgTips,
      @NineAccount TextView smallTvCpu, @NineAccount TextView smallTvTipsContent) {
    this.root = root;
    this.smallBtnFun = smallBtnFun;
    this.smallCpuProgress = smallCpuProgress;
    this.smallFlCpu = smallFlCpu;
    this.smallImgTips = smallImgTips;
    this.smallTvCpu = smallTvCpu;
    this.smallTvTipsContent = smallTvTipsContent;
  }

  @Override
  @NineAccount
  public LinearLayout getRoot() {
    return root;
  }

  @NineAccount
  public static LayoutSmallCusNotifycationBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutSmallCusNotifycationBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. Attaching happens below only when asked, and then parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_small_cus_notifycation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null in the order below, so only that id is reported. rootView must
   * be a LinearLayout: the cast at construction throws ClassCastException otherwise, after all six
   * lookups have passed.
   */
  @NineAccount
  public static LayoutSmallCusNotifycationBinding bind(@NineAccount View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.small_btn_fun;
      TextView smallBtnFun = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallBtnFun == null) {
        break missingId;
      }

      id = R.id.small_cpu_progress;
      ProgressBar smallCpuProgress = (ProgressBar) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallCpuProgress == null) {
        break missingId;
      }

      id = R.id.small_fl_cpu;
      FrameLayout smallFlCpu = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallFlCpu == null) {
        break missingId;
      }

      id = R.id.small_img_tips;
      ImageView smallImgTips = (ImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallImgTips == null) {
        break missingId;
      }

      id = R.id.small_tv_cpu;
      TextView smallTvCpu = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallTvCpu == null) {
        break missingId;
      }

      id = R.id.small_tv_tips_content;
      TextView smallTvTipsContent = (TextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (smallTvTipsContent == null) {
        break missingId;
      }

      return new LayoutSmallCusNotifycationBinding((LinearLayout) rootView, smallBtnFun,
          smallCpuProgress, smallFlCpu, smallImgTips, smallTvCpu, smallTvTipsContent);
    }
    // id is the value recorded just before the lookup that failed. It is reported in
    // package:id/entry form, for example ending in ":id/small_tv_cpu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
