/*
 * Binds a layout_check_view tree, keeping its ConstraintLayout root, one LottieAnimationView and
 * two YoloTextView children in final fields. inflate creates the tree and delegates to bind, which
 * performs the lookups and constructs the instance. A missing child or a root of another type
 * fails before any object is returned.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class LayoutCheckViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieBig;

  @NonNull
  public final YoloTextView tvCheck;

  @NonNull
  public final YoloTextView tvNum;

  public LayoutCheckViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieBig, @NonNull YoloTextView tvCheck,
      @NonNull YoloTextView tvNum) {
    this.rootView = rootView;
    this.lottieBig = lottieBig;
    this.tvCheck = tvCheck;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is only used for layout parameters, and
    // addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.layout_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks lottie_big, then tv_check, then tv_num. On the first null, control leaves the block
    // with id set to that view, so the thrown message reports exactly one missing ID even if
    // several are absent.
    missingId: {
      id = R.id.lottie_big;
      LottieAnimationView lottieBig = ViewBindings.findChildViewById(rootView, id);
      if (lottieBig == null) {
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

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new LayoutCheckViewBinding((ConstraintLayout) rootView, lottieBig, tvCheck, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
