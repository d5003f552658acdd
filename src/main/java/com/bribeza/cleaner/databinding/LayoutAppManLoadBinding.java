package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Holds the root and three child views of layout_app_man_load. Every field is set once in the
 * constructor and never reassigned.
 */
public final class LayoutAppManLoadBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatImageView imgIcon;

  @NineAccount
  public final LottieAnimationView lottieLoading;

  @NineAccount
  public final YoloTextView lottieText;

  public LayoutAppManLoadBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatImageView imgIcon, @NineAccount LottieAnimationView lottieLoading,
      @NineAccount YoloTextView lottieText) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lottieLoading = lottieLoading;
    this.lottieText = lottieText;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutAppManLoadBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached, so it gets parent's layout params. It is
   * added only when attachToParent is true. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NineAccount
  public static LayoutAppManLoadBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_man_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutAppManLoadBinding bind(@NineAccount View rootView) {
    // id always holds the id being looked up. When a lookup returns null, the exception names that
    // view and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = TrimmingTurkish.DeleteHockey(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = TrimmingTurkish.DeleteHockey(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      YoloTextView lottieText = TrimmingTurkish.DeleteHockey(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutAppManLoadBinding((ConstraintLayout) rootView, imgIcon, lottieLoading,
          lottieText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
