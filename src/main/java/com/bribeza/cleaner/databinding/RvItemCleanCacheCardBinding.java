/*
 * Keeps final references to the count text, cover image and Lottie view of the
 * rv_item_clean_cache_card layout. The inflate overloads inflate the layout unattached, add it to
 * a parent only on request, and hand the root to bind. bind resolves the three children by id in a
 * fixed order and casts the root to ConstraintLayout. A root of any other class throws
 * ClassCastException before the constructor runs.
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

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class RvItemCleanCacheCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mediaCount;

  @NonNull
  public final AppCompatImageView mediaCover;

  /**
   * Under the id progress this layout holds a LottieAnimationView, while the cache row layout
   * holds a ContentLoadingProgressBar under the same id. The declared type must match the one the
   * layout uses.
   */
  @NonNull
  public final LottieAnimationView progress;

  public RvItemCleanCacheCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mediaCount, @NonNull AppCompatImageView mediaCover,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.mediaCount = mediaCount;
    this.mediaCover = mediaCover;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCleanCacheCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanCacheCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the check below, so bind always
    // receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.rv_item_clean_cache_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanCacheCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.media_count;
      AppCompatTextView mediaCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.media_cover;
      AppCompatImageView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new RvItemCleanCacheCardBinding((ConstraintLayout) rootView, mediaCount, mediaCover,
          progress);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the
    // cover and the animation are both absent, media_cover is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
