/*
 * Binds the item_radio_view layout: a ConstraintLayout root plus two required children, looked up
 * once in bind and kept in final fields. Both inflate methods end in bind, which throws if either
 * child is missing.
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

public final class ItemRadioViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckBox;

  @NonNull
  public final YoloTextView tvContent;

  public ItemRadioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckBox, @NonNull YoloTextView tvContent) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and falls through to the exception, with id still holding that
    // view's id.
    missingId: {
      id = R.id.iv_check_box;
      AppCompatImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YoloTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires a ConstraintLayout root.
      return new ItemRadioViewBinding((ConstraintLayout) rootView, ivCheckBox, tvContent);
    }
    // Example: if iv_check_box is found but tv_content is not, id equals R.id.tv_content, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
