/*
 * Binds the fragment_bat_check layout, a ConstraintLayout that holds a Lottie animation and two
 * YoloTextView labels, to final typed fields. inflate builds the view tree and hands it to bind.
 * bind resolves the three children by ID in a fixed order, then wraps them together with the root.
 * If any child cannot be found, bind throws instead of returning a partial binding.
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

public final class FragmentBatCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieCheck;

  @NonNull
  public final YoloTextView tvNum;

  @NonNull
  public final YoloTextView tvTips;

  public FragmentBatCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieCheck, @NonNull YoloTextView tvNum,
      @NonNull YoloTextView tvTips) {
    this.rootView = rootView;
    this.lottieCheck = lottieCheck;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not parent. parent
    // is still passed so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.fragment_bat_check, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. The check order here is
    // lottie_check, tv_num, tv_tips.
    missingId: {
      id = R.id.lottie_check;
      LottieAnimationView lottieCheck = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheck == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBatCheckBinding((ConstraintLayout) rootView, lottieCheck, tvNum, tvTips);
    }
    // The resolved resource name, for example one ending in ":id/tv_num" when only that view is
    // absent, is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
