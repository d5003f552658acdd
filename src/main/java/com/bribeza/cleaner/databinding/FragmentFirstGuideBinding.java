/*
 * Binds the fragment_first_guide layout, the largest shown, with seventeen required child views.
 * These are eight text views, two image views, two Lottie views, a ProgressBar, a Space, a plain
 * background View and two nested ConstraintLayouts. inflate produces the hierarchy and passes its
 * root to bind. bind checks the seventeen ids one after another in alphabetical order, then either
 * builds the binding or throws, naming the first absent id. The constructor only stores
 * references, and every field is final, so a binding always points at the views it was created
 * with.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class FragmentFirstGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView available;

  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatTextView boost;

  @NonNull
  public final LottieAnimationView boostBg;

  @NonNull
  public final AppCompatImageView boostIp;

  /**
   * A nested container, distinct from rootView. bind still finds it, and the views inside it, by
   * searching from the root, because the lookup descends through child view groups.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView formatBoost;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView scanningText;

  @NonNull
  public final AppCompatTextView skip;

  /**
   * Typed as android.widget.Space, so the view with this id must be that class or a subclass, or
   * bind fails at the assignment.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tipsBoost;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatTextView used;

  /**
   * Takes the root plus seventeen children in the same order in which bind looks them up. Many
   * parameters share a type, so call sites must keep this exact order or views will land in the
   * wrong fields without any compile error.
   */
  public FragmentFirstGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView available, @NonNull View bg, @NonNull AppCompatTextView boost,
      @NonNull LottieAnimationView boostBg, @NonNull AppCompatImageView boostIp,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView formatBoost,
      @NonNull ConstraintLayout loadingContainer, @NonNull LottieAnimationView lottieBg,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView progressText,
      @NonNull AppCompatTextView scanningText, @NonNull AppCompatTextView skip, @NonNull Space space,
      @NonNull AppCompatTextView tipsBoost, @NonNull AppCompatImageView topBg,
      @NonNull AppCompatTextView used) {
    this.rootView = rootView;
    this.available = available;
    this.bg = bg;
    this.boost = boost;
    this.boostBg = boostBg;
    this.boostIp = boostIp;
    this.contentContainer = contentContainer;
    this.formatBoost = formatBoost;
    this.loadingContainer = loadingContainer;
    this.lottieBg = lottieBg;
    this.progress = progress;
    this.progressText = progressText;
    this.scanningText = scanningText;
    this.skip = skip;
    this.space = space;
    this.tipsBoost = tipsBoost;
    this.topBg = topBg;
    this.used = used;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no container, no attach, and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only supplies layout
    // params, and attaching, which requires a non-null parent, happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.available;
      AppCompatTextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.boost;
      AppCompatTextView boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.boost_bg;
      LottieAnimationView boostBg = ViewBindings.findChildViewById(rootView, id);
      if (boostBg == null) {
        break missingId;
      }

      id = R.id.boost_ip;
      AppCompatImageView boostIp = ViewBindings.findChildViewById(rootView, id);
      if (boostIp == null) {
        break missingId;
      }

      id = R.id.content_container;
      // Both nested containers are looked up like any other child. The root cannot satisfy this
      // lookup, because the search starts at its children.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.format_boost;
      AppCompatTextView formatBoost = ViewBindings.findChildViewById(rootView, id);
      if (formatBoost == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.progress;
      // The field uses the framework ProgressBar type, so any ProgressBar subclass declared in the
      // layout also passes this assignment.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.scanning_text;
      AppCompatTextView scanningText = ViewBindings.findChildViewById(rootView, id);
      if (scanningText == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.space;
      // If the view with this id is not an android.widget.Space, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips_boost;
      AppCompatTextView tipsBoost = ViewBindings.findChildViewById(rootView, id);
      if (tipsBoost == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.used;
      AppCompatTextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      // Succeeds only if rootView is a ConstraintLayout. The seventeen children follow the
      // constructor's parameter order exactly.
      return new FragmentFirstGuideBinding((ConstraintLayout) rootView, available, bg, boost,
          boostBg, boostIp, contentContainer, formatBoost, loadingContainer, lottieBg, progress,
          progressText, scanningText, skip, space, tipsBoost, topBg, used);
    }
    // Only one id is reported per failure. If progress, the tenth check, and used, the last, are
    // both missing, the message names progress. The missing used view is reported only once
    // progress is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
