/*
 * Binds a widget layout with a LinearLayout root to a function label and a current-temperature
 * text. Both inflate overloads lead to bind, which casts the root first and then finds the two
 * texts, throwing on the first one missing. rootLayout and rootView refer to the same
 * LinearLayout.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class WidgetCpuTemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvNowTem;

  public WidgetCpuTemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvFunction, @NonNull TextView tvNowTem) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvFunction = tvFunction;
    this.tvNowTem = tvNowTem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCpuTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCpuTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout params. The addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_cpu_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCpuTemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view checks are reached.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // If tv_function is missing, tv_now_tem is never searched and the exception names
      // tv_function.
      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_now_tem;
      TextView tvNowTem = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTem == null) {
        break missingId;
      }

      return new WidgetCpuTemBinding((LinearLayout) rootView, rootLayout, tvFunction, tvNowTem);
    }
    // The id still holds the lookup that failed, and here it is turned into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
