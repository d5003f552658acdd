/*
 * Binds home_ad_banner_default_container, a ShimmerFrameLayout root with three plain View
 * children: view_icon, view_media_main and view_rectangle. inflate creates the layout and passes
 * its root to bind. bind looks the children up in that order and throws a NullPointerException
 * naming the first missing id, so a returned binding has all three set.
 */
package com.lorvono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.common.R;
import com.lorvono.common.ad.shimmer.ShimmerFrameLayout;

public final class HomeAdBannerDefaultContainerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View viewIcon;

  /**
   * Bound from R.id.view_media_main and typed only as View, like the other two children.
   */
  @NonNull
  public final View viewMediaMain;

  @NonNull
  public final View viewRectangle;

  public HomeAdBannerDefaultContainerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View viewIcon, @NonNull View viewMediaMain, @NonNull View viewRectangle) {
    this.rootView = rootView;
    this.viewIcon = viewIcon;
    this.viewMediaMain = viewMediaMain;
    this.viewRectangle = viewRectangle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdBannerDefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdBannerDefaultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the shimmer root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_ad_banner_default_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdBannerDefaultContainerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported.
    int id;
    // Example: with view_icon and view_media_main present but view_rectangle absent, the block is
    // left at the last check with id equal to R.id.view_rectangle.
    missingId: {
      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_media_main;
      View viewMediaMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaMain == null) {
        break missingId;
      }

      id = R.id.view_rectangle;
      View viewRectangle = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new HomeAdBannerDefaultContainerBinding((ShimmerFrameLayout) rootView, viewIcon,
          viewMediaMain, viewRectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
