/*
 * Gives typed access to a selectable list item layout with a content text, a selection image and a
 * name text under a ConstraintLayout root. That root also serves as the layout field. inflate
 * creates the tree and calls bind, which checks content, then img_select, then tv_name. bind
 * either returns the filled binding or throws with the first absent id.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemBatModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView content;

  /**
   * Holds the root itself, set in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final YoloTextView tvName;

  public RvItemBatModeBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView content,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView imgSelect,
      @NonNull YoloTextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBatModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here resolves to the same class as the imported R, so these layouts
    // and ids come from one resource table.
    View root = inflater.inflate(com.video.cleaner.R.layout.rv_item_bat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBatModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      YoloTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Sits between lookups but needs no id; with content found and a root of another type, the
      // call ends in ClassCastException, not the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.video.cleaner.R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.tv_name;
      YoloTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RvItemBatModeBinding((ConstraintLayout) rootView, content, layout, imgSelect,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
