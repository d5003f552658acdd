/*
 * Holds typed references to the grant button, top image, tips text and title of the
 * dialog_fragment_float_window_permission layout. The inflate overloads create the layout and hand
 * its root to bind, and bind also serves callers that inflated the layout elsewhere. bind resolves
 * every required child under the root in turn. It returns a populated holder only if none is
 * missing, and otherwise throws with the resource name of the first missing id.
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

public final class DialogFragmentFloatWindowPermissionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns this same view, so it is
   * the view to hand to the dialog or parent.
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

  public DialogFragmentFloatWindowPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentFloatWindowPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFloatWindowPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make the inflater return the
    // parent instead of the new root. Passing the parent still gives the root layout parameters
    // that suit it.
    View root = inflater.inflate(R.layout.dialog_fragment_float_window_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFloatWindowPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path. id is reassigned before each lookup, so after a break it identifies the child that was
    // not found.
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

      // Control reaches this line only once all four views were found, so the non-null field
      // annotations hold.
      return new DialogFragmentFloatWindowPermissionBinding((ConstraintLayout) rootView, grantButton,
          topImage, tipsContent, title);
    }
    // The message carries the resource name of the missing id rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
