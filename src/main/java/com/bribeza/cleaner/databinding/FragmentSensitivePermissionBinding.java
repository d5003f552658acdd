/*
 * Binds the fragment_sensitive_permission layout to typed fields under a ConstraintLayout root.
 * These are two RecyclerViews (app_recycler_view, sensitive_recycler_view), two
 * AppCompatImageViews (img_select_per_left, img_select_per_right) and five YoloTextViews. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves all nine children in a
 * fixed order, and any single absence aborts construction with a NullPointerException carrying
 * that child's resource name. Fields are final and set only by the constructor, so a binding never
 * exposes a partly filled set of views.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentSensitivePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two RecyclerViews held by this binding; each is matched by its own id, so swapping the
   * ids in the layout would swap which field receives which list.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final AppCompatImageView imgSelectPerLeft;

  @NonNull
  public final AppCompatImageView imgSelectPerRight;

  @NonNull
  public final RecyclerView sensitiveRecyclerView;

  /**
   * The five YoloTextView fields are declared with that exact class, so each lookup's result is
   * assigned as that type; the layout elements with these ids are expected to be YoloTextView
   * instances.
   */
  @NonNull
  public final YoloTextView spaceContent;

  @NonNull
  public final YoloTextView spaceTitle;

  @NonNull
  public final YoloTextView spaceTitleCenLine;

  @NonNull
  public final YoloTextView tvSelectApp;

  @NonNull
  public final YoloTextView tvSelectPer;

  /**
   * The arguments follow the order bind passes them, which matches the field order; two pairs
   * share a type (two RecyclerViews, two AppCompatImageViews), so swapped arguments would still
   * compile.
   */
  public FragmentSensitivePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull AppCompatImageView imgSelectPerLeft,
      @NonNull AppCompatImageView imgSelectPerRight,
      @NonNull RecyclerView sensitiveRecyclerView, @NonNull YoloTextView spaceContent,
      @NonNull YoloTextView spaceTitle, @NonNull YoloTextView spaceTitleCenLine,
      @NonNull YoloTextView tvSelectApp, @NonNull YoloTextView tvSelectPer) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.imgSelectPerLeft = imgSelectPerLeft;
    this.imgSelectPerRight = imgSelectPerRight;
    this.sensitiveRecyclerView = sensitiveRecyclerView;
    this.spaceContent = spaceContent;
    this.spaceTitle = spaceTitle;
    this.spaceTitleCenLine = spaceTitleCenLine;
    this.tvSelectApp = tvSelectApp;
    this.tvSelectPer = tvSelectPer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false and adds the view explicitly afterwards, so a null parent
    // is only acceptable when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_sensitive_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivePermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If img_select_per_right and
      // tv_select_per are both missing, only img_select_per_right is named, since it is checked
      // third and tv_select_per last.
      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_select_per_left;
      AppCompatImageView imgSelectPerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPerLeft == null) {
        break missingId;
      }

      id = R.id.img_select_per_right;
      AppCompatImageView imgSelectPerRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPerRight == null) {
        break missingId;
      }

      id = R.id.sensitive_recycler_view;
      RecyclerView sensitiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.space_content;
      YoloTextView spaceContent = ViewBindings.findChildViewById(rootView, id);
      if (spaceContent == null) {
        break missingId;
      }

      id = R.id.space_title;
      YoloTextView spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.space_title_cen_line;
      YoloTextView spaceTitleCenLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitleCenLine == null) {
        break missingId;
      }

      id = R.id.tv_select_app;
      YoloTextView tvSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectApp == null) {
        break missingId;
      }

      id = R.id.tv_select_per;
      YoloTextView tvSelectPer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPer == null) {
        break missingId;
      }

      return new FragmentSensitivePermissionBinding((ConstraintLayout) rootView, appRecyclerView,
          imgSelectPerLeft, imgSelectPerRight, sensitiveRecyclerView, spaceContent, spaceTitle,
          spaceTitleCenLine, tvSelectApp, tvSelectPer);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and
    // getResourceName renders it as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
