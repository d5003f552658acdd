/*
 * Binds the views of the dialog_fragment_edit_files_confirm layout to final fields: four
 * AppCompatTextView views, including btn_cancel and btn_grant, and an image under a
 * ConstraintLayout root. inflate creates the layout detached, attaches it on request and passes
 * the root to bind. bind looks up the five ids in a fixed order and throws, naming the first one
 * it cannot find, so a binding built by it holds no null view.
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

import com.video.cleaner.R;

public final class DialogFragmentEditFilesConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnGrant;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatTextView tvDeleteTips;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  public DialogFragmentEditFilesConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnGrant,
      @NonNull AppCompatImageView imgTop, @NonNull AppCompatTextView tvDeleteTips,
      @NonNull AppCompatTextView tvDeleteTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGrant = btnGrant;
    this.imgTop = imgTop;
    this.tvDeleteTips = tvDeleteTips;
    this.tvDeleteTitle = tvDeleteTitle;
  }

  @NonNull
  public static DialogFragmentEditFilesConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // btn_cancel and btn_grant are typed AppCompatTextView here, so the layout must declare them
      // with that type or a subclass of it. A view of another type throws a ClassCastException at
      // the assignment instead of the missing-view error.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_grant;
      AppCompatTextView btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      AppCompatTextView tvDeleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      AppCompatTextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new DialogFragmentEditFilesConfirmBinding((ConstraintLayout) rootView, btnCancel,
          btnGrant, imgTop, tvDeleteTips, tvDeleteTitle);
    }
    // Example: if tv_delete_title is the only absent view, the four earlier lookups pass, id holds
    // R.id.tv_delete_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentEditFilesConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditFilesConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value instead of parent, so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_files_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
