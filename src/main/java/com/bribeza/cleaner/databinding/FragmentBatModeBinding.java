/*
 * Wraps the fragment_bat_mode layout, a ConstraintLayout root containing a single RecyclerView, in
 * a binding with final fields. inflate creates the views and delegates to bind, which looks up the
 * one required child and throws if it is not there.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentBatModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBatMode;

  public FragmentBatModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBatMode) {
    this.rootView = rootView;
    this.rvBatMode = rvBatMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that root is this layout's own root, which bind
    // needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_bat_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatModeBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup; a null result breaks out with id equal to R.id.rv_bat_mode.
    missingId: {
      id = R.id.rv_bat_mode;
      RecyclerView rvBatMode = ViewBindings.findChildViewById(rootView, id);
      if (rvBatMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentBatModeBinding((ConstraintLayout) rootView, rvBatMode);
    }
    // The exception message names the missing view as package:id/rv_bat_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
