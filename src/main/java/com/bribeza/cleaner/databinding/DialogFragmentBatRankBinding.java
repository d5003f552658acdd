/*
 * Binds the views of the dialog_fragment_bat_rank layout to typed final fields: an image view, a
 * ContentLoadingProgressBar, a RecyclerView and two YoloTextView views under a ConstraintLayout
 * root. inflate creates the layout without attaching it, optionally adds it to a parent, then
 * passes the root to bind. bind resolves the five children in order and either builds the binding
 * or throws, naming the first id it could not find.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Holds the views of dialog_fragment_bat_rank.
 */
public final class DialogFragmentBatRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final YoloTextView textLoad;

  @NonNull
  public final YoloTextView title;

  public DialogFragmentBatRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ContentLoadingProgressBar progress,
      @NonNull RecyclerView rvRank, @NonNull YoloTextView textLoad, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.rvRank = rvRank;
    this.textLoad = textLoad;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentBatRankBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The fully qualified com.video.cleaner.R is the same class as the imported R, so these ids
      // come from the same resource table as icon and title.
      id = com.video.cleaner.R.id.progress;
      // The found view is cast to the declared local type at this assignment, so a view with this
      // id but of another type raises a ClassCastException rather than the missing-view error.
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = com.video.cleaner.R.id.text_load;
      YoloTextView textLoad = ViewBindings.findChildViewById(rootView, id);
      if (textLoad == null) {
        break missingId;
      }

      id = R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentBatRankBinding((ConstraintLayout) rootView, icon, progress, rvRank,
          textLoad, title);
    }
    // Example: if progress is absent, icon has already been found, so id holds R.id.progress and
    // the message ends with its package-qualified name, ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentBatRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not generated, so a container that later
    // adds this root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBatRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.video.cleaner.R.layout.dialog_fragment_bat_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
