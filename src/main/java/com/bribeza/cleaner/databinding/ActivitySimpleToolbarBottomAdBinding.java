/*
 * Binds the activity_simple_toolbar_bottom_ad layout, whose ConstraintLayout root holds a
 * background image, a content FrameLayout, a second FrameLayout with id fl_ad_native_container and
 * an included toolbar. The inflate overloads produce the tree and route it to bind. bind checks
 * four ids in declaration order and wraps the toolbar view in a LayoutToolbarCenterTitleBinding.
 * It builds the instance only when all four are found. A missing id stops the process at the first
 * gap with an exception naming that id.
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

public final class ActivitySimpleToolbarBottomAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout container;

  /**
   * A separate FrameLayout from container; both are required, so a layout lacking either cannot be
   * bound.
   */
  @NonNull
  public final FrameLayout flAdNativeContainer;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivitySimpleToolbarBottomAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull FrameLayout container,
      @NonNull FrameLayout flAdNativeContainer,
      @NonNull LayoutToolbarCenterTitleBinding toolbarContainer) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.flAdNativeContainer = flAdNativeContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleToolbarBottomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleToolbarBottomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the tree is attached, if requested, by addView
    // below, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_simple_toolbar_bottom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleToolbarBottomAdBinding bind(@NonNull View rootView) {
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

      // Checked after bg and container but before the toolbar. With only fl_ad_native_container
      // and toolbar_container missing, the message names fl_ad_native_container.
      id = R.id.fl_ad_native_container;
      FrameLayout flAdNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdNativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and is not converted to this
      // method's missing-id message.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      return new ActivitySimpleToolbarBottomAdBinding((ConstraintLayout) rootView, bg, container,
          flAdNativeContainer, binding_toolbarContainer);
    }
    // id holds the first failing id; getResourceName expands it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
