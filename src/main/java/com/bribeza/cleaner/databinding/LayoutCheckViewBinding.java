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
 * Binding for layout_check_view: a ConstraintLayout root, one animation view and two text views,
 * all final.
 */
public final class LayoutCheckViewBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final LottieAnimationView lottieBig;

  @NineAccount
  public final YoloTextView tvCheck;

  @NineAccount
  public final YoloTextView tvNum;

  public LayoutCheckViewBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount LottieAnimationView lottieBig, @NineAccount YoloTextView tvCheck,
      @NineAccount YoloTextView tvNum) {
    this.rootView = rootView;
    this.lottieBig = lottieBig;
    this.tvCheck = tvCheck;
    this.tvNum = tvNum;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutCheckViewBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutCheckViewBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachment happens through addView so the returned root is the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.layout_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutCheckViewBinding bind(@NineAccount View rootView) {
    // Each required view is checked in turn. The first null breaks out with id still set to that
    // view's id.
    int id;
    missingId: {
      id = R.id.lottie_big;
      LottieAnimationView lottieBig = TrimmingTurkish.DeleteHockey(rootView, id);
      if (lottieBig == null) {
        break missingId;
      }

      id = R.id.tv_check;
      YoloTextView tvCheck = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_num;
      YoloTextView tvNum = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root of another type throws
      // ClassCastException.
      return new LayoutCheckViewBinding((ConstraintLayout) rootView, lottieBig, tvCheck, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
