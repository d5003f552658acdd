/*
 * Wraps the widget_function layout, a LinearLayout holding three FrameLayouts, two ProgressBars
 * and five TextViews, and exposes each as a final field so callers skip repeated findViewById
 * lookups. Callers either inflate the layout through one of the inflate overloads, which both end
 * in bind, or pass an already inflated view straight to bind. bind resolves each child by ID in a
 * fixed order and builds the instance only when all ten are found. Otherwise it throws, naming the
 * first absent ID. All fields are set once, by the constructor.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class WidgetFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flClean;

  @NonNull
  public final FrameLayout flCpu;

  @NonNull
  public final FrameLayout flRam;

  @NonNull
  public final ProgressBar progressCpuGreen;

  @NonNull
  public final ProgressBar progressCpuRed;

  @NonNull
  public final TextView tvCpuTem;

  @NonNull
  public final TextView tvCpuValue;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvUsedSpace;

  /**
   * Stores the views exactly as given, with no null checks of its own. bind is the path that
   * ensures every argument was actually found in the layout.
   */
  public WidgetFunctionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull FrameLayout flClean, @NonNull FrameLayout flCpu, @NonNull FrameLayout flRam,
      @NonNull ProgressBar progressCpuGreen, @NonNull ProgressBar progressCpuRed,
      @NonNull TextView tvCpuTem, @NonNull TextView tvCpuValue, @NonNull TextView tvNowTime,
      @NonNull TextView tvToday, @NonNull TextView tvUsedSpace) {
    this.rootView = rootView;
    this.root = root;
    this.flClean = flClean;
    this.flCpu = flCpu;
    this.flRam = flRam;
    this.progressCpuGreen = progressCpuGreen;
    this.progressCpuRed = progressCpuRed;
    this.tvCpuTem = tvCpuTem;
    this.tvCpuValue = tvCpuValue;
    this.tvNowTime = tvNowTime;
    this.tvToday = tvToday;
    this.tvUsedSpace = tvUsedSpace;
  }

  /**
   * Satisfies ViewBinding by returning rootView. When the object comes from bind, this is the very
   * same LinearLayout held in the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving the actual add to the next step. attachToParent true therefore requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the ID of the first view not found. For example, if fl_clean is found but fl_cpu is not, the
    // block stops at fl_cpu without checking the remaining eight, and the message names fl_cpu.
    missingId: {
      // The cast throws ClassCastException if the given view is not a LinearLayout, before any
      // child is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.fl_clean;
      FrameLayout flClean = ViewBindings.findChildViewById(rootView, id);
      if (flClean == null) {
        break missingId;
      }

      id = R.id.fl_cpu;
      FrameLayout flCpu = ViewBindings.findChildViewById(rootView, id);
      if (flCpu == null) {
        break missingId;
      }

      id = R.id.fl_ram;
      FrameLayout flRam = ViewBindings.findChildViewById(rootView, id);
      if (flRam == null) {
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

      id = R.id.tv_cpu_tem;
      TextView tvCpuTem = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTem == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSpace == null) {
        break missingId;
      }

      return new WidgetFunctionBinding((LinearLayout) rootView, root, flClean, flCpu, flRam,
          progressCpuGreen, progressCpuRed, tvCpuTem, tvCpuValue, tvNowTime, tvToday, tvUsedSpace);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
