/*
 * Binds a view inflated from the layout_toast_up_coming layout, rooted in a ConstraintLayout, to
 * an object holding that root and two required YoloTextView children with the IDs media_cover and
 * space. inflate inflates detached, attaches to the parent only when asked, and calls bind. bind
 * looks up both IDs in order, then constructs the object or throws NullPointerException naming the
 * missing one.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class LayoutToastUpComingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView mediaCover;

  @NonNull
  public final YoloTextView space;

  public LayoutToastUpComingBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView mediaCover, @NonNull YoloTextView space) {
    this.rootView = rootView;
    this.mediaCover = mediaCover;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastUpComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastUpComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind gets the layout's root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_toast_up_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastUpComingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // media_cover is checked before space, so when both are absent the message names media_cover.
    // A view with either ID that is not a YoloTextView throws ClassCastException instead.
    missingId: {
      id = R.id.media_cover;
      YoloTextView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.space;
      YoloTextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new LayoutToastUpComingBinding((ConstraintLayout) rootView, mediaCover, space);
    }
    // Converts the failing ID stored in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
