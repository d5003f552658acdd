/*
 * Keeps final references to the icon, size text, name text and check image of the
 * rv_item_clean_file_item layout. The inflate overloads create the layout, attach it only when
 * asked, and delegate to bind. bind resolves the four children in a fixed order and stops at the
 * first one missing. It casts the root to ConstraintLayout only after every child is found.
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

public final class RvItemCleanFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cacheIcon;

  @NonNull
  public final AppCompatTextView cacheLength;

  @NonNull
  public final AppCompatTextView cacheName;

  /**
   * This layout's check is a plain AppCompatImageView, while the cache row uses a
   * LottieAnimationView for the same id. Changing the view class in the layout means changing this
   * type too, or assigning the lookup result will throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView check;

  public RvItemCleanFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cacheIcon, @NonNull AppCompatTextView cacheLength,
      @NonNull AppCompatTextView cacheName, @NonNull AppCompatImageView check) {
    this.rootView = rootView;
    this.cacheIcon = cacheIcon;
    this.cacheLength = cacheLength;
    this.cacheName = cacheName;
    this.check = check;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCleanFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately, so root is always
    // the item's own root view.
    View root = inflater.inflate(R.layout.rv_item_clean_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cache_icon;
      AppCompatImageView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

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
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      return new RvItemCleanFileItemBinding((ConstraintLayout) rootView, cacheIcon, cacheLength,
          cacheName, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id in the message is the one assigned just before the failed lookup. If cache_length and
    // check are both absent, cache_length is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
