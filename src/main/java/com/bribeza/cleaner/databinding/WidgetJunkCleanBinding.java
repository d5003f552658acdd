/*
 * Holds direct references to the views of the widget_junk_clean layout: the root LinearLayout,
 * three ProgressBars and two TextViews. inflate creates the view tree and hands it to bind. bind
 * looks up the five children by ID and fails with a NullPointerException naming the first one it
 * cannot find. The resulting object only stores these references and adds no behavior.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class WidgetJunkCleanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressGreen;

  @NonNull
  public final ProgressBar progressRed;

  @NonNull
  public final ProgressBar progressYellow;

  @NonNull
  public final TextView tvFunctionClean;

  @NonNull
  public final TextView tvSpace;

  public WidgetJunkCleanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ProgressBar progressGreen, @NonNull ProgressBar progressRed,
      @NonNull ProgressBar progressYellow, @NonNull TextView tvFunctionClean,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.root = root;
    this.progressGreen = progressGreen;
    this.progressRed = progressRed;
    this.progressYellow = progressYellow;
    this.tvFunctionClean = tvFunctionClean;
    this.tvSpace = tvSpace;
  }

  /**
   * rootView and root refer to the same LinearLayout when the object comes from bind. Either can
   * serve as the widget's top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetJunkCleanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order pb_green, pb_red, pb_yellow, tv_function_clean, tv_space. The
    // first null breaks out with id still set to that view's ID, so later views are never looked
    // up.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      // The field name progressGreen differs from the layout ID pb_green, and the red and yellow
      // bars follow the same pattern. Search the layout by the ID, not the field name, when
      // renaming.
      id = R.id.pb_green;
      ProgressBar progressGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressGreen == null) {
        break missingId;
      }

      id = R.id.pb_red;
      ProgressBar progressRed = ViewBindings.findChildViewById(rootView, id);
      if (progressRed == null) {
        break missingId;
      }

      id = R.id.pb_yellow;
      ProgressBar progressYellow = ViewBindings.findChildViewById(rootView, id);
      if (progressYellow == null) {
        break missingId;
      }

      id = R.id.tv_function_clean;
      TextView tvFunctionClean = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionClean == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      return new WidgetJunkCleanBinding((LinearLayout) rootView, root, progressGreen, progressRed,
          progressYellow, tvFunctionClean, tvSpace);
    }
    // Reached only through a break. The name lookup makes the error show the missing ID by name,
    // for example ending in id/pb_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
