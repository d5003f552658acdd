/*
 * Holds the views of the rv_item_media_function row, whose functionContainer is a FrameLayout
 * rather than a list. The inflate overloads create the tree and hand its root to bind. bind
 * resolves six children by ID in a fixed order and builds the holder only when all six exist;
 * otherwise it throws, naming the missing one.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemMediaFunctionBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot hands back to callers. bind requires this view to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cleanNow;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout functionContainer;

  @NonNull
  public final AppCompatImageView mediaIcon;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final AppCompatTextView saveText;

  /**
   * Plain field assignment with no checks; non-null arguments are guaranteed only when the
   * instance comes from bind.
   */
  public RvItemMediaFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cleanNow, @NonNull View divider,
      @NonNull FrameLayout functionContainer, @NonNull AppCompatImageView mediaIcon,
      @NonNull AppCompatTextView mediaName, @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.cleanNow = cleanNow;
    this.divider = divider;
    this.functionContainer = functionContainer;
    this.mediaIcon = mediaIcon;
    this.mediaName = mediaName;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMediaFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither given parent-based layout params nor
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMediaFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row itself because attach is false here; passing parent lets its layout
    // params apply. The manual addView afterwards fails with a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rv_item_media_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMediaFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id on the first view that
    // was not found. No later lookups run after that.
    missingId: {
      id = R.id.clean_now;
      AppCompatTextView cleanNow = ViewBindings.findChildViewById(rootView, id);
      if (cleanNow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.function_container;
      // The lookup's result type follows the variable, so a view with this ID that is not a
      // FrameLayout fails with a ClassCastException rather than a null.
      FrameLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.media_icon;
      AppCompatImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.save_text;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new RvItemMediaFunctionBinding((ConstraintLayout) rootView, cleanNow, divider,
          functionContainer, mediaIcon, mediaName, saveText);
    }
    // Reached only through a break. It converts the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
