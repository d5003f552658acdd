/*
 * Keeps typed references to the views of the rv_item_clean_cache layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind, which finds each required child by id, casts the root to ConstraintLayout and constructs
 * the instance. bind can also be called on a view that is already inflated. All fields are final
 * and set once in the constructor, so a binding always reflects the tree it was built from.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class RvItemCleanCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cacheLength;

  @NonNull
  public final AppCompatTextView cacheName;

  @NonNull
  public final LottieAnimationView check;

  /**
   * Same object as rootView, because bind casts the root itself for this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView suggest;

  public RvItemCleanCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cacheLength, @NonNull AppCompatTextView cacheName,
      @NonNull LottieAnimationView check, @NonNull ConstraintLayout content,
      @NonNull ContentLoadingProgressBar progress, @NonNull Space space,
      @NonNull AppCompatTextView suggest) {
    this.rootView = rootView;
    this.cacheLength = cacheLength;
    this.cacheName = cacheName;
    this.check = check;
    this.content = content;
    this.progress = progress;
    this.space = space;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached, and the inflater has no
    // container to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while never attaching lets the inflater build layout params for the parent's
    // type. With attachToRoot true it would return parent instead of the layout root, which bind
    // could not use.
    View root = inflater.inflate(R.layout.rv_item_clean_cache, parent, false);
    if (attachToParent) {
      // Adding the view here keeps root as the layout's own root. A true attachToParent therefore
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cache_length;
      AppCompatTextView cacheLength = ViewBindings.findChildViewById(rootView, id);
      if (cacheLength == null) {
        break missingId;
      }

      id = R.id.cache_name;
      AppCompatTextView cacheName = ViewBindings.findChildViewById(rootView, id);
      if (cacheName == null) {
        break missingId;
      }

      id = R.id.check;
      LottieAnimationView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.suggest;
      AppCompatTextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      return new RvItemCleanCacheBinding((ConstraintLayout) rootView, cacheLength, cacheName,
          check, content, progress, space, suggest);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. Lookups
    // run in a fixed order: if both progress and space are absent, the message names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
