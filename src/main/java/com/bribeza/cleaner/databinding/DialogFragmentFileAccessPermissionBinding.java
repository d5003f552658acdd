/*
 * Wraps the views of the dialog_fragment_file_access_permission layout so that callers reach the
 * grant button, top image, tips text and title through typed final fields instead of looking them
 * up again. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or pass an already inflated root straight to bind. bind builds the holder only when
 * all four required children are found under the root. Otherwise it throws, naming the first id
 * that was absent.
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

public final class DialogFragmentFileAccessPermissionBinding implements ViewBinding {
  /**
   * This is the layout's outer view, returned by getRoot. bind casts the root to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton grantButton;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView tipsContent;

  @NonNull
  public final AppCompatTextView title;

  public DialogFragmentFileAccessPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton grantButton, @NonNull AppCompatImageView topImage,
      @NonNull AppCompatTextView tipsContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.grantButton = grantButton;
    this.topImage = topImage;
    this.tipsContent = tipsContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFileAccessPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached for the caller to place, and it gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFileAccessPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than the
    // parent. The parent is still passed so the root's layout parameters are built for that parent
    // type. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_file_access_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFileAccessPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so leaving this block early keeps the id of the view
    // that was missing. The checks run in a fixed order and stop at the first miss: if both
    // img_top and title are absent, only img_top is reported.
    missingId: {
      id = R.id.btn_grant;
      AppCompatButton grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tips_content;
      AppCompatTextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentFileAccessPermissionBinding((ConstraintLayout) rootView, grantButton,
          topImage, tipsContent, title);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
