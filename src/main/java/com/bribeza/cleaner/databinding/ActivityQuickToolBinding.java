/*
 * Binds the activity_quick_tool layout, whose root is a WidgetScrollView. It exposes four
 * QuickToolWidgetView items, a top ConstraintLayout section with images and texts, and labels for
 * the 4x1 and 4x2 groups. inflate builds the tree from that layout and hands it to bind; bind can
 * also take a tree inflated elsewhere. bind looks up fourteen required children in a fixed order,
 * setting id before each so it always names the current lookup, and throws on the first that comes
 * back null. Only a full match yields a binding, whose fields are final and non-null.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.QuickToolWidgetView;
import com.bribeza.cleaner.ui.view.WidgetScrollView;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityQuickToolBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; getRoot returns it, and bind casts the given root to
   * this type.
   */
  @NonNull
  public final WidgetScrollView rootView;

  @NonNull
  public final QuickToolWidgetView appwidget4x1Boost;

  @NonNull
  public final QuickToolWidgetView appwidget4x1Clean;

  @NonNull
  public final QuickToolWidgetView appwidget4x1Cooler;

  @NonNull
  public final QuickToolWidgetView appwidget4x2;

  @NonNull
  public final ConstraintLayout clTopQuickBoost;

  @NonNull
  public final View guideSpace;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgGo;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final YoloTextView subText;

  @NonNull
  public final YoloTextView textLearnMore;

  @NonNull
  public final YoloTextView textTitle;

  @NonNull
  public final YoloTextView tv4x1;

  @NonNull
  public final YoloTextView tv4x2;

  /**
   * No checks happen here, so callers building a binding by hand must supply non-null views
   * themselves.
   */
  public ActivityQuickToolBinding(@NonNull WidgetScrollView rootView,
      @NonNull QuickToolWidgetView appwidget4x1Boost,
      @NonNull QuickToolWidgetView appwidget4x1Clean,
      @NonNull QuickToolWidgetView appwidget4x1Cooler,
      @NonNull QuickToolWidgetView appwidget4x2, @NonNull ConstraintLayout clTopQuickBoost,
      @NonNull View guideSpace, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgGo, @NonNull AppCompatImageView imgLeft,
      @NonNull YoloTextView subText, @NonNull YoloTextView textLearnMore,
      @NonNull YoloTextView textTitle, @NonNull YoloTextView tv4x1, @NonNull YoloTextView tv4x2) {
    this.rootView = rootView;
    this.appwidget4x1Boost = appwidget4x1Boost;
    this.appwidget4x1Clean = appwidget4x1Clean;
    this.appwidget4x1Cooler = appwidget4x1Cooler;
    this.appwidget4x2 = appwidget4x2;
    this.clTopQuickBoost = clTopQuickBoost;
    this.guideSpace = guideSpace;
    this.imgBg = imgBg;
    this.imgGo = imgGo;
    this.imgLeft = imgLeft;
    this.subText = subText;
    this.textLearnMore = textLearnMore;
    this.textTitle = textTitle;
    this.tv4x1 = tv4x1;
    this.tv4x2 = tv4x2;
  }

  @Override
  @NonNull
  public WidgetScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the WidgetScrollView itself, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.activity_quick_tool, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickToolBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the exception after the block; otherwise the block
    // always ends by returning.
    missingId: {
      // The four widget views are looked up first, so if several ids are missing the error names
      // the earliest in this order, for example appwidget_4x1_boost before tv_4x2.
      id = R.id.appwidget_4x1_boost;
      QuickToolWidgetView appwidget4x1Boost = ViewBindings.findChildViewById(rootView, id);
      if (appwidget4x1Boost == null) {
        break missingId;
      }

      id = R.id.appwidget_4x1_clean;
      QuickToolWidgetView appwidget4x1Clean = ViewBindings.findChildViewById(rootView, id);
      if (appwidget4x1Clean == null) {
        break missingId;
      }

      id = R.id.appwidget_4x1_cooler;
      QuickToolWidgetView appwidget4x1Cooler = ViewBindings.findChildViewById(rootView, id);
      if (appwidget4x1Cooler == null) {
        break missingId;
      }

      id = R.id.appwidget_4x2;
      QuickToolWidgetView appwidget4x2 = ViewBindings.findChildViewById(rootView, id);
      if (appwidget4x2 == null) {
        break missingId;
      }

      id = R.id.cl_top_quick_boost;
      ConstraintLayout clTopQuickBoost = ViewBindings.findChildViewById(rootView, id);
      if (clTopQuickBoost == null) {
        break missingId;
      }

      id = R.id.guide_space;
      View guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_go;
      AppCompatImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.sub_text;
      YoloTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text_learn_more;
      YoloTextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      YoloTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_4x1;
      YoloTextView tv4x1 = ViewBindings.findChildViewById(rootView, id);
      if (tv4x1 == null) {
        break missingId;
      }

      id = R.id.tv_4x2;
      YoloTextView tv4x2 = ViewBindings.findChildViewById(rootView, id);
      if (tv4x2 == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityQuickToolBinding((WidgetScrollView) rootView, appwidget4x1Boost,
          appwidget4x1Clean, appwidget4x1Cooler, appwidget4x2, clTopQuickBoost, guideSpace, imgBg,
          imgGo, imgLeft, subText, textLearnMore, textTitle, tv4x1, tv4x2);
    }
    // getResourceName maps the int id to its package:type/name form, so a missing tv_4x2 gives a
    // message ending in "id/tv_4x2".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never need a null check
    // on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
