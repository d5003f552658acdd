/*
 * Collects the nine views of the dialog_fragment_function_remind layout into final fields: a
 * background view, button and countdown texts, a close image, a function icon, two Lottie
 * animation views and a tips text. Either inflate overload creates the layout and calls bind on
 * its root, and bind can also be called directly on a root inflated elsewhere. bind walks the
 * required ids in a fixed sequence, and the first absent one ends the walk with an exception
 * naming it. A holder is created only when all eight children resolve.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class DialogFragmentFunctionRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast, unlike the
   * image-typed bg in the function-complete binding.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView buttonContent;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView countDownContent;

  @NonNull
  public final AppCompatImageView functionIcon;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final AppCompatTextView tipsContent;

  /**
   * The constructor checks nothing itself. Code that calls it directly, instead of going through
   * bind, must supply the non-null views that the annotations promise.
   */
  public DialogFragmentFunctionRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AppCompatTextView buttonContent,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView countDownContent,
      @NonNull AppCompatImageView functionIcon, @NonNull LottieAnimationView lottieBg,
      @NonNull LottieAnimationView lottieHand, @NonNull AppCompatTextView tipsContent) {
    this.rootView = rootView;
    this.background = background;
    this.buttonContent = buttonContent;
    this.closeButton = closeButton;
    this.countDownContent = countDownContent;
    this.functionIcon = functionIcon;
    this.lottieBg = lottieBg;
    this.lottieHand = lottieHand;
    this.tipsContent = tipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFunctionRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFunctionRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root, not the parent, is what bind
    // receives. Attaching happens afterwards only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_function_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFunctionRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the id that failed. For example,
    // if close and lottie_hand are both absent, the walk stops at close and only close is
    // reported, because close is checked earlier.
    missingId: {
      // bg is accepted as any View type, while the later lookups are assigned to narrower types.
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_content;
      AppCompatTextView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.count_down_content;
      AppCompatTextView countDownContent = ViewBindings.findChildViewById(rootView, id);
      if (countDownContent == null) {
        break missingId;
      }

      id = R.id.function_icon;
      AppCompatImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.lottie_hand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      id = R.id.tips_content;
      AppCompatTextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is a different view type.
      return new DialogFragmentFunctionRemindBinding((ConstraintLayout) rootView, background,
          buttonContent, closeButton, countDownContent, functionIcon, lottieBg, lottieHand,
          tipsContent);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
