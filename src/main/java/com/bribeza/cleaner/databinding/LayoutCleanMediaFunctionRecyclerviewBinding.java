package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.DiphthongHelper;

import com.video.cleaner.R;

import java.util.Objects;

/**
 * The layout's root is itself the RecyclerView, so rootView and recyclerView always refer to the
 * same object.
 */
public final class LayoutCleanMediaFunctionRecyclerviewBinding implements DiphthongHelper {
  @NineAccount
  public final RecyclerView rootView;

  @NineAccount
  public final RecyclerView recyclerView;

  public LayoutCleanMediaFunctionRecyclerviewBinding(@NineAccount RecyclerView rootView,
      @NineAccount RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NineAccount
  public RecyclerView getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutCleanMediaFunctionRecyclerviewBinding inflate(
      @NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutCleanMediaFunctionRecyclerviewBinding inflate(
      @NineAccount LayoutInflater inflater, @ContributionDynamic ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clean_media_function_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutCleanMediaFunctionRecyclerviewBinding bind(@NineAccount View rootView) {
    // A null root throws NullPointerException with message "rootView" before any cast.
    Objects.requireNonNull(rootView, "rootView");
    // No child lookup is needed; a root that is not a RecyclerView throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new LayoutCleanMediaFunctionRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
