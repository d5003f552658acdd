/*
 * Collects the root and four required children of fragment_app_man into one object of final
 * fields. Callers use inflate, which inflates the layout and calls bind, or call bind on an
 * existing root. bind looks up all, bottom_space, recycler_view and tv_uninstall in order, and
 * throws naming the first id that is absent.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentAppManBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView all;

  /**
   * Plain View, so any view class under bottom_space is accepted.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView tvUninstall;

  /**
   * Takes the references as given; callers other than bind must supply non-null views themselves.
   */
  public FragmentAppManBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView all,
      @NonNull View bottomSpace, @NonNull RecyclerView recyclerView,
      @NonNull YoloTextView tvUninstall) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.recyclerView = recyclerView;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so the returned view is its root, and is then added to parent
   * only on request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentAppManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its search, so the message always names the exact view not found.
   * With all present but bottom_space missing, the exception names bottom_space.
   */
  @NonNull
  public static FragmentAppManBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.all;
      YoloTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      YoloTextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // Only reached when every lookup succeeds; the cast assumes a ConstraintLayout root.
      return new FragmentAppManBinding((ConstraintLayout) rootView, all, bottomSpace, recyclerView,
          tvUninstall);
    }
    // The int id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
