/*
 * Gives typed access to the widget guide popup: two Lottie animation views, the next button and
 * the left image, and a YoloTextView for the info text, all under a ConstraintLayout root. Either
 * inflate builds the tree and passes it to bind, or bind runs on an existing root. bind resolves
 * the three children by id in order and throws on the first absent one, so every field of a
 * finished binding is non-null.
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

public final class PopupWidgetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnNext;

  @NonNull
  public final LottieAnimationView imgLeft;

  @NonNull
  public final YoloTextView textInfo;

  public PopupWidgetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnNext, @NonNull LottieAnimationView imgLeft,
      @NonNull YoloTextView textInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgLeft = imgLeft;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when asked, so
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.popup_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWidgetGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the id that failed; for example, if btn_next and img_left are found but
    // text_info is not, the message names text_info.
    missingId: {
      id = R.id.btn_next;
      LottieAnimationView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_left;
      LottieAnimationView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.text_info;
      YoloTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupWidgetGuideBinding((ConstraintLayout) rootView, btnNext, imgLeft, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
