/*
 * Binds a layout_float_view tree, holding its ConstraintLayout root, one AppCompatTextView and two
 * AppCompatImageView children in final fields. inflate builds the tree and calls bind, which looks
 * up each child by ID in a fixed order. It returns an instance only if all three are present and
 * the root is a ConstraintLayout.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memoryValue;

  @NonNull
  public final AppCompatImageView rocket;

  @NonNull
  public final AppCompatImageView rocketBg;

  public LayoutFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memoryValue, @NonNull AppCompatImageView rocket,
      @NonNull AppCompatImageView rocketBg) {
    this.rootView = rootView;
    this.memoryValue = memoryValue;
    this.rocket = rocket;
    this.rocketBg = rocketBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is attached by addView below, which
    // throws on a null parent when attaching.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go memory_value, rocket, rocket_bg, and the first null stops the sequence. For
    // example, if memory_value and rocket exist but rocket_bg does not, id holds rocket_bg at the
    // break and the message names it.
    missingId: {
      id = R.id.memory_value;
      AppCompatTextView memoryValue = ViewBindings.findChildViewById(rootView, id);
      if (memoryValue == null) {
        break missingId;
      }

      id = R.id.rocket;
      AppCompatImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.rocket_bg;
      AppCompatImageView rocketBg = ViewBindings.findChildViewById(rootView, id);
      if (rocketBg == null) {
        break missingId;
      }

      return new LayoutFloatViewBinding((ConstraintLayout) rootView, memoryValue, rocket, rocketBg);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // message; an ID unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
