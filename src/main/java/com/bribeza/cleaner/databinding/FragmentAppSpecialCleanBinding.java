/*
 * Binds the root and six required children of fragment_app_special_clean to final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, the only place that checks the
 * children. bind looks them up in a fixed order, app_special_clean_text, no_data, recycler_view,
 * scan_lottie, top_space, view_space. It either returns an instance holding all six or throws
 * naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentAppSpecialCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appSpecialCleanText;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as AppCompatImageView, so the view under scan_lottie must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView scanLottie;

  /**
   * Plain View, as is viewSpace, so any view class under that id is accepted.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final View viewSpace;

  /**
   * Stores the references without checks; bind is what ensures they are non-null.
   */
  public FragmentAppSpecialCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appSpecialCleanText, @NonNull AppCompatTextView noData,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView scanLottie,
      @NonNull View topSpace, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.appSpecialCleanText = appSpecialCleanText;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.scanLottie = scanLottie;
    this.topSpace = topSpace;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSpecialCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, LayoutInflater returns the layout's own root, which bind needs.
   * Attaching happens afterwards only when asked, and then parent must be non-null.
   */
  @NonNull
  public static FragmentAppSpecialCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_special_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Which id is reported depends on the check order. For example, with both no_data and view_space
   * missing, the break happens at no_data, so the message names no_data and view_space is never
   * searched.
   */
  @NonNull
  public static FragmentAppSpecialCleanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_special_clean_text;
      AppCompatTextView appSpecialCleanText = ViewBindings.findChildViewById(rootView, id);
      if (appSpecialCleanText == null) {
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

      id = R.id.scan_lottie;
      AppCompatImageView scanLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanLottie == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentAppSpecialCleanBinding((ConstraintLayout) rootView, appSpecialCleanText,
          noData, recyclerView, scanLottie, topSpace, viewSpace);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
