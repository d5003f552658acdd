/*
 * Gives typed access to an app list row layout with an icon, a name text and a check image under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves app_icon,
 * app_name and check in that order. bind returns the binding only when all three exist, and
 * otherwise throws with the first missing id's name.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemBatteryOptimizeAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatImageView check;

  public RvItemBatteryOptimizeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appName,
      @NonNull AppCompatImageView check) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.check = check;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBatteryOptimizeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attach, leaving the returned
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBatteryOptimizeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_battery_optimize_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBatteryOptimizeAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Looked up last, so if only check is absent the first two lookups succeed and id ends as
      // R.id.check when the break fires.
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      return new RvItemBatteryOptimizeAppBinding((ConstraintLayout) rootView, appIcon, appName,
          check);
    }
    // The exception message joins the fixed prefix with the resolved package:type/entry name, so
    // it ends in id/check when the check view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
