/*
 * Turns the fragment_junk_clean layout into an object holding typed references to its fourteen
 * views: the root ConstraintLayout plus thirteen children looked up by id. Both inflate overloads
 * build the view tree and then hand the root to bind. bind finds every child in a fixed order and
 * calls the constructor only when all thirteen are present. The first absent id ends the lookup
 * and is reported by its resource name in a NullPointerException, so a binding made through bind
 * holds no null field.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.video.cleaner.R;

public final class FragmentJunkCleanBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView all;

  /**
   * Declared as plain View, so the layout may use any view class for bottom_clean_space;
   * bottomSpace is typed the same way.
   */
  @NonNull
  public final View bottomCleanSpace;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView cleanCapacity;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final AppCompatTextView currentScanFile;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatTextView progressContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView scanLottie;

  @NonNull
  public final AppCompatTextView suggest;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space viewSpace;

  /**
   * Stores the references as given without checking them; bind is the path that proves each one
   * non-null before calling this.
   */
  public FragmentJunkCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView all, @NonNull View bottomCleanSpace, @NonNull View bottomSpace,
      @NonNull AppCompatTextView cleanCapacity, @NonNull AppCompatTextView clear,
      @NonNull AppCompatTextView currentScanFile, @NonNull FrameLayout progressContainer,
      @NonNull AppCompatTextView progressContent, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView scanLottie, @NonNull AppCompatTextView suggest,
      @NonNull Space topSpace, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.all = all;
    this.bottomCleanSpace = bottomCleanSpace;
    this.bottomSpace = bottomSpace;
    this.cleanCapacity = cleanCapacity;
    this.clear = clear;
    this.currentScanFile = currentScanFile;
    this.progressContainer = progressContainer;
    this.progressContent = progressContent;
    this.recyclerView = recyclerView;
    this.scanLottie = scanLottie;
    this.suggest = suggest;
    this.topSpace = topSpace;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params for that parent without
    // adding the view; the add happens just below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_junk_clean, parent, false);
    // A null parent with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkCleanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception. The lookups run in field order, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.all;
      AppCompatTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_clean_space;
      View bottomCleanSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomCleanSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clean_capacity;
      AppCompatTextView cleanCapacity = ViewBindings.findChildViewById(rootView, id);
      if (cleanCapacity == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatTextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.current_scan_file;
      AppCompatTextView currentScanFile = ViewBindings.findChildViewById(rootView, id);
      if (currentScanFile == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_content;
      AppCompatTextView progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_lottie;
      LottieAnimationView scanLottie = ViewBindings.findChildViewById(rootView, id);
      if (scanLottie == null) {
        break missingId;
      }

      id = R.id.suggest;
      AppCompatTextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout; it runs
      // only after all thirteen lookups succeed.
      return new FragmentJunkCleanBinding((ConstraintLayout) rootView, all, bottomCleanSpace,
          bottomSpace, cleanCapacity, clear, currentScanFile, progressContainer, progressContent,
          recyclerView, scanLottie, suggest, topSpace, viewSpace);
    }
    // Example: if all through currentScanFile are found but progress_container is absent, id
    // equals R.id.progress_container here. The message then ends with that resource name, of the
    // form package:id/progress_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
