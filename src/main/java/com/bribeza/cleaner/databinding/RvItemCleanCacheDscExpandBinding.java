/*
 * Keeps final references to the two text views of the rv_item_clean_cache_dsc_expand layout, a
 * title and a content text. Both inflate overloads end in bind. The one-argument form passes a
 * null parent and no attachment. bind checks cache_des_content before cache_des_title, and builds
 * the instance only when both are found, casting the root to ConstraintLayout.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemCleanCacheDscExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cacheDesContent;

  @NonNull
  public final AppCompatTextView cacheDesTitle;

  public RvItemCleanCacheDscExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cacheDesContent, @NonNull AppCompatTextView cacheDesTitle) {
    this.rootView = rootView;
    this.cacheDesContent = cacheDesContent;
    this.cacheDesTitle = cacheDesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCleanCacheDscExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is detached, and its root layout attributes have no parent type to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanCacheDscExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_clean_cache_dsc_expand, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root pointing at the layout root.
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanCacheDscExpandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cache_des_content;
      AppCompatTextView cacheDesContent = ViewBindings.findChildViewById(rootView, id);
      if (cacheDesContent == null) {
        break missingId;
      }

      id = R.id.cache_des_title;
      AppCompatTextView cacheDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheDesTitle == null) {
        break missingId;
      }

      return new RvItemCleanCacheDscExpandBinding((ConstraintLayout) rootView, cacheDesContent,
          cacheDesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported. If neither text view exists, the message names
    // cache_des_content, because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
