/*
 * Holds typed references to the views of the fragment_preview_video layout: its ConstraintLayout
 * root, the AppCompatImageView with id play and the StyledPlayerView with id play_view. Both
 * inflate overloads read that layout and then hand the new tree to bind. bind looks up each
 * required child by id and builds an instance only when all of them are found; otherwise it throws
 * a NullPointerException naming the id that was missing.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.video.cleaner.R;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final StyledPlayerView playView;

  public FragmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView play, @NonNull StyledPlayerView playView) {
    this.rootView = rootView;
    this.play = play;
    this.playView = playView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while keeping attachToRoot false lets it size layout params
    // from the parent without adding the view. The addView below attaches the view, so callers
    // passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing one. For example,
    // if play is found but play_view is not, the message ends with id/play_view.
    missingId: {
      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_view;
      StyledPlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      return new FragmentPreviewVideoBinding((ConstraintLayout) rootView, play, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
