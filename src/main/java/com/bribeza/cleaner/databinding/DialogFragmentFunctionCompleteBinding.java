/*
 * Binds the dialog_fragment_function_complete layout: a background image, two Lottie animation
 * views, a tips text view of the app's own YoloTextView type, and an embedded toolbar. inflate
 * creates the layout and passes its root to bind. bind checks the children one by one and stops at
 * the first absent id. The toolbar entry differs from the rest: bind finds its container view and
 * then wraps it with LayoutToolbarCenterTitleBinding.bind, so the toolbar's own child views are
 * reached through that nested holder rather than through fields of this class.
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

public final class DialogFragmentFunctionCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final LottieAnimationView lottieOk;

  @NonNull
  public final LottieAnimationView lottieStar;

  /**
   * A nested binding for the included toolbar layout, not a view. Use toolbar.getRoot() for the
   * container view itself.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbar;

  @NonNull
  public final YoloTextView tips;

  public DialogFragmentFunctionCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull LottieAnimationView lottieOk,
      @NonNull LottieAnimationView lottieStar, @NonNull LayoutToolbarCenterTitleBinding toolbar,
      @NonNull YoloTextView tips) {
    this.rootView = rootView;
    this.background = background;
    this.lottieOk = lottieOk;
    this.lottieStar = lottieStar;
    this.toolbar = toolbar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFunctionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFunctionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root. The
    // parent, when given, only shapes its layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_function_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFunctionCompleteBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the current id to the error path. The lookup order decides
    // which absent view is reported: if bg and tv_tips are both missing, the message names bg.
    missingId: {
      id = R.id.bg;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // The toolbar is looked up as a plain View under the id toolbar_container, because it is
      // handed on to the nested binding rather than stored directly.
      id = R.id.toolbar_container;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the nested layout happens before tv_tips is checked. Any failure inside
      // LayoutToolbarCenterTitleBinding.bind therefore surfaces from that call, ahead of this
      // method's own checks for the remaining view.
      LayoutToolbarCenterTitleBinding binding_toolbar = LayoutToolbarCenterTitleBinding.bind(toolbar);

      id = R.id.tv_tips;
      YoloTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new DialogFragmentFunctionCompleteBinding((ConstraintLayout) rootView, background,
          lottieOk, lottieStar, binding_toolbar, tips);
    }
    // The message is built from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
