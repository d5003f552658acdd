/*
 * Binds the four required children of dialog_fragment_usage_permission to final fields of one
 * object. The inflate overloads inflate that layout and hand its root to bind. bind checks
 * btn_grant, img_top, tips_content and title in that order, and throws on the first one absent
 * rather than returning an incomplete instance.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class DialogFragmentUsagePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGrant;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatTextView tipsContent;

  @NonNull
  public final AppCompatTextView title;

  /**
   * No checks are made here; only bind ensures every reference is non-null.
   */
  public DialogFragmentUsagePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGrant, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatTextView tipsContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.imgTop = imgTop;
    this.tipsContent = tipsContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUsagePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the returned view is the layout's root and not parent, then adds it
   * to parent by hand. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static DialogFragmentUsagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_usage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tips_content and title are both missing, id still holds tips_content when the block is
   * left, so that is the name reported.
   */
  @NonNull
  public static DialogFragmentUsagePermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_grant;
      AppCompatButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogFragmentUsagePermissionBinding((ConstraintLayout) rootView, btnGrant, imgTop,
          tipsContent, title);
    }
    // Maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
