/*
 * Binds a layout with an app icon, a selection image and name and time texts to typed fields,
 * failing fast if any of these four children is absent. Inflation goes through the inflate
 * overloads into bind, and bind can also wrap an already inflated view. Unlike the other children,
 * itemLayout is not searched for: bind casts the root itself, so itemLayout and rootView always
 * refer to the same object.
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

public final class RvItemDeepCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * Same instance as rootView, set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final YoloTextView tvName;

  @NonNull
  public final YoloTextView tvTime;

  public RvItemDeepCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView imgSelect, @NonNull YoloTextView tvName,
      @NonNull YoloTextView tvTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.itemLayout = itemLayout;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDeepCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDeepCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so layout params come from
    // the parent while the returned view stays the item root.
    View root = inflater.inflate(R.layout.rv_item_deep_check, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDeepCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order and each sets id first, so a break reports the first missing
    // child; a layout lacking tv_name passes app_icon and img_select, then throws naming tv_name
    // without checking tv_time.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // No lookup and so no break here; this cast only fails, with a ClassCastException, if the
      // root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YoloTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YoloTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again, so the first two constructor arguments are the same view.
      return new RvItemDeepCheckBinding((ConstraintLayout) rootView, appIcon, itemLayout, imgSelect,
          tvName, tvTime);
    }
    // getResourceName gives the full resource name of the ID left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
