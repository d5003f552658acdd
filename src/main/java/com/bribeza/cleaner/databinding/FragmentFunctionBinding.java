/*
 * Binds the small fragment_function layout: one Lottie animation view and two YoloTextView labels
 * under a ConstraintLayout root. Either inflate overload creates the hierarchy and ends in bind.
 * bind resolves the three children by id in a fixed order and constructs the binding only when
 * none of them is missing.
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

public final class FragmentFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView functionLottie;

  @NonNull
  public final YoloTextView tvCircleLeft;

  @NonNull
  public final YoloTextView tvCircleRight;

  public FragmentFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView functionLottie, @NonNull YoloTextView tvCircleLeft,
      @NonNull YoloTextView tvCircleRight) {
    this.rootView = rootView;
    this.functionLottie = functionLottie;
    this.tvCircleLeft = tvCircleLeft;
    this.tvCircleRight = tvCircleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. A true
    // attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.function_lottie;
      LottieAnimationView functionLottie = ViewBindings.findChildViewById(rootView, id);
      if (functionLottie == null) {
        break missingId;
      }

      id = R.id.tv_circle_left;
      // Both circle labels have the same type, so the ids alone decide which view goes to the left
      // field and which to the right.
      YoloTextView tvCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleLeft == null) {
        break missingId;
      }

      id = R.id.tv_circle_right;
      YoloTextView tvCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentFunctionBinding((ConstraintLayout) rootView, functionLottie, tvCircleLeft,
          tvCircleRight);
    }
    // If both function_lottie and tv_circle_left are absent, only function_lottie is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
