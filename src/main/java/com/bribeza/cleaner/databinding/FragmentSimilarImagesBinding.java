/*
 * Gives typed access to the fragment_similar_images layout: a ConstraintLayout root holding five
 * AppCompatTextViews (all, clear, media_count, no_data, tips), a plain View (bottom_space) and a
 * RecyclerView (recycler_view). The inflate overloads build the view tree and then call bind. bind
 * resolves the seven children in declaration order and creates the binding only if none is
 * missing. Otherwise it throws a NullPointerException that names the first absent id, so a layout
 * edit that drops or renames one of these ids fails at bind time instead of leaving a null field.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentSimilarImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView all;

  /**
   * Typed as View, so any view class with id bottom_space satisfies the lookup.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final AppCompatTextView mediaCount;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tips;

  public FragmentSimilarImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView all, @NonNull View bottomSpace,
      @NonNull AppCompatTextView clear, @NonNull AppCompatTextView mediaCount,
      @NonNull AppCompatTextView noData, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.clear = clear;
    this.mediaCount = mediaCount;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_similar_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow the field order: all, bottom_space, clear, media_count, no_data,
      // recycler_view, tips. With clear and tips both missing, the exception names clear, the
      // earlier of the two.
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

      id = R.id.no_data;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      // Arguments are passed in constructor order; five of them share the AppCompatTextView type,
      // so a reordering would compile yet bind the wrong views to fields.
      return new FragmentSimilarImagesBinding((ConstraintLayout) rootView, all, bottomSpace, clear,
          mediaCount, noData, recyclerView, tips);
    }
    // Reached only through a break, so id is the lookup that returned null; its resource name is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
