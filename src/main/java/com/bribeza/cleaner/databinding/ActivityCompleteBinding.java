/*
 * Holds typed references to the views of the activity_complete layout, so callers do not have to
 * look views up by ID again and again. Callers either inflate the layout through one of the two
 * inflate methods or wrap an already inflated root with bind. Both inflate paths end in bind,
 * which resolves every child by ID and hands the results to the constructor. Every field is final
 * and set once, so the binding reflects the view tree as it stood when bind ran. The toolbar is
 * not exposed as a view but as its own nested binding, built from the child found under
 * toolbar_container.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;
import com.lorvono.common.ad.BannerContainerLayout;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever root it receives to ConstraintLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerContainerLayout adViewContainer;

  @NonNull
  public final View bottomBgSpace;

  /**
   * bind requires both this group and clTestBTop to exist, and it fails if the layout lacks either
   * one.
   */
  @NonNull
  public final ConstraintLayout clTestATop;

  @NonNull
  public final CardView clTestBTop;

  @NonNull
  public final FrameLayout flAdBannerContainer;

  @NonNull
  public final AppCompatImageView imgComplete;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatImageView styleAImgBg;

  @NonNull
  public final AppCompatImageView styleAImgGo;

  @NonNull
  public final AppCompatImageView styleAImgLeft;

  @NonNull
  public final YoloTextView styleASub;

  @NonNull
  public final YoloTextView styleATitle;

  @NonNull
  public final YoloTextView styleBBtnFun;

  @NonNull
  public final AppCompatImageView styleBImgTry;

  @NonNull
  public final AppCompatImageView styleBLeftImg;

  @NonNull
  public final LottieAnimationView styleBLottieBg;

  @NonNull
  public final YoloTextView styleBSub;

  @NonNull
  public final YoloTextView styleBTitle;

  /**
   * A nested binding rather than a View. bind finds the toolbar_container child and passes it to
   * LayoutToolbarLeftTitleBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutToolbarLeftTitleBinding toolbarContainer;

  @NonNull
  public final View topAllSpace;

  @NonNull
  public final AppCompatImageView topBgSpace;

  @NonNull
  public final View topImgSpace;

  @NonNull
  public final YoloTextView tvOptimized;

  /**
   * Stores the references without checking them. Only bind guarantees that none of them is null,
   * so code that calls this constructor directly must supply every view itself.
   */
  public ActivityCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerContainerLayout adViewContainer, @NonNull View bottomBgSpace,
      @NonNull ConstraintLayout clTestATop, @NonNull CardView clTestBTop,
      @NonNull FrameLayout flAdBannerContainer, @NonNull AppCompatImageView imgComplete,
      @NonNull LottieAnimationView lottieHand, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollview, @NonNull View spaceView,
      @NonNull AppCompatImageView styleAImgBg, @NonNull AppCompatImageView styleAImgGo,
      @NonNull AppCompatImageView styleAImgLeft, @NonNull YoloTextView styleASub,
      @NonNull YoloTextView styleATitle, @NonNull YoloTextView styleBBtnFun,
      @NonNull AppCompatImageView styleBImgTry, @NonNull AppCompatImageView styleBLeftImg,
      @NonNull LottieAnimationView styleBLottieBg, @NonNull YoloTextView styleBSub,
      @NonNull YoloTextView styleBTitle, @NonNull LayoutToolbarLeftTitleBinding toolbarContainer,
      @NonNull View topAllSpace, @NonNull AppCompatImageView topBgSpace, @NonNull View topImgSpace,
      @NonNull YoloTextView tvOptimized) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomBgSpace = bottomBgSpace;
    this.clTestATop = clTestATop;
    this.clTestBTop = clTestBTop;
    this.flAdBannerContainer = flAdBannerContainer;
    this.imgComplete = imgComplete;
    this.lottieHand = lottieHand;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.spaceView = spaceView;
    this.styleAImgBg = styleAImgBg;
    this.styleAImgGo = styleAImgGo;
    this.styleAImgLeft = styleAImgLeft;
    this.styleASub = styleASub;
    this.styleATitle = styleATitle;
    this.styleBBtnFun = styleBBtnFun;
    this.styleBImgTry = styleBImgTry;
    this.styleBLeftImg = styleBLeftImg;
    this.styleBLottieBg = styleBLottieBg;
    this.styleBSub = styleBSub;
    this.styleBTitle = styleBTitle;
    this.toolbarContainer = toolbarContainer;
    this.topAllSpace = topAllSpace;
    this.topBgSpace = topBgSpace;
    this.topImgSpace = topImgSpace;
    this.tvOptimized = tvOptimized;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root given at construction, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root view gets no layout params from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A parent, when one is given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID of the last lookup tried, which is the one that failed. For example, if
    // style_a_sub is absent, every earlier lookup succeeds and id is set to R.id.style_a_sub. The
    // break then skips the constructor call, and the message names that ID.
    missingId: {
      id = R.id.ad_view_container;
      BannerContainerLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bg_space;
      View bottomBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgSpace == null) {
        break missingId;
      }

      id = R.id.cl_test_a_top;
      ConstraintLayout clTestATop = ViewBindings.findChildViewById(rootView, id);
      if (clTestATop == null) {
        break missingId;
      }

      id = R.id.cl_test_b_top;
      CardView clTestBTop = ViewBindings.findChildViewById(rootView, id);
      if (clTestBTop == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner_container;
      FrameLayout flAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.img_complete;
      AppCompatImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.lottie_hand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.style_a_img_bg;
      AppCompatImageView styleAImgBg = ViewBindings.findChildViewById(rootView, id);
      if (styleAImgBg == null) {
        break missingId;
      }

      id = R.id.style_a_img_go;
      AppCompatImageView styleAImgGo = ViewBindings.findChildViewById(rootView, id);
      if (styleAImgGo == null) {
        break missingId;
      }

      id = R.id.style_a_img_left;
      AppCompatImageView styleAImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (styleAImgLeft == null) {
        break missingId;
      }

      id = R.id.style_a_sub;
      YoloTextView styleASub = ViewBindings.findChildViewById(rootView, id);
      if (styleASub == null) {
        break missingId;
      }

      id = R.id.style_a_title;
      YoloTextView styleATitle = ViewBindings.findChildViewById(rootView, id);
      if (styleATitle == null) {
        break missingId;
      }

      id = R.id.style_b_btn_fun;
      YoloTextView styleBBtnFun = ViewBindings.findChildViewById(rootView, id);
      if (styleBBtnFun == null) {
        break missingId;
      }

      id = R.id.style_b_img_try;
      AppCompatImageView styleBImgTry = ViewBindings.findChildViewById(rootView, id);
      if (styleBImgTry == null) {
        break missingId;
      }

      id = R.id.style_b_left_img;
      AppCompatImageView styleBLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (styleBLeftImg == null) {
        break missingId;
      }

      id = R.id.style_b_lottie_bg;
      LottieAnimationView styleBLottieBg = ViewBindings.findChildViewById(rootView, id);
      if (styleBLottieBg == null) {
        break missingId;
      }

      id = R.id.style_b_sub;
      YoloTextView styleBSub = ViewBindings.findChildViewById(rootView, id);
      if (styleBSub == null) {
        break missingId;
      }

      id = R.id.style_b_title;
      YoloTextView styleBTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleBTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a plain View because its children are resolved by the nested binding built
      // next.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // before top_all_space and the later IDs are checked.
      LayoutToolbarLeftTitleBinding binding_toolbarContainer = LayoutToolbarLeftTitleBinding.bind(toolbarContainer);

      id = R.id.top_all_space;
      View topAllSpace = ViewBindings.findChildViewById(rootView, id);
      if (topAllSpace == null) {
        break missingId;
      }

      id = R.id.top_bg_space;
      AppCompatImageView topBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBgSpace == null) {
        break missingId;
      }

      id = R.id.top_img_space;
      View topImgSpace = ViewBindings.findChildViewById(rootView, id);
      if (topImgSpace == null) {
        break missingId;
      }

      id = R.id.tv_optimized;
      YoloTextView tvOptimized = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimized == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityCompleteBinding((ConstraintLayout) rootView, adViewContainer,
          bottomBgSpace, clTestATop, clTestBTop, flAdBannerContainer, imgComplete, lottieHand,
          recyclerView, scrollview, spaceView, styleAImgBg, styleAImgGo, styleAImgLeft, styleASub,
          styleATitle, styleBBtnFun, styleBImgTry, styleBLeftImg, styleBLottieBg, styleBSub,
          styleBTitle, binding_toolbarContainer, topAllSpace, topBgSpace, topImgSpace, tvOptimized);
    }
    // getResourceName returns the full package:type/entry name, which lets the message identify
    // the missing view. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
