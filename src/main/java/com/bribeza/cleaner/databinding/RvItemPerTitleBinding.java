/*
 * Binds the rv_item_per_title row, which holds a spacer line and a title, both YoloTextView.
 * inflate creates the tree and passes its root to bind. bind looks both up by ID and either
 * returns the holder or throws naming the first absent one.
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

public final class RvItemPerTitleBinding implements ViewBinding {
  /**
   * Root of the row. It must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView spaceLine;

  @NonNull
  public final YoloTextView title;

  public RvItemPerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView spaceLine, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.spaceLine = spaceLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's root because attach is false, while parent supplies layout params.
    // Attaching afterwards throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_per_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPerTitleBinding bind(@NonNull View rootView) {
    int id;
    // space_line is searched first, so if both views are missing, the message names space_line and
    // title is never looked up.
    missingId: {
      id = R.id.space_line;
      YoloTextView spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RvItemPerTitleBinding((ConstraintLayout) rootView, spaceLine, title);
    }
    // Runs only after a break, turning the remembered ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
