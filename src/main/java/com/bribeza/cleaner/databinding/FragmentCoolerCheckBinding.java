/*
 * Wraps the fragment_cooler_check layout: a ConstraintLayout root, three Lottie animation views
 * and three YoloTextView labels, each kept in a final field. inflate creates the view hierarchy
 * and hands its root to bind. bind finds each child by id in the order lottie_big, lottie_ok,
 * lottie_star, tv_check, tv_num, tv_tips, and builds the binding only when all six are present.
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

public final class FragmentCoolerCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieBig;

  @NonNull
  public final LottieAnimationView lottieOk;

  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final YoloTextView tvCheck;

  @NonNull
  public final YoloTextView tvNum;

  @NonNull
  public final YoloTextView tvTips;

  public FragmentCoolerCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieBig, @NonNull LottieAnimationView lottieOk,
      @NonNull LottieAnimationView lottieStar, @NonNull YoloTextView tvCheck,
      @NonNull YoloTextView tvNum, @NonNull YoloTextView tvTips) {
    this.rootView = rootView;
    this.lottieBig = lottieBig;
    this.lottieOk = lottieOk;
    this.lottieStar = lottieStar;
    this.tvCheck = tvCheck;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoolerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoolerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater size the root from the container's
    // layout params. The attach is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_cooler_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoolerCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.lottie_big;
      // findChildViewById returns whatever type it is assigned to. A view that has this id but a
      // different class therefore fails with ClassCastException at this assignment, rather than
      // producing null.
      LottieAnimationView lottieBig = ViewBindings.findChildViewById(rootView, id);
      if (lottieBig == null) {
        break missingId;
      }

      id = R.id.lottie_ok;
      LottieAnimationView lottieOk = ViewBindings.findChildViewById(rootView, id);
      if (lottieOk == null) {
        break missingId;
      }

      id = R.id.lottie_star;
      LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      YoloTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_num;
      YoloTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YoloTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed. The constructor only
      // stores the seven references it is given.
      return new FragmentCoolerCheckBinding((ConstraintLayout) rootView, lottieBig, lottieOk,
          lottieStar, tvCheck, tvNum, tvTips);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
