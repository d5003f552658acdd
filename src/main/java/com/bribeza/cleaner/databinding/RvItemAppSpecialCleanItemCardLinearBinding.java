/*
 * Gives typed access to the child views of a list item layout holding a check image, a cover image
 * and two text views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and returns a binding holding them all, or throws naming the
 * first id it could not find. bind can also be called on its own for a view inflated elsewhere, as
 * long as that root is a ConstraintLayout.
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

public final class RvItemAppSpecialCleanItemCardLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView mediaCover;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final AppCompatTextView mediaSize;

  public RvItemAppSpecialCleanItemCardLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatImageView mediaCover,
      @NonNull AppCompatTextView mediaName, @NonNull AppCompatTextView mediaSize) {
    this.rootView = rootView;
    this.check = check;
    this.mediaCover = mediaCover;
    this.mediaName = mediaName;
    this.mediaSize = mediaSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardLinearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent only supplies its layout params
    // here. The actual add happens below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.rv_item_app_special_clean_item_card_linear, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point would throw, so
      // attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.check;
      // Lookups run in a fixed order, so when check and media_name are both absent, id still holds
      // R.id.check at the break and the message names check.
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.media_cover;
      AppCompatImageView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_size;
      AppCompatTextView mediaSize = ViewBindings.findChildViewById(rootView, id);
      if (mediaSize == null) {
        break missingId;
      }

      return new RvItemAppSpecialCleanItemCardLinearBinding((ConstraintLayout) rootView, check,
          mediaCover, mediaName, mediaSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
