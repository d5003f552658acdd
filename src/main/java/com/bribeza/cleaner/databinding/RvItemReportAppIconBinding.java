/*
 * Binds the rv_item_report_app_icon cell, which holds a single icon image. inflate builds the tree
 * and calls bind. bind looks up the icon and returns the holder, or throws naming the icon's ID.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemReportAppIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child view bound for this row.
   */
  @NonNull
  public final AppCompatImageView icon;

  public RvItemReportAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReportAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReportAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the cell's root and not parent. The manual add
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.video.cleaner.R.layout.rv_item_report_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReportAppIconBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the null check and error are written
    // inline.
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting to ConstraintLayout throws a ClassCastException if the layout's root has another
    // type.
    return new RvItemReportAppIconBinding((ConstraintLayout) rootView, icon);
  }
}
