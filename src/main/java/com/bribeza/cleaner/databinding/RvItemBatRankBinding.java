/*
 * Gives typed access to a ranked list item layout with an app icon, a name text and a time text
 * under a ConstraintLayout root, which bind also stores as the layout field. inflate builds the
 * tree and calls bind, which needs every id present and otherwise throws naming the first id
 * absent.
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

public final class RvItemBatRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final YoloTextView tvName;

  @NonNull
  public final YoloTextView tvTime;

  public RvItemBatRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ConstraintLayout layout,
      @NonNull YoloTextView tvName, @NonNull YoloTextView tvTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.layout = layout;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBatRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBatRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_bat_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBatRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both app_icon and tv_time reports app_icon, since id is
      // not reassigned after the break.
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The root doubles as the layout field, so layout and rootView end up as the same object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root field; both casts act on the same object, so one
      // ConstraintLayout root satisfies both.
      return new RvItemBatRankBinding((ConstraintLayout) rootView, appIcon, layout, tvName, tvTime);
    }
    // Only the id behind the break is named; any ids later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
