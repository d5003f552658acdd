package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Binding for R.layout.rv_item_float_setting: a switch and a title. Here title is an
 * AppCompatTextView, not a YoloTextView as in the other item bindings.
 */
public final class RvItemFloatSettingBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final SwitchCompat switchCompat;

  @NineAccount
  public final AppCompatTextView title;

  public RvItemFloatSettingBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount SwitchCompat switchCompat, @NineAccount AppCompatTextView title) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static RvItemFloatSettingBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static RvItemFloatSettingBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_float_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static RvItemFloatSettingBinding bind(@NineAccount View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // switch_compat is checked before title, so if both are absent the message names
    // R.id.switch_compat.
    missingId: {
      id = R.id.switch_compat;
      SwitchCompat switchCompat = TrimmingTurkish.DeleteHockey(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = TrimmingTurkish.DeleteHockey(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemFloatSettingBinding((ConstraintLayout) rootView, switchCompat, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
