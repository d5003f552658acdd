/*
 * Binds the activity_preview_media layout: a ConstraintLayout holding a ViewPager2 for pages, a
 * FrameLayout container, and an included toolbar exposed through LayoutToolbarCenterTitleBinding.
 * inflate builds the tree and defers to bind, which finds the three required children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.video.cleaner.R;

public final class ActivityPreviewMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout previewFunctionContainer;

  @NonNull
  public final ViewPager2 previewPage;

  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarContainer;

  public ActivityPreviewMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewFunctionContainer, @NonNull ViewPager2 previewPage,
      @NonNull LayoutToolbarCenterTitleBinding toolbarContainer) {
    this.rootView = rootView;
    this.previewFunctionContainer = previewFunctionContainer;
    this.previewPage = previewPage;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root because attachToRoot is false; a given parent only shapes
    // layout params here. Attaching is left to the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMediaBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; success returns from inside it.
    missingId: {
      id = R.id.preview_function_container;
      FrameLayout previewFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewFunctionContainer == null) {
        break missingId;
      }

      id = R.id.preview_page;
      ViewPager2 previewPage = ViewBindings.findChildViewById(rootView, id);
      if (previewPage == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding so callers get typed access to its
      // children.
      LayoutToolbarCenterTitleBinding binding_toolbarContainer = LayoutToolbarCenterTitleBinding.bind(toolbarContainer);

      // The cast needs the root to be a ConstraintLayout; any other type throws ClassCastException
      // here.
      return new ActivityPreviewMediaBinding((ConstraintLayout) rootView,
          previewFunctionContainer, previewPage, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
