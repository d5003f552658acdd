/*
 * Binds the banner_container_layout views, a ConstraintLayout root holding a shimmer layout and
 * three other views, into final fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each child by id in order and throws a NullPointerException naming
 * the first one missing, so a returned binding never has a null field.
 */
package com.lorvono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.common.R;
import com.lorvono.common.ad.shimmer.ShimmerFrameLayout;

public final class BannerContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.ad_headline and typed only as View, so callers get no TextView methods on it.
   */
  @NonNull
  public final View headline;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView viewAction;

  @NonNull
  public final View viewIcon;

  public BannerContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View headline,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView viewAction,
      @NonNull View viewIcon) {
    this.rootView = rootView;
    this.headline = headline;
    this.shimmerLayout = shimmerLayout;
    this.viewAction = viewAction;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is what bind receives.
    // parent, if given, supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.banner_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerContainerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported.
    int id;
    // Lookups go in field order: headline, shimmerLayout, viewAction, viewIcon. If shimmer_layout
    // is absent, id is R.id.shimmer_layout at the break, the exception names it, and the last two
    // are never searched for.
    missingId: {
      id = R.id.ad_headline;
      View headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.view_action;
      TextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BannerContainerLayoutBinding((ConstraintLayout) rootView, headline, shimmerLayout,
          viewAction, viewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
