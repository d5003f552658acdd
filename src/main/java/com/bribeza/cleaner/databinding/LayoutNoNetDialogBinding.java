/*
 * Binds a layout with two AppCompatButtons, an AppCompatImageView and an AppCompatTextView under a
 * ConstraintLayout root. inflate loads layout_no_net_dialog and passes the root to bind, which
 * resolves the four children by id in a fixed order. Callers then read the children through the
 * public final fields and get the root through getRoot.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class LayoutNoNetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton settingButton;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView tipsText;

  public LayoutNoNetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton settingButton,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.settingButton = settingButton;
    this.topImage = topImage;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is not attached and its layout_ attributes get no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView runs afterwards, so the parent can
    // still supply the root's layout params. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_net_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order cancel, setting, image, tips. The first null result from
    // findChildViewById ends the search while id still names that view, so the message points at it.
    // Reordering changes which view is reported when several are missing, not the result when all
    // exist.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the root must also be a
      // ConstraintLayout for the cast to succeed.
      return new LayoutNoNetDialogBinding((ConstraintLayout) rootView, cancelButton, settingButton,
          topImage, tipsText);
    }
    // getResourceName turns the failed id into its package:type/entry name. For example, the name
    // ends in id/btn_setting when only the cancel button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
