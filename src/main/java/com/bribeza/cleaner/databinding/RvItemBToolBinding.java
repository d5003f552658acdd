/*
 * Gives typed access to a list item layout whose three children, hot, icon and text, are all
 * YoloTextView instances under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which must find all three ids or else throws naming the first absent one.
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

public final class RvItemBToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView hot;

  @NonNull
  public final YoloTextView icon;

  @NonNull
  public final YoloTextView text;

  public RvItemBToolBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView hot,
      @NonNull YoloTextView icon, @NonNull YoloTextView text) {
    this.rootView = rootView;
    this.hot = hot;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_b_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hot;
      // findChildViewById returns null rather than throwing when nothing below rootView carries
      // the id, which is why each result is checked before moving on.
      YoloTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.icon;
      YoloTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      YoloTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null, so every field of the binding is
      // filled; the root cast still requires a ConstraintLayout root.
      return new RvItemBToolBinding((ConstraintLayout) rootView, hot, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
