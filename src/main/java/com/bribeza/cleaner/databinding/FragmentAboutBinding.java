/*
 * Gives typed access to the root and five children of the fragment_about layout. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind checks iv_icon_background, recycler_view, tv_app_name, tv_app_version and
 * view_background in that order. It returns an instance only when all of them are present, and
 * otherwise throws with the first missing id.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconBackground;

  /**
   * This class only stores the reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView tvAppName;

  @NonNull
  public final YoloTextView tvAppVersion;

  /**
   * Typed as plain View, so bind accepts any view class found under view_background.
   */
  @NonNull
  public final View viewBackground;

  public FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconBackground, @NonNull RecyclerView recyclerView,
      @NonNull YoloTextView tvAppName, @NonNull YoloTextView tvAppVersion,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivIconBackground = ivIconBackground;
    this.recyclerView = recyclerView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater returns the inflated root itself because attachToRoot is false, which is the
   * view bind expects. parent is used for layout params and, when attachToParent is true, must be
   * non-null to receive the view.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only tv_app_version is missing, the first three lookups succeed, id is set to
   * tv_app_version, the null check breaks out, and the exception names that id.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon_background;
      AppCompatImageView ivIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBackground == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      YoloTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      YoloTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be one; any other root
      // class throws ClassCastException here.
      return new FragmentAboutBinding((ConstraintLayout) rootView, ivIconBackground, recyclerView,
          tvAppName, tvAppVersion, viewBackground);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
