/*
 * Gives typed access to the clean item layout: an icon, name and action text views, a divider, a
 * nested RecyclerView for media, and a quick-clean text view, all under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, or bind runs on a root that is already inflated.
 * bind resolves all six children by id in a fixed order and throws on the first one missing, so no
 * field of a finished binding is null.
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

public final class RvItemAppSpecialCleanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cleanIcon;

  @NonNull
  public final AppCompatTextView cleanName;

  @NonNull
  public final AppCompatTextView cleanNow;

  /**
   * Typed as a plain View, so any view type with the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Only the RecyclerView itself is bound here; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final AppCompatTextView quickClean;

  public RvItemAppSpecialCleanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cleanIcon, @NonNull AppCompatTextView cleanName,
      @NonNull AppCompatTextView cleanNow, @NonNull View divider,
      @NonNull RecyclerView mediaList, @NonNull AppCompatTextView quickClean) {
    this.rootView = rootView;
    this.cleanIcon = cleanIcon;
    this.cleanName = cleanName;
    this.cleanNow = cleanNow;
    this.divider = divider;
    this.mediaList = mediaList;
    this.quickClean = quickClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAppSpecialCleanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_item_app_special_clean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAppSpecialCleanItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the later lookups and leaves id at the failing one; for example, if the first
    // four are found but media_list is not, the message names media_list and quick_clean is never
    // checked.
    missingId: {
      id = R.id.clean_icon;
      AppCompatImageView cleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanIcon == null) {
        break missingId;
      }

      id = R.id.clean_name;
      AppCompatTextView cleanName = ViewBindings.findChildViewById(rootView, id);
      if (cleanName == null) {
        break missingId;
      }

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

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.quick_clean;
      AppCompatTextView quickClean = ViewBindings.findChildViewById(rootView, id);
      if (quickClean == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RvItemAppSpecialCleanItemBinding((ConstraintLayout) rootView, cleanIcon, cleanName,
          cleanNow, divider, mediaList, quickClean);
    }
    // getResourceName gives the full resource name for the message and throws if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
