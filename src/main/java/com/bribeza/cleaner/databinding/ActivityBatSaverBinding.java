/*
 * Binds the activity_bat_saver layout to typed fields. inflate builds the view tree, then bind
 * looks up bg, container and toolbar_container below the root in that order and wraps the toolbar
 * view in LayoutToolbarCenterTitleBinding. The first id that is not found stops the lookups and is
 * named in a NullPointerException, so every field of a binding that gets built is non-null.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class ActivityBatSaverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivityBatSaverBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBatSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; attaching happens below, so the return value
    // is always the inflated root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bat_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatSaverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. For
    // example, a layout without container leaves id as R.id.container, and toolbar_container is
    // never searched.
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
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested bind may throw on its own if the toolbar subtree lacks one of its views.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityBatSaverBinding((ConstraintLayout) rootView, bg, container,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
