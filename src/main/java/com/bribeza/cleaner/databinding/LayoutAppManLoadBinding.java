/*
 * Wraps one inflated copy of layout_app_man_load: the ConstraintLayout root plus three child views
 * looked up by ID and kept in final fields. Either inflate builds the tree and passes it to bind,
 * or a caller binds a tree it already has. An instance only exists once every lookup has
 * succeeded.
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

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class LayoutAppManLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final YoloTextView lottieText;

  public LayoutAppManLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LottieAnimationView lottieLoading,
      @NonNull YoloTextView lottieText) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lottieLoading = lottieLoading;
    this.lottieText = lottieText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppManLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppManLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout parameters
    // from it without adding the view. Attaching happens here only on request. A true flag with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_man_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppManLoadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched, so the exception
    // below names the first missing view in the order img_icon, lottie_loading, lottie_text. For
    // example, if img_icon is found but lottie_loading is not, the message names lottie_loading.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      YoloTextView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      return new LayoutAppManLoadBinding((ConstraintLayout) rootView, imgIcon, lottieLoading,
          lottieText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
