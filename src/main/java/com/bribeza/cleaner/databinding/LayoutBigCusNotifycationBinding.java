/*
 * Holds one inflated layout_big_cus_notifycation tree: its LinearLayout root and eight descendants
 * fetched by ID in bind. Inflation, optional attachment and binding run in that order through the
 * two inflate overloads. bind can also be called alone on an existing tree. No field is ever left
 * null: any absent view aborts construction with an exception.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class LayoutBigCusNotifycationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnFun;

  @NonNull
  public final ProgressBar cpuProgress;

  @NonNull
  public final FrameLayout flCpu;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvTipsContent;

  public LayoutBigCusNotifycationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnFun,
      @NonNull ProgressBar cpuProgress, @NonNull FrameLayout flCpu,
      @NonNull ImageView imgTips, @NonNull LinearLayout llContent,
      @NonNull TextView tvCpu, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFun = btnFun;
    this.cpuProgress = cpuProgress;
    this.flCpu = flCpu;
    this.imgTips = imgTips;
    this.llContent = llContent;
    this.tvCpu = tvCpu;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigCusNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigCusNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the manual addView below is what
    // attaches the view. It needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_big_cus_notifycation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigCusNotifycationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, btn_close first and tv_tips_content last. The first null
    // result jumps past the return with id naming that view. If btn_close and btn_fun exist but
    // cpu_progress does not, the loop stops at cpu_progress, and no later ID is checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fun;
      TextView btnFun = ViewBindings.findChildViewById(rootView, id);
      if (btnFun == null) {
        break missingId;
      }

      id = R.id.cpu_progress;
      ProgressBar cpuProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpuProgress == null) {
        break missingId;
      }

      id = R.id.fl_cpu;
      FrameLayout flCpu = ViewBindings.findChildViewById(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new LayoutBigCusNotifycationBinding((LinearLayout) rootView, btnClose, btnFun,
          cpuProgress, flCpu, imgTips, llContent, tvCpu, tvTipsContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the error message
    // is readable. It throws Resources.NotFoundException if the ID is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
