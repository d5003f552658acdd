/*
 * Binds fragment_preview_privacy_vault, exposing its delete and unlock image views on a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which finds both children
 * by id and returns a binding only when both exist; otherwise it throws with the missing id's
 * resource name. The binding stores only these three references.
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

import com.video.cleaner.R;

public final class FragmentPreviewPrivacyVaultBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView unlock;

  public FragmentPreviewPrivacyVaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView unlock) {
    this.rootView = rootView;
    this.delete = delete;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPrivacyVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPrivacyVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_privacy_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPrivacyVaultBinding bind(@NonNull View rootView) {
    int id;
    // delete is looked up before unlock, so if both are missing the exception names delete and the
    // unlock lookup never runs.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.unlock;
      AppCompatImageView unlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPreviewPrivacyVaultBinding((ConstraintLayout) rootView, delete, unlock);
    }
    // getResourceName gives the full package:id/name form of whichever id the block broke on, e.g.
    // one ending in id/unlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
