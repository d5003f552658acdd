/*
 * Binds home_ad_banner_container, which has the same shape as the exit banner container: a
 * ConstraintLayout root with default, normal and special FrameLayout containers found by the same
 * ids. inflate builds the layout and routes it through bind. bind looks the containers up in that
 * order and throws a NullPointerException naming the first absent id.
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

public final class HomeAdBannerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.fl_ad_banner_default_container, the same id the exit banner binding uses; bind
   * looks ids up only under the root it is given.
   */
  @NonNull
  public final FrameLayout defaultContainer;

  @NonNull
  public final FrameLayout normalContainer;

  @NonNull
  public final FrameLayout specialContainer;

  public HomeAdBannerContainerBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind instead of parent; attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_ad_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdBannerContainerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported.
    int id;
    // If the first lookup fails, id is R.id.fl_ad_banner_default_container, and neither of the
    // other containers is searched for.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new HomeAdBannerContainerBinding((ConstraintLayout) rootView, defaultContainer,
          normalContainer, specialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
