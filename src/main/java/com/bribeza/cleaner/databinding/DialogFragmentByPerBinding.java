/*
 * Binds the views of the dialog_fragment_by_per layout (a close image, a YoloTextView title and a
 * RecyclerView under a ConstraintLayout root) to final fields. inflate creates the layout
 * detached, attaches it on request and passes the root to bind, which checks the three ids in
 * order and throws on the first one absent.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class DialogFragmentByPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final YoloTextView perTitle;

  @NonNull
  public final RecyclerView rvApp;

  public DialogFragmentByPerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull YoloTextView perTitle,
      @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.perTitle = perTitle;
    this.rvApp = rvApp;
  }

  @NonNull
  public static DialogFragmentByPerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.perTitle;
      YoloTextView perTitle = ViewBindings.findChildViewById(rootView, id);
      if (perTitle == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new DialogFragmentByPerBinding((ConstraintLayout) rootView, btnClose, perTitle, rvApp);
    }
    // Example: if rv_app is absent, id still holds R.id.rv_app from the last assignment, and the
    // message names it by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentByPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentByPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, so bind receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.dialog_fragment_by_per, parent, false);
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
