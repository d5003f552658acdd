/*
 * Gives typed access to the grid card for a media item: a check image, a cover image, a play image
 * and a size text view under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, or bind runs on an existing root. bind resolves the four children by id in order and
 * throws on the first one missing, so a finished binding never holds a null field.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemAppSpecialCleanItemCardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView mediaCover;

  @NonNull
  public final AppCompatImageView mediaPlay;

  @NonNull
  public final AppCompatTextView mediaSize;

  public RvItemAppSpecialCleanItemCardGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatImageView mediaCover,
      @NonNull AppCompatImageView mediaPlay, @NonNull AppCompatTextView mediaSize) {
    this.rootView = rootView;
    this.check = check;
    this.mediaCover = mediaCover;
    this.mediaPlay = mediaPlay;
    this.mediaSize = mediaSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.rv_item_app_special_clean_item_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemCardGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a break, id holds the id that failed; for example, if check and media_cover are found but
    // media_play is not, the message names media_play and media_size is never looked up.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      id = R.id.media_size;
      AppCompatTextView mediaSize = ViewBindings.findChildViewById(rootView, id);
      if (mediaSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RvItemAppSpecialCleanItemCardGridBinding((ConstraintLayout) rootView, check,
          mediaCover, mediaPlay, mediaSize);
    }
    // The numeric id becomes its full resource name for the message; getResourceName throws if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
