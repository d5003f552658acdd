/*
 * Wraps dialog_tool_guide in one object holding final references to its root and three children.
 * inflate builds the view tree and calls bind, which looks up iv_top_img, tv_close and tv_hint in
 * turn, and either returns a complete instance or throws naming the id it could not find.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class DialogToolGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHint;

  public DialogToolGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopImg,
      @NonNull TextView tvClose, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.tvClose = tvClose;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * bind receives the layout's own root because attachToRoot is always false here; attaching is a
   * separate addView step.
   */
  @NonNull
  public static DialogToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tool_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null checks do not cover a type mismatch: if the view under tv_close were not a TextView,
   * the assignment would throw ClassCastException instead.
   */
  @NonNull
  public static DialogToolGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null.
      return new DialogToolGuideBinding((ConstraintLayout) rootView, ivTopImg, tvClose, tvHint);
    }
    // Resolves the id left by the failed lookup, so a missing tv_hint is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
