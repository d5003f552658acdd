/*
 * Holds typed references to the views of the fragment_clean_media layout: a ConstraintLayout root
 * with four text views, a plain View and a RecyclerView. Both inflate overloads end in bind, which
 * resolves each child by id and then passes them to the constructor. A layout lacking any of the
 * six ids therefore fails when the binding is created, not later when a field is first used.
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

public final class FragmentCleanMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView all;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final AppCompatTextView mediaCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tips;

  public FragmentCleanMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView all, @NonNull View bottomSpace, @NonNull AppCompatTextView clear,
      @NonNull AppCompatTextView mediaCount, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.clear = clear;
    this.mediaCount = mediaCount;
    this.recyclerView = recyclerView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent only supplies layout
    // params for the root. Attaching happens in the explicit addView below, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clean_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.all;
      AppCompatTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatTextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.media_count;
      AppCompatTextView mediaCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentCleanMediaBinding((ConstraintLayout) rootView, all, bottomSpace, clear,
          mediaCount, recyclerView, tips);
    }
    // Reached only through a break, so id holds the first absent child in check order. If both all
    // and clear are missing, the message names only all, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
