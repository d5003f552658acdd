/*
 * Binds a list-header layout with a ConstraintLayout root to fields for a length text, a name
 * text, a Lottie check animation and a progress bar. Both inflate overloads funnel into bind,
 * which resolves children in a fixed order and throws on the first one missing. rootLayout and
 * rootView end up as the same object, so either field can be used to reach the root.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class RvItemSimilarImageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cacheLength;

  @NonNull
  public final AppCompatTextView cacheName;

  @NonNull
  public final LottieAnimationView check;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ContentLoadingProgressBar progress;

  public RvItemSimilarImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cacheLength, @NonNull AppCompatTextView cacheName,
      @NonNull LottieAnimationView check, @NonNull ConstraintLayout rootLayout,
      @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.cacheLength = cacheLength;
    this.cacheName = cacheName;
    this.check = check;
    this.rootLayout = rootLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSimilarImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSimilarImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses the parent only for layout params. The addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_similar_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSimilarImageTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A break from this block leaves id set to the view that was not found. For example, if check
    // is missing, the lookup for progress never runs and the exception names check.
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

      // rootLayout is not a child lookup; it is the root itself cast, so a root of another type
      // throws ClassCastException here, after the first three lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new RvItemSimilarImageTitleBinding((ConstraintLayout) rootView, cacheLength, cacheName,
          check, rootLayout, progress);
    }
    // The numeric id becomes a resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
