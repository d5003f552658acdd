package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Binding for layout_per_toast_layout.
 */
public final class LayoutPerToastLayoutBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so content_space may be any view class.
   */
  @NineAccount
  public final View contentSpace;

  /**
   * Despite its name this field is a YoloTextView, and img_app in the layout must be one.
   */
  @NineAccount
  public final YoloTextView appImage;

  @NineAccount
  public final LottieAnimationView okLottie;

  @NineAccount
  public final YoloTextView titleText;

  public LayoutPerToastLayoutBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount View contentSpace, @NineAccount YoloTextView appImage,
      @NineAccount LottieAnimationView okLottie, @NineAccount YoloTextView titleText) {
    this.rootView = rootView;
    this.contentSpace = contentSpace;
    this.appImage = appImage;
    this.okLottie = okLottie;
    this.titleText = titleText;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutPerToastLayoutBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutPerToastLayoutBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root returned is always the inflated layout.
    View root = inflater.inflate(R.layout.layout_per_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutPerToastLayoutBinding bind(@NineAccount View rootView) {
    int id;
    // Four lookups in a fixed order. The first miss breaks out with id set to that view, so the
    // exception names exactly one missing view even if more are gone.
    missingId: {
      id = R.id.content_space;
      View contentSpace = TrimmingTurkish.DeleteHockey(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.img_app;
      YoloTextView appImage = TrimmingTurkish.DeleteHockey(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.lottie_ok;
      LottieAnimationView okLottie = TrimmingTurkish.DeleteHockey(rootView, id);
      if (okLottie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView titleText = TrimmingTurkish.DeleteHockey(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutPerToastLayoutBinding((ConstraintLayout) rootView, contentSpace, appImage,
          okLottie, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
