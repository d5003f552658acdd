/*
 * Keeps final references to the title text and the nested RecyclerView of the
 * rv_item_clean_cache_dsc layout. Inflation goes through the same three steps as the other
 * bindings here: inflate unattached, add to a parent if asked, then bind. bind looks up cache_name
 * before rv_content and casts the root to ConstraintLayout.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemCleanCacheDscBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cacheName;

  /**
   * bind only finds this list. Its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  public RvItemCleanCacheDscBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cacheName, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.cacheName = cacheName;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCleanCacheDscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCleanCacheDscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params of the parent's type while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.rv_item_clean_cache_dsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCleanCacheDscBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cache_name;
      AppCompatTextView cacheName = ViewBindings.findChildViewById(rootView, id);
      if (cacheName == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new RvItemCleanCacheDscBinding((ConstraintLayout) rootView, cacheName, rvContent);
    }
    // A missing child ends here with its resource name. For example, a layout that has cache_name
    // but lacks rv_content throws naming rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
