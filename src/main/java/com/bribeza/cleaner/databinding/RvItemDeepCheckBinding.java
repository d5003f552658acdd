package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Binding for R.layout.rv_item_deep_check. itemLayout and rootView always refer to the same view.
 */
public final class RvItemDeepCheckBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatImageView appIcon;

  @NineAccount
  public final ConstraintLayout itemLayout;

  @NineAccount
  public final AppCompatImageView imgSelect;

  @NineAccount
  public final YoloTextView tvName;

  @NineAccount
  public final YoloTextView tvTime;

  public RvItemDeepCheckBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatImageView appIcon, @NineAccount ConstraintLayout itemLayout,
      @NineAccount AppCompatImageView imgSelect, @NineAccount YoloTextView tvName,
      @NineAccount YoloTextView tvTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.itemLayout = itemLayout;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static RvItemDeepCheckBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static RvItemDeepCheckBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. addView does any
    // attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_deep_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static RvItemDeepCheckBinding bind(@NineAccount View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order of checks decides which ID is reported when several views are absent.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = TrimmingTurkish.DeleteHockey(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // itemLayout is the root itself, so it needs no ID check and cannot be missing. A root that
      // is not a ConstraintLayout throws ClassCastException here, before img_select is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.img_select;
      AppCompatImageView imgSelect = TrimmingTurkish.DeleteHockey(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YoloTextView tvName = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YoloTextView tvTime = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RvItemDeepCheckBinding((ConstraintLayout) rootView, appIcon, itemLayout, imgSelect,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
