/*
 * Binds the fragment_large_files layout: a root ConstraintLayout plus four children,
 * largeFilesText, noData, recyclerView and tips, looked up by id. Inflating routes through bind,
 * which checks the four ids in that order and builds the object only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class FragmentLargeFilesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView largeFilesText;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tips;

  public FragmentLargeFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView largeFilesText, @NonNull AppCompatTextView noData,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.largeFilesText = largeFilesText;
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
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params match the parent. The manual
    // add for attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_large_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargeFilesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that view's id. For example, a layout
    // lacking no_data fails after large_files_text is found and reports R.id.no_data by name.
    missingId: {
      id = R.id.large_files_text;
      AppCompatTextView largeFilesText = ViewBindings.findChildViewById(rootView, id);
      if (largeFilesText == null) {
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

      // The root itself is cast to ConstraintLayout, throwing ClassCastException if the layout
      // root is some other type.
      return new FragmentLargeFilesBinding((ConstraintLayout) rootView, largeFilesText, noData,
          recyclerView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
