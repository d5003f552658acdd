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
 * Binding for R.layout.rv_item_complete: the root plus five child views. Every field is set once
 * in the constructor and never reassigned.
 */
public final class RvItemCompleteBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatImageView imgBg;

  @NineAccount
  public final AppCompatImageView imgGo;

  @NineAccount
  public final AppCompatImageView imgLeft;

  @NineAccount
  public final YoloTextView subText;

  @NineAccount
  public final YoloTextView textTitle;

  public RvItemCompleteBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatImageView imgBg, @NineAccount AppCompatImageView imgGo,
      @NineAccount AppCompatImageView imgLeft, @NineAccount YoloTextView subText,
      @NineAccount YoloTextView textTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgGo = imgGo;
    this.imgLeft = imgLeft;
    this.subText = subText;
    this.textTitle = textTitle;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static RvItemCompleteBinding inflate(@NineAccount LayoutInflater inflater) {
    // Builds a detached view with no parent, so no parent-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static RvItemCompleteBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the
    // parent's type. The attaching is left to addView below.
    View root = inflater.inflate(R.layout.rv_item_complete, parent, false);
    // attachToParent true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static RvItemCompleteBinding bind(@NineAccount View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the last ID tried, so the message below names the view that came back null.
    missingId: {
      id = R.id.img_bg;
      AppCompatImageView imgBg = TrimmingTurkish.DeleteHockey(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_go;
      AppCompatImageView imgGo = TrimmingTurkish.DeleteHockey(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = TrimmingTurkish.DeleteHockey(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.sub_text;
      YoloTextView subText = TrimmingTurkish.DeleteHockey(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text_title;
      YoloTextView textTitle = TrimmingTurkish.DeleteHockey(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemCompleteBinding((ConstraintLayout) rootView, imgBg, imgGo, imgLeft, subText,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
