/*
 * Binds the widget_phone_boost layout to typed fields: two ProgressBars and two TextViews under a
 * LinearLayout root. Either inflate overload builds the tree and delegates to bind. bind finds
 * each child by ID and constructs the binding only if all four are present.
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

public final class WidgetPhoneBoostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * Bound to the layout ID pb_red, not progress_red; pb_yellow likewise backs progressYellow.
   */
  @NonNull
  public final ProgressBar progressRed;

  @NonNull
  public final ProgressBar progressYellow;

  @NonNull
  public final TextView tvFunctionBoost;

  @NonNull
  public final TextView tvSpace;

  public WidgetPhoneBoostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ProgressBar progressRed, @NonNull ProgressBar progressYellow,
      @NonNull TextView tvFunctionBoost, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.root = root;
    this.progressRed = progressRed;
    this.progressYellow = progressYellow;
    this.tvFunctionBoost = tvFunctionBoost;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhoneBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhoneBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching, when requested, is done by addView
    // below. parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_phone_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhoneBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing child. If pb_yellow is absent, id keeps R.id.pb_yellow at
    // the break, and tv_function_boost and tv_space are never searched.
    missingId: {
      // The root itself is not found by ID but cast directly. A root that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.tv_function_boost;
      TextView tvFunctionBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionBoost == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      return new WidgetPhoneBoostBinding((LinearLayout) rootView, root, progressRed, progressYellow,
          tvFunctionBoost, tvSpace);
    }
    // Converts the int ID left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
