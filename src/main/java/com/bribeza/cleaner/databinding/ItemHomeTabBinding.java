/*
 * Binds one item_home_tab view, keeping its ConstraintLayout root and three required children as
 * final fields. bind looks up each child in order and throws on the first one missing. The inflate
 * methods build the tree and then delegate to bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final YoloTextView toolRedDot;

  @NonNull
  public final YoloTextView tvText;

  public ItemHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivIcon, @NonNull YoloTextView toolRedDot,
      @NonNull YoloTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.toolRedDot = toolRedDot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root, not the parent.
    // Attaching, if requested, happens by hand next, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view, which skips the
    // return below.
    missingId: {
      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tool_red_dot;
      YoloTextView toolRedDot = ViewBindings.findChildViewById(rootView, id);
      if (toolRedDot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      YoloTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the item is a ConstraintLayout.
      return new ItemHomeTabBinding((ConstraintLayout) rootView, ivIcon, toolRedDot, tvText);
    }
    // Example: with iv_icon present and tool_red_dot absent, the break leaves id at
    // R.id.tool_red_dot, and its package-qualified name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
