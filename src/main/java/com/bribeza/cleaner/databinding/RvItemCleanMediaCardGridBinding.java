/*
 * Keeps final references to the check, cover, play icon and size text of the
 * rv_item_clean_media_card_grid layout. Callers inflate through either overload or bind an
 * existing view. bind looks up check, media_cover, media_play and media_size in that order, and
 * any absent child ends in a NullPointerException naming it. The root must be a ConstraintLayout,
 * because bind casts it directly.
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

public final class RvItemCleanMediaCardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView mediaCover;

  /**
   * Present only in the grid layout. The linear card exposes a media_name text in its place, while
   * check, media_cover and media_size use the same ids in both.
   */
  @NonNull
  public final AppCompatImageView mediaPlay;

  @NonNull
  public final AppCompatTextView mediaSize;

  public RvItemCleanMediaCardGridBinding(@NonNull ConstraintLayout rootView,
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
  public static RvItemCleanMediaCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanMediaCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card root, and supplying parent lets its layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.rv_item_clean_media_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanMediaCardGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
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

      return new RvItemCleanMediaCardGridBinding((ConstraintLayout) rootView, check, mediaCover,
          mediaPlay, mediaSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. For example, a grid layout without media_play reports media_play
    // even if media_size is also missing, because media_play is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
