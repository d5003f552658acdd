/*
 * Holds typed references to a layout with a plain View, two YoloTextView children and a
 * LottieAnimationView under a ConstraintLayout root. inflate turns layout_per_toast_layout into
 * views, and bind resolves the four children by id. bind returns a binding or throws a
 * NullPointerException that names the first id not found. getRoot returns the same root that was
 * passed to bind.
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

public final class LayoutPerToastLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view class under content_space.
   */
  @NonNull
  public final View contentSpace;

  /**
   * Looked up by img_app and held as a YoloTextView, the same type as titleText.
   */
  @NonNull
  public final YoloTextView appImage;

  @NonNull
  public final LottieAnimationView okLottie;

  @NonNull
  public final YoloTextView titleText;

  public LayoutPerToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentSpace, @NonNull YoloTextView appImage,
      @NonNull LottieAnimationView okLottie, @NonNull YoloTextView titleText) {
    this.rootView = rootView;
    this.contentSpace = contentSpace;
    this.appImage = appImage;
    this.okLottie = okLottie;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_per_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is content_space, img_app, lottie_ok, tv_title; when img_app and tv_title are
      // both missing, the message names img_app.
      id = R.id.content_space;
      View contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.img_app;
      YoloTextView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.lottie_ok;
      LottieAnimationView okLottie = ViewBindings.findChildViewById(rootView, id);
      if (okLottie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or a ClassCastException is thrown.
      return new LayoutPerToastLayoutBinding((ConstraintLayout) rootView, contentSpace, appImage,
          okLottie, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
