/*
 * Binds the fragment_virus_check layout, exposing its ConstraintLayout root and seven required
 * child views as final typed fields. The inflate methods create the tree and pass it to bind. bind
 * looks up each id in order and either returns a complete instance or throws, naming the first id
 * it could not find.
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

public final class FragmentVirusCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieCheck;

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

  /**
   * Plain assignment of already found views; the null checks happen in bind before this is called.
   */
  public FragmentVirusCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LottieAnimationView lottieCheck,
      @NonNull LottieAnimationView lottieOk, @NonNull LottieAnimationView lottieStar,
      @NonNull YoloTextView tvCheck, @NonNull YoloTextView tvCpuUsed, @NonNull YoloTextView tvTips) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lottieCheck = lottieCheck;
    this.lottieOk = lottieOk;
    this.lottieStar = lottieStar;
    this.tvCheck = tvCheck;
    this.tvCpuUsed = tvCpuUsed;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentVirusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root rather than the
    // parent, which bind needs. Any parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_virus_check, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirusCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failed lookup, so control goes
    // straight to the exception after it.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottie_check;
      // The three animation views are looked up separately, so a layout missing any one of them
      // fails here with that view's id, even if the other two are present.
      LottieAnimationView lottieCheck = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheck == null) {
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

      id = R.id.tv_cpu_used;
      YoloTextView tvCpuUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuUsed == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YoloTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentVirusCheckBinding((ConstraintLayout) rootView, imgIcon, lottieCheck,
          lottieOk, lottieStar, tvCheck, tvCpuUsed, tvTips);
    }
    // Example: if img_icon and lottie_check exist but lottie_ok does not, id holds R.id.lottie_ok,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
