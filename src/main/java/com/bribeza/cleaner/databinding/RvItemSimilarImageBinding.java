/*
 * Binds a list-row layout with a ConstraintLayout root to typed fields for a check image, a cover
 * image, a play image and a size text. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the binding or throws, naming the first id it could not find.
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

public final class RvItemSimilarImageBinding implements ViewBinding {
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

  public RvItemSimilarImageBinding(@NonNull ConstraintLayout rootView,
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
  public static RvItemSimilarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSimilarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for the root. Attaching
    // happens in the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_similar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSimilarImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor while id still
    // holds the failed id. For example, if media_play is absent, the exception names media_play
    // and media_size is never searched.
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

      // The cast runs only after all four children are found, and it fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new RvItemSimilarImageBinding((ConstraintLayout) rootView, check, mediaCover,
          mediaPlay, mediaSize);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
