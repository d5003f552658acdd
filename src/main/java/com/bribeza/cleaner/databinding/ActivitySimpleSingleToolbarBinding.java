/*
 * Binds the activity_simple_single_toolbar layout, a ConstraintLayout root holding a background
 * image, a FrameLayout container and an included toolbar layout. The inflate overloads build the
 * view tree and pass it to bind. bind checks three ids in order, wraps the toolbar view in its own
 * LayoutToolbarCenterTitleBinding, and only then constructs the instance. The first id that is
 * missing ends in an exception naming it.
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

public final class ActivitySimpleSingleToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the included layout's own binding, so the toolbar's children are reached as fields of
   * that object rather than through a raw view.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivitySimpleSingleToolbarBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySimpleSingleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSingleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_simple_single_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSingleToolbarBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View first, so a missing include is reported under this layout's
      // toolbar_container id before the nested bind runs.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested bind receives the included layout's root. Anything it throws propagates out of
      // this method unchanged and bypasses the missingId path.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      return new ActivitySimpleSingleToolbarBinding((ConstraintLayout) rootView, bg, container,
          binding_toolbarContainer);
    }
    // id is the first unresolved one of bg, container and toolbar_container, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
