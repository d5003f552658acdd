/*
 * Exposes the fragment_phone_check layout as one image view, three LottieAnimationView fields and
 * three YoloTextView fields, all resolved from one inflated tree. inflate creates the tree from
 * R.layout.fragment_phone_check and delegates to bind, which looks up each child by id in a fixed
 * order. A binding is returned only when all seven lookups succeed, so every field is non-null
 * once construction finishes.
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

public final class FragmentPhoneCheckBinding implements ViewBinding {
  /**
   * Same object given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieBig;

  @NonNull
  public final LottieAnimationView lottieOk;

  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final YoloTextView tvCheck;

  @NonNull
  public final YoloTextView tvCpuUsed;

  @NonNull
  public final YoloTextView tvTips;

  public FragmentPhoneCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LottieAnimationView lottieBig,
      @NonNull LottieAnimationView lottieOk, @NonNull LottieAnimationView lottieStar,
      @NonNull YoloTextView tvCheck, @NonNull YoloTextView tvCpuUsed,
      @NonNull YoloTextView tvTips) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lottieBig = lottieBig;
    this.lottieOk = lottieOk;
    this.lottieStar = lottieStar;
    this.tvCheck = tvCheck;
    this.tvCpuUsed = tvCpuUsed;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, then binds the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is deferred; parent must be non-null
    // when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCheckBinding bind(@NonNull View rootView) {
    int id;
    // The order from img_icon to tv_tips decides which id is reported when several views are
    // absent: the first missing one in this sequence.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottie_big;
      LottieAnimationView lottieBig = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieBig == null) {
        break missingId;
      }

      id = R.id.lottie_ok;
      LottieAnimationView lottieOk = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieOk == null) {
        break missingId;
      }

      id = R.id.lottie_star;
      LottieAnimationView lottieStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieStar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      // Cast to YoloTextView; a view of another class under tv_check throws ClassCastException
      // here rather than the NullPointerException below.
      YoloTextView tvCheck = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_cpu_used;
      YoloTextView tvCpuUsed = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpuUsed == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YoloTextView tvTips = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself is cast too, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException even when all children were found.
      return new FragmentPhoneCheckBinding((ConstraintLayout) rootView, imgIcon, lottieBig, lottieOk,
          lottieStar, tvCheck, tvCpuUsed, tvTips);
    }
    // getResourceName turns the int id into its package:id/name form, e.g. R.id.lottie_ok gives a
    // name ending in id/lottie_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
