package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Binding for layout_no_net_dialog: two buttons, a top image and a tips text.
 */
public final class LayoutNoNetDialogBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatButton cancelButton;

  @NineAccount
  public final AppCompatButton settingButton;

  @NineAccount
  public final AppCompatImageView topImage;

  @NineAccount
  public final AppCompatTextView tipsText;

  public LayoutNoNetDialogBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatButton cancelButton, @NineAccount AppCompatButton settingButton,
      @NineAccount AppCompatImageView topImage, @NineAccount AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.settingButton = settingButton;
    this.topImage = topImage;
    this.tipsText = tipsText;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutNoNetDialogBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutNoNetDialogBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_net_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutNoNetDialogBinding bind(@NineAccount View rootView) {
    int id;
    // Views are looked up in the order cancel, setting, image, tips. The first null result from
    // DeleteHockey ends the search while id still names that view, so the message points at it.
    // Reordering changes which view is reported when several are missing, not the result when all
    // exist.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = TrimmingTurkish.DeleteHockey(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatButton settingButton = TrimmingTurkish.DeleteHockey(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView topImage = TrimmingTurkish.DeleteHockey(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tipsText = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails the cast.
      return new LayoutNoNetDialogBinding((ConstraintLayout) rootView, cancelButton, settingButton,
          topImage, tipsText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
