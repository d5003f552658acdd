/*
 * Holds typed references to the sixteen views of the activity_quick_tool_help layout, so callers
 * need no findViewById lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves
 * fifteen child ids in a fixed order and hands them, with the root, to the constructor. If any id
 * cannot be resolved, no instance is built and an exception naming that id is thrown, so a binding
 * returned by bind or inflate has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class ActivityQuickToolHelpBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it receives to this class, so a root of
   * another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgHelpComment;

  @NonNull
  public final AppCompatTextView good;

  @NonNull
  public final AppCompatImageView goodIcon;

  @NonNull
  public final ConstraintLayout goodRecommend;

  @NonNull
  public final AppCompatImageView img1Left;

  @NonNull
  public final AppCompatImageView img1Right;

  @NonNull
  public final AppCompatImageView img2Left;

  @NonNull
  public final AppCompatImageView img2Right;

  @NonNull
  public final AppCompatTextView nope;

  @NonNull
  public final AppCompatImageView nopeIcon;

  @NonNull
  public final ConstraintLayout nopeRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  public ActivityQuickToolHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgHelpComment, @NonNull AppCompatTextView good,
      @NonNull AppCompatImageView goodIcon, @NonNull ConstraintLayout goodRecommend,
      @NonNull AppCompatImageView img1Left, @NonNull AppCompatImageView img1Right,
      @NonNull AppCompatImageView img2Left, @NonNull AppCompatImageView img2Right,
      @NonNull AppCompatTextView nope, @NonNull AppCompatImageView nopeIcon,
      @NonNull ConstraintLayout nopeRecommend, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.bgHelpComment = bgHelpComment;
    this.good = good;
    this.goodIcon = goodIcon;
    this.goodRecommend = goodRecommend;
    this.img1Left = img1Left;
    this.img1Right = img1Right;
    this.img2Left = img2Left;
    this.img2Right = img2Right;
    this.nope = nope;
    this.nopeIcon = nopeIcon;
    this.nopeRecommend = nopeRecommend;
    this.scrollView = scrollView;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickToolHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickToolHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // top view rather than the parent. The parent only supplies layout params here; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_quick_tool_help, parent, false);
    // Passing attachToParent true with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickToolHelpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each failed lookup jumps past the constructor call to the error path, with id still holding
    // the id that was just tried.
    missingId: {
      // Lookups stop at the first miss, so only that id is reported; if both good_icon and nope
      // are absent, the message names good_icon and nope is never checked.
      id = R.id.bg_help_comment;
      View bgHelpComment = ViewBindings.findChildViewById(rootView, id);
      if (bgHelpComment == null) {
        break missingId;
      }

      id = R.id.good;
      // The generic lookup result is cast to AppCompatTextView at this assignment, so a view of
      // another class under this id throws a ClassCastException here.
      AppCompatTextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.good_icon;
      AppCompatImageView goodIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodIcon == null) {
        break missingId;
      }

      id = R.id.good_recommend;
      ConstraintLayout goodRecommend = ViewBindings.findChildViewById(rootView, id);
      if (goodRecommend == null) {
        break missingId;
      }

      id = R.id.img_1_left;
      AppCompatImageView img1Left = ViewBindings.findChildViewById(rootView, id);
      if (img1Left == null) {
        break missingId;
      }

      id = R.id.img_1_right;
      AppCompatImageView img1Right = ViewBindings.findChildViewById(rootView, id);
      if (img1Right == null) {
        break missingId;
      }

      id = R.id.img_2_left;
      AppCompatImageView img2Left = ViewBindings.findChildViewById(rootView, id);
      if (img2Left == null) {
        break missingId;
      }

      id = R.id.img_2_right;
      AppCompatImageView img2Right = ViewBindings.findChildViewById(rootView, id);
      if (img2Right == null) {
        break missingId;
      }

      id = R.id.nope;
      AppCompatTextView nope = ViewBindings.findChildViewById(rootView, id);
      if (nope == null) {
        break missingId;
      }

      id = R.id.nope_icon;
      AppCompatImageView nopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nopeIcon == null) {
        break missingId;
      }

      id = R.id.nope_recommend;
      ConstraintLayout nopeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (nopeRecommend == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ActivityQuickToolHelpBinding((ConstraintLayout) rootView, bgHelpComment, good,
          goodIcon, goodRecommend, img1Left, img1Right, img2Left, img2Right, nope, nopeIcon,
          nopeRecommend, scrollView, title, title1, title2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, matching its @NonNull return type, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
