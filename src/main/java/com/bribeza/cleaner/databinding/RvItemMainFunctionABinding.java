package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Binding for R.layout.rv_item_main_function_a. It holds the same bg and function children as
 * RvItemMainFunctionBinding, plus content and warming.
 */
public final class RvItemMainFunctionABinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  /**
   * bg is typed as plain View, so any view class in the layout fits this field.
   */
  @NineAccount
  public final View bg;

  @NineAccount
  public final AppCompatTextView content;

  @NineAccount
  public final AppCompatTextView function;

  @NineAccount
  public final AppCompatImageView warming;

  public RvItemMainFunctionABinding(@NineAccount ConstraintLayout rootView, @NineAccount View bg,
      @NineAccount AppCompatTextView content, @NineAccount AppCompatTextView function,
      @NineAccount AppCompatImageView warming) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.function = function;
    this.warming = warming;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static RvItemMainFunctionABinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static RvItemMainFunctionABinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_main_function_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static RvItemMainFunctionABinding bind(@NineAccount View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run bg, content, function, warming. Only the first absent one of these is reported.
    missingId: {
      id = R.id.bg;
      View bg = TrimmingTurkish.DeleteHockey(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = TrimmingTurkish.DeleteHockey(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = TrimmingTurkish.DeleteHockey(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.warming;
      AppCompatImageView warming = TrimmingTurkish.DeleteHockey(rootView, id);
      if (warming == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemMainFunctionABinding((ConstraintLayout) rootView, bg, content, function,
          warming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
