/*
 * Binds the dialog_fragment_no_internet layout, exposing its cancel and setting buttons, top image
 * and tips text as final typed fields. inflate creates the layout from an inflater and passes the
 * root to bind, which is also usable on a root inflated by other means. bind looks each required
 * child up under the root and returns a holder only when all four exist. Otherwise it throws an
 * exception carrying the resource name of the first missing one.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class DialogFragmentNoInternetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the button with id cancel.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView imgTop;

  /**
   * Filled from the button with id setting.
   */
  @NonNull
  public final AppCompatButton settingButton;

  @NonNull
  public final AppCompatTextView tvTips;

  public DialogFragmentNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatButton settingButton, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imgTop = imgTop;
    this.settingButton = settingButton;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns that root and not the
    // parent. A supplied parent only provides the root's layout parameters until the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_fragment_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the id that came back null. If
    // setting and tv_tips are both absent, only setting is reported, because checking stops at the
    // first miss.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all four views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogFragmentNoInternetBinding((ConstraintLayout) rootView, cancelButton, imgTop,
          settingButton, tvTips);
    }
    // The exception names the missing view by its resource name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
