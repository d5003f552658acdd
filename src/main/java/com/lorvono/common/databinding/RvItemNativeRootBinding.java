/*
 * View binding for the native ad row. inflate builds the row from rv_item_native_root and hands
 * the root to bind. bind finds the ad container and the shimmer layout by id and keeps them,
 * together with the root, in final fields.
 */
package com.lorvono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.common.ad.shimmer.ShimmerFrameLayout;
import com.lorvono.common.R;

/**
 * Binds the native ad list row: the ad container and the shimmer shown while it loads.
 */
public final class RvItemNativeRootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public RvItemNativeRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNativeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so the layout params still come from parent, then
    // adds the root only when asked. A null parent with attachToParent set to true throws at
    // addView.
    View root = inflater.inflate(R.layout.rv_item_native_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNativeRootBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block exits at the first view it can't find. id still holds the id that
    // failed, so the message below can name it.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new RvItemNativeRootBinding((FrameLayout) rootView, adContainer, shimmerLayout);
    }
    // getResourceName turns the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
