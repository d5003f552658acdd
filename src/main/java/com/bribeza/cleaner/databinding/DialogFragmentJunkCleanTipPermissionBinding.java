/*
 * Gives typed access to the ten views of the dialog_fragment_junk_clean_tip_permission layout: two
 * container views, cancel and confirm texts, content, tips and title texts, a hand Lottie
 * animation and a permission icon. The inflate overloads build the view tree and delegate to bind,
 * which can also be used on a root that already exists. bind resolves nine required ids in a fixed
 * order. It constructs the holder only when every one is present, otherwise it throws with the
 * name of the first absent id.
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

public final class DialogFragmentJunkCleanTipPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id bg_container and kept as a plain View, so only generic View
   * methods apply without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Also a plain View, found by the id fg_container.
   */
  @NonNull
  public final View fgContainer;

  @NonNull
  public final LottieAnimationView handLottie;

  @NonNull
  public final AppCompatImageView permissionIcon;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Filled from the view whose id is title, despite the differing field name.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Takes already resolved views and stores them as given. Direct callers bypass bind's presence
   * checks and must uphold the non-null annotations themselves.
   */
  public DialogFragmentJunkCleanTipPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView content,
      @NonNull View fgContainer, @NonNull LottieAnimationView handLottie,
      @NonNull AppCompatImageView permissionIcon, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.fgContainer = fgContainer;
    this.handLottie = handLottie;
    this.permissionIcon = permissionIcon;
    this.tips = tips;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJunkCleanTipPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJunkCleanTipPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root rather than the parent. The
    // parent argument still determines the root's layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_junk_clean_tip_permission, parent, false);
    // An explicit addView replaces the inflater's attach. This path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJunkCleanTipPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the block leaves id naming the view that
    // could not be found. The order matters for the report: with cancel and tips both absent, the
    // walk halts at cancel and the message names cancel.
    missingId: {
      id = R.id.bg_container;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fg_container;
      View fgContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgContainer == null) {
        break missingId;
      }

      id = R.id.hand_lottie;
      LottieAnimationView handLottie = ViewBindings.findChildViewById(rootView, id);
      if (handLottie == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      AppCompatImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The id looked up here is title, and the view is stored in the titleText field.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to ConstraintLayout fails with
      // ClassCastException if the inflated root is another type.
      return new DialogFragmentJunkCleanTipPermissionBinding((ConstraintLayout) rootView, background,
          cancel, confirm, content, fgContainer, handLottie, permissionIcon, tips, titleText);
    }
    // Turns the missing numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
