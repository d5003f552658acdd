/*
 * Binds the activity_check layout to typed fields. bind requires bg, container and
 * toolbar_container below the root, checked in that order. The toolbar view is passed to
 * LayoutToolbarCenterTitleBinding.bind and stored as that nested binding. The first id that is not
 * found is reported by resource name in a NullPointerException, so a binding that gets returned
 * has every field present.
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

public final class ActivityCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivityCheckBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached afterwards, so the return value is always the
    // layout root. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the id that failed. For example, a missing
    // bg means container and toolbar_container are never looked up, and the message names bg.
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
      // Errors inside the toolbar subtree are thrown by the nested bind, not by the missingId path
      // below.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityCheckBinding((ConstraintLayout) rootView, bg, container,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
