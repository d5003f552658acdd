/*
 * Binds exit_ad_banner_default_container, whose root is a ShimmerFrameLayout holding one required
 * child, view_icon. inflate creates the layout and hands its root to bind. bind needs no labeled
 * block, since only one lookup can fail.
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

public final class ExitAdBannerDefaultContainerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View viewIcon;

  public ExitAdBannerDefaultContainerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View viewIcon) {
    this.rootView = rootView;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAdBannerDefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAdBannerDefaultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the shimmer root itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_ad_banner_default_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAdBannerDefaultContainerBinding bind(@NonNull View rootView) {
    // With a single id there is no later lookup, so the failure is reported right here, with the
    // full resource name from getResourceName.
    int id = R.id.view_icon;
    View viewIcon = ViewBindings.findChildViewById(rootView, id);
    if (viewIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed in must be a ShimmerFrameLayout, or this cast throws ClassCastException.
    return new ExitAdBannerDefaultContainerBinding((ShimmerFrameLayout) rootView, viewIcon);
  }
}
