/*
 * Holds the views of the rv_item_media_clean list row. The inflate overloads build the view tree
 * and pass its root to bind, which looks up six required children by ID and keeps them with the
 * root in public final fields. bind either returns a fully filled holder or throws, naming the
 * first view it could not find.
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

public final class RvItemMediaCleanBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts the view it is given to ConstraintLayout, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cleanNow;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView mediaIcon;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final AppCompatTextView saveText;

  /**
   * Stores the references without checking them; only the path through bind ensures that none of
   * them is null.
   */
  public RvItemMediaCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cleanNow, @NonNull View divider,
      @NonNull AppCompatImageView mediaIcon, @NonNull RecyclerView mediaList,
      @NonNull AppCompatTextView mediaName, @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.cleanNow = cleanNow;
    this.divider = divider;
    this.mediaIcon = mediaIcon;
    this.mediaList = mediaList;
    this.mediaName = mediaName;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMediaCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMediaCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the row's own root rather than
    // parent, while parent still supplies the layout params. Attaching is then done by hand, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rv_item_media_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMediaCleanBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so an early exit from the block below reports exactly the
    // view that is missing.
    int id;
    // The first null lookup breaks out of this block and skips the rest. For example, with divider
    // absent, id stays R.id.divider and the message below names divider.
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

      id = R.id.media_icon;
      AppCompatImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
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

      return new RvItemMediaCleanBinding((ConstraintLayout) rootView, cleanNow, divider, mediaIcon,
          mediaList, mediaName, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
