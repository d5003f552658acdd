/*
 * Wraps a layout whose only bound child is one text view, either inflating it or binding an
 * existing view, and throws a NullPointerException naming the ID when that child is absent.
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

public final class RvItemDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView function;

  public RvItemDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView function) {
    this.rootView = rootView;
    this.function = function;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below and never done by the inflater, so the returned view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.rv_item_drawer, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDrawerBinding bind(@NonNull View rootView) {
    // With a single child, no labeled block is needed; the check and the throw sit inline.
    int id = R.id.function;
    YoloTextView function = ViewBindings.findChildViewById(rootView, id);
    if (function == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RvItemDrawerBinding((ConstraintLayout) rootView, function);
  }
}
