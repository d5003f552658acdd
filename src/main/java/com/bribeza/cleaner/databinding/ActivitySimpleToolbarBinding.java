/*
 * Gives typed access to the activity_simple_toolbar layout: a background image, a FrameLayout
 * container and an included toolbar, all under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind resolves bg, container and toolbar_container in that order, then
 * builds a nested LayoutToolbarCenterTitleBinding from the toolbar view. Construction happens only
 * after every lookup succeeds; otherwise an exception names the first missing id.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class ActivitySimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the nested binding object rather than the toolbar_container view itself.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivitySimpleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull FrameLayout container,
      @NonNull LayoutToolbarCenterTitleBinding toolbarContainer) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, the addView call below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // If both container and toolbar_container were absent, the lookup above would already have
      // stopped, and only container would be named.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found here; exceptions from the nested bind pass
      // straight through this method.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      // The root cast happens only at this point, so a non-ConstraintLayout root surfaces as a
      // ClassCastException after all the lookups have passed.
      return new ActivitySimpleToolbarBinding((ConstraintLayout) rootView, bg, container,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
