/*
 * Binds the views of the layout_small_cus_notifycation layout, a LinearLayout root with six
 * required children, to typed final fields. inflate builds the tree and hands its root to bind.
 * bind looks up each child in order and throws on the first absent one, so a returned binding has
 * every field set.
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

public final class LayoutSmallCusNotifycationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView smallBtnFun;

  @NonNull
  public final ProgressBar smallCpuProgress;

  @NonNull
  public final FrameLayout smallFlCpu;

  @NonNull
  public final ImageView smallImgTips;

  @NonNull
  public final TextView smallTvCpu;

  @NonNull
  public final TextView smallTvTipsContent;

  /**
   * No null checks; bind supplies non-null views, while direct callers carry that duty themselves.
   */
  public LayoutSmallCusNotifycationBinding(@NonNull LinearLayout root,
      @NonNull TextView smallBtnFun, @NonNull ProgressBar smallCpuProgress,
      @NonNull FrameLayout smallFlCpu, @NonNull ImageView smallImgTips,
      @NonNull TextView smallTvCpu, @NonNull TextView smallTvTipsContent) {
    this.root = root;
    this.smallBtnFun = smallBtnFun;
    this.smallCpuProgress = smallCpuProgress;
    this.smallFlCpu = smallFlCpu;
    this.smallImgTips = smallImgTips;
    this.smallTvCpu = smallTvCpu;
    this.smallTvTipsContent = smallTvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSmallCusNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallCusNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated view; parent only supplies matching
    // LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_small_cus_notifycation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each found view must match its field type, otherwise a
   * ClassCastException is thrown.
   */
  @NonNull
  public static LayoutSmallCusNotifycationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // If small_btn_fun is found but small_cpu_progress is not, id is left at
      // R.id.small_cpu_progress and the break skips the remaining lookups.
      id = R.id.small_btn_fun;
      TextView smallBtnFun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallBtnFun == null) {
        break missingId;
      }

      id = R.id.small_cpu_progress;
      ProgressBar smallCpuProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (smallCpuProgress == null) {
        break missingId;
      }

      id = R.id.small_fl_cpu;
      FrameLayout smallFlCpu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (smallFlCpu == null) {
        break missingId;
      }

      id = R.id.small_img_tips;
      ImageView smallImgTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallImgTips == null) {
        break missingId;
      }

      id = R.id.small_tv_cpu;
      TextView smallTvCpu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallTvCpu == null) {
        break missingId;
      }

      id = R.id.small_tv_tips_content;
      TextView smallTvTipsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallTvTipsContent == null) {
        break missingId;
      }

      // rootView itself is the root; the four views of the same kind are passed positionally, so
      // their order must match the constructor.
      return new LayoutSmallCusNotifycationBinding((LinearLayout) rootView, smallBtnFun,
          smallCpuProgress, smallFlCpu, smallImgTips, smallTvCpu, smallTvTipsContent);
    }
    // Reached only by a break, so id names the first missing child, and the message carries its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
