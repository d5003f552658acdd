/*
 * Gives typed access to a list item layout with a name text and a value text under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds the two text
 * views by id and throws with the resource name of the first one missing.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemBatInfooBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the root view itself, so layout and rootView refer to the same ConstraintLayout
   * object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final YoloTextView tvName;

  @NonNull
  public final YoloTextView tvValue;

  public RvItemBatInfooBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull YoloTextView tvName,
      @NonNull YoloTextView tvValue) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBatInfooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBatInfooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_bat_infoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBatInfooBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken as the layout view without any id lookup, so this step cannot trigger
      // the missing-view exception; a root of another type fails here with ClassCastException
      // instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      YoloTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_name was found but tv_value is absent, id now holds R.id.tv_value and the message
      // names tv_value.
      id = R.id.tv_value;
      YoloTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RvItemBatInfooBinding((ConstraintLayout) rootView, layout, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
