/*
 * Binds the rv_item_per_man row: an image, a title, an info text, and an allow element, which is a
 * YoloTextView rather than an image view. The inflate overloads build the tree and call bind. bind
 * resolves all four children by ID or throws with the first missing one's resource name.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemPerManBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as YoloTextView. bind's lookup therefore expects a text view under the img_allow ID.
   */
  @NonNull
  public final YoloTextView imgAllow;

  @NonNull
  public final AppCompatImageView imgPer;

  @NonNull
  public final YoloTextView textInfo;

  @NonNull
  public final YoloTextView textTitle;

  /**
   * Stores references without validation; instances built by bind always have all four present.
   */
  public RvItemPerManBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView imgAllow,
      @NonNull AppCompatImageView imgPer, @NonNull YoloTextView textInfo,
      @NonNull YoloTextView textTitle) {
    this.rootView = rootView;
    this.imgAllow = imgAllow;
    this.imgPer = imgPer;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPerManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPerManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the row rather than parent. When
    // attachToParent is true, the manual add below needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_per_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPerManBinding bind(@NonNull View rootView) {
    // Holds the latest looked-up ID so the error after an early exit names the right view.
    int id;
    missingId: {
      id = R.id.img_allow;
      // The found view is checked against YoloTextView on assignment, so an img_allow view of
      // another type throws a ClassCastException rather than breaking out.
      YoloTextView imgAllow = ViewBindings.findChildViewById(rootView, id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.img_per;
      AppCompatImageView imgPer = ViewBindings.findChildViewById(rootView, id);
      if (imgPer == null) {
        break missingId;
      }

      id = R.id.text_info;
      YoloTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      YoloTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new RvItemPerManBinding((ConstraintLayout) rootView, imgAllow, imgPer, textInfo,
          textTitle);
    }
    // Only reached after a break. The resource name of the failed ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
