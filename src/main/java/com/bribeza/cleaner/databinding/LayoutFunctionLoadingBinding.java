/*
 * Wraps a layout whose ConstraintLayout root holds two LottieAnimationView children and one
 * AppCompatTextView, giving callers typed references instead of repeated lookups. Both inflate
 * overloads inflate layout_function_loading and hand the root to bind. bind looks up each child by
 * id and builds the binding, or throws naming the first id it could not find. Callers then reach
 * the views through the public final fields and get the root through getRoot.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class LayoutFunctionLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFile;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView lottieText;

  public LayoutFunctionLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieFile,
      @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatTextView lottieText) {
    this.rootView = rootView;
    this.lottieFile = lottieFile;
    this.lottieLoading = lottieLoading;
    this.lottieText = lottieText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_file;
      LottieAnimationView lottieFile = ViewBindings.findChildViewById(rootView, id);
      if (lottieFile == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      AppCompatTextView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      return new LayoutFunctionLoadingBinding((ConstraintLayout) rootView, lottieFile,
          lottieLoading, lottieText);
    }
    // Reached only through a break, so id still holds the lookup that returned null; for example,
    // it names lottie_loading when lottie_file was found and lottie_loading was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
