/*
 * Binds the views of the dialog_fragment_by_app layout to typed final fields, with the
 * ConstraintLayout root exposed twice, as rootView and rootLayout. The two inflate overloads
 * create the layout detached, add it to a parent when asked, and pass the root to bind. bind looks
 * up thirteen children by id in a fixed order, builds the binding when all are present, and
 * otherwise throws, naming the first absent id. It does no lookup for rootLayout, which reuses the
 * root itself.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class DialogFragmentByAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView appName;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Same object as rootView: bind fills both from the one root view, so either reference reaches
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat flNoNormal;

  @NonNull
  public final LinearLayoutCompat flNoSensitive;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final YoloTextView perTitle;

  @NonNull
  public final RecyclerView rvPer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YoloTextView spaceLine;

  @NonNull
  public final YoloTextView tvNonalInfo;

  @NonNull
  public final YoloTextView tvNonalTitle;

  @NonNull
  public final YoloTextView tvSenInfo;

  @NonNull
  public final YoloTextView tvSenTitle;

  /**
   * Takes fifteen views in the order of the fields; bind passes the root twice, for rootView and
   * for rootLayout.
   */
  public DialogFragmentByAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView appName, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat flNoNormal,
      @NonNull LinearLayoutCompat flNoSensitive, @NonNull AppCompatImageView imgIcon,
      @NonNull YoloTextView perTitle, @NonNull RecyclerView rvPer,
      @NonNull NestedScrollView scrollView, @NonNull YoloTextView spaceLine,
      @NonNull YoloTextView tvNonalInfo, @NonNull YoloTextView tvNonalTitle,
      @NonNull YoloTextView tvSenInfo, @NonNull YoloTextView tvSenTitle) {
    this.rootView = rootView;
    this.appName = appName;
    this.btnClose = btnClose;
    this.rootLayout = rootLayout;
    this.flNoNormal = flNoNormal;
    this.flNoSensitive = flNoSensitive;
    this.imgIcon = imgIcon;
    this.perTitle = perTitle;
    this.rvPer = rvPer;
    this.scrollView = scrollView;
    this.spaceLine = spaceLine;
    this.tvNonalInfo = tvNonalInfo;
    this.tvNonalTitle = tvNonalTitle;
    this.tvSenInfo = tvSenInfo;
    this.tvSenTitle = tvSenTitle;
  }

  @NonNull
  public static DialogFragmentByAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.appName;
      YoloTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup is made for rootLayout, so it can never cause a missing-view break. A root that
      // is not a ConstraintLayout throws a ClassCastException here, after appName and btn_close
      // were found but before the other ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_no_normal;
      LinearLayoutCompat flNoNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNoNormal == null) {
        break missingId;
      }

      id = R.id.fl_no_sensitive;
      LinearLayoutCompat flNoSensitive = ViewBindings.findChildViewById(rootView, id);
      if (flNoSensitive == null) {
        break missingId;
      }

      // imgIcon and perTitle use camelCase ids, unlike the snake_case ids around them; the id must
      // match the layout exactly or this lookup returns null.
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.perTitle;
      YoloTextView perTitle = ViewBindings.findChildViewById(rootView, id);
      if (perTitle == null) {
        break missingId;
      }

      id = R.id.rv_per;
      RecyclerView rvPer = ViewBindings.findChildViewById(rootView, id);
      if (rvPer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_line;
      YoloTextView spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.tv_nonal_info;
      YoloTextView tvNonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_nonal_title;
      YoloTextView tvNonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_sen_info;
      YoloTextView tvSenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenInfo == null) {
        break missingId;
      }

      id = R.id.tv_sen_title;
      YoloTextView tvSenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSenTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the same root is cast again, so rootView and rootLayout
      // end up as one instance.
      return new DialogFragmentByAppBinding((ConstraintLayout) rootView, appName, btnClose,
          rootLayout, flNoNormal, flNoSensitive, imgIcon, perTitle, rvPer, scrollView, spaceLine,
          tvNonalInfo, tvNonalTitle, tvSenInfo, tvSenTitle);
    }
    // Example: with fl_no_normal absent, appName and btn_close were found and id holds
    // R.id.fl_no_normal, so the message names that id by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentByAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentByAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root instead of
    // parent, which bind needs for its casts.
    View root = inflater.inflate(R.layout.dialog_fragment_by_app, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
