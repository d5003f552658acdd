/*
 * Binds the rv_item_per_app_view row: an icon, a next arrow, and two YoloTextView texts. inflate
 * creates the tree and passes its root to bind. bind looks up the four children in order and stops
 * at the first one missing, throwing with that view's ID name. Otherwise it returns a holder
 * exposing all of them as final fields.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemPerAppViewBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind's cast requires this root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final YoloTextView tvContent;

  @NonNull
  public final YoloTextView tvInfo;

  /**
   * Assigns the references as given; only bind verifies that each one exists.
   */
  public RvItemPerAppViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView ivNext,
      @NonNull YoloTextView tvContent, @NonNull YoloTextView tvInfo) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivNext = ivNext;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPerAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPerAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row's root, while parent still supplies
    // layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rv_item_per_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPerAppViewBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The assignment checks the found view's type, so a view with this ID that is not a
      // YoloTextView raises a ClassCastException here.
      YoloTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      YoloTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new RvItemPerAppViewBinding((ConstraintLayout) rootView, imgIcon, ivNext, tvContent,
          tvInfo);
    }
    // Only reached by breaking out early. For example, if tvInfo alone is missing, the first three
    // lookups succeed and the message names tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
