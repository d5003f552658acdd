/*
 * Holds typed references to the views of the fragment_app_special_clean_item layout, whose root is
 * a ConstraintLayout. Callers either call inflate, which inflates the layout and then binds it, or
 * pass an already inflated view to bind. bind looks up six child views by ID and throws on the
 * first one that is absent. All fields are final, so a binding keeps pointing at the same view
 * instances for its whole life.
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

public final class FragmentAppSpecialCleanItemBinding implements ViewBinding {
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

  public FragmentAppSpecialCleanItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAppSpecialCleanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSpecialCleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is done separately below so that bind always
    // receives the layout root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_app_special_clean_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSpecialCleanItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. Because the lookups run in this fixed order, only the first missing view is reported.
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

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FragmentAppSpecialCleanItemBinding((ConstraintLayout) rootView, all, bottomSpace,
          clear, mediaCount, recyclerView, tips);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if all and
    // bottom_space are found but clear is not, the message ends in ":id/clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
