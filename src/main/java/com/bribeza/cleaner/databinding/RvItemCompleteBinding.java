/*
 * Binds a layout holding a background image, two further images and a title and subtitle text to
 * typed, non-null fields, so callers skip repeated view lookups. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing view to bind. Both paths end in
 * bind, which resolves the five children by ID and throws a NullPointerException naming the first
 * one that is absent. A binding holds nothing but these final references, set once in the
 * constructor.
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

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgGo;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final YoloTextView subText;

  @NonNull
  public final YoloTextView textTitle;

  /**
   * Stores the references as given, without checks; bind is the path that ensures each one is
   * non-null and was found under the same root.
   */
  public RvItemCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgGo,
      @NonNull AppCompatImageView imgLeft, @NonNull YoloTextView subText,
      @NonNull YoloTextView textTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgGo = imgGo;
    this.imgLeft = imgLeft;
    this.subText = subText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build layout params
    // from, so they are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses the parent to build the root's layout params;
    // attaching happens separately below, and the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.rv_item_complete, parent, false);
    // When this is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the missing
    // view's ID; e.g. if img_go is absent, img_bg succeeds, id becomes img_go, the break fires,
    // and img_left, sub_text and text_title are never searched.
    missingId: {
      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_go;
      AppCompatImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.sub_text;
      YoloTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text_title;
      YoloTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children are found.
      return new RvItemCompleteBinding((ConstraintLayout) rootView, imgBg, imgGo, imgLeft, subText,
          textTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
