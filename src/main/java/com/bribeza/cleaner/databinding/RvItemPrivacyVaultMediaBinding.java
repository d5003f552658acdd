/*
 * Binds the rv_item_privacy_vault_media cell, made of a cover image and a play icon. The inflate
 * overloads build the tree and hand it to bind. bind looks up both images by ID and wraps them
 * with the root, or throws naming the first one it cannot find.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemPrivacyVaultMediaBinding implements ViewBinding {
  /**
   * Root of the cell. bind casts its argument to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mediaCover;

  @NonNull
  public final AppCompatImageView mediaPlay;

  /**
   * Keeps the passed views as they are; only bind ensures they are non-null.
   */
  public RvItemPrivacyVaultMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mediaCover, @NonNull AppCompatImageView mediaPlay) {
    this.rootView = rootView;
    this.mediaCover = mediaCover;
    this.mediaPlay = mediaPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPrivacyVaultMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPrivacyVaultMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the cell itself. The explicit addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_privacy_vault_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPrivacyVaultMediaBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order. A null cover exits before media_play is searched, and id keeps
    // R.id.media_cover for the message.
    missingId: {
      id = R.id.media_cover;
      AppCompatImageView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.media_play;
      AppCompatImageView mediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlay == null) {
        break missingId;
      }

      return new RvItemPrivacyVaultMediaBinding((ConstraintLayout) rootView, mediaCover, mediaPlay);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
