/*
 * Binds the activity_translucent_request layout, a ConstraintLayout root with a plain View, two
 * YoloTextViews and a LottieAnimationView. inflate creates the tree and hands it to bind. bind
 * resolves content_space, img_app, lottie_ok and tv_title in that order. The instance is built
 * only after all four are found; the first missing id is reported in an exception instead.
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

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityTranslucentRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held only as a View, so callers get View methods unless they cast.
   */
  @NonNull
  public final View contentSpace;

  /**
   * Typed YoloTextView, so the view under img_app must be of that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final YoloTextView imgApp;

  @NonNull
  public final LottieAnimationView lottieOk;

  @NonNull
  public final YoloTextView tvTitle;

  public ActivityTranslucentRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentSpace, @NonNull YoloTextView imgApp,
      @NonNull LottieAnimationView lottieOk, @NonNull YoloTextView tvTitle) {
    this.rootView = rootView;
    this.contentSpace = contentSpace;
    this.imgApp = imgApp;
    this.lottieOk = lottieOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, keeping the returned root the layout's own view; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_translucent_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucentRequestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_space;
      View contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      // Checked after content_space and before lottie_ok; if both img_app and tv_title are
      // missing, only img_app is named.
      id = R.id.img_app;
      YoloTextView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.lottie_ok;
      LottieAnimationView lottieOk = ViewBindings.findChildViewById(rootView, id);
      if (lottieOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root's class is checked by the
      // cast here.
      return new ActivityTranslucentRequestBinding((ConstraintLayout) rootView, contentSpace,
          imgApp, lottieOk, tvTitle);
    }
    // id still holds the id whose lookup broke out of the block; getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
