/*
 * Binds exit_ad_banner_container, a ConstraintLayout root with three FrameLayout containers named
 * default, normal and special. inflate creates the layout and delegates to bind. bind finds the
 * three containers by id and fails with a NullPointerException naming the first missing id, so
 * each field of a returned binding is set.
 */
package com.lorvono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.common.R;

public final class ExitAdBannerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.fl_ad_banner_default_container; each container field keeps only the part of
   * its id after fl_ad_banner_.
   */
  @NonNull
  public final FrameLayout defaultContainer;

  @NonNull
  public final FrameLayout normalContainer;

  @NonNull
  public final FrameLayout specialContainer;

  public ExitAdBannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout defaultContainer, @NonNull FrameLayout normalContainer,
      @NonNull FrameLayout specialContainer) {
    this.rootView = rootView;
    this.defaultContainer = defaultContainer;
    this.normalContainer = normalContainer;
    this.specialContainer = specialContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so bind gets the layout root. The root is
    // attached by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_ad_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAdBannerContainerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported.
    int id;
    // Containers are checked in the order default, normal, special. If only the normal container
    // is missing, id is R.id.fl_ad_banner_normal_container when the block is left, and the special
    // one is never looked up.
    missingId: {
      id = R.id.fl_ad_banner_default_container;
      FrameLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner_normal_container;
      FrameLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner_special_container;
      FrameLayout specialContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ExitAdBannerContainerBinding((ConstraintLayout) rootView, defaultContainer,
          normalContainer, specialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
