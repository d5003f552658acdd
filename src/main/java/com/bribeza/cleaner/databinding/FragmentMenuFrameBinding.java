/*
 * Binds the fragment_menu_frame layout: the root ConstraintLayout plus seven children, a
 * RecyclerView, an image, three YoloTextViews and two plain Views. bind looks up the seven ids in
 * field order and returns a binding only when all exist. The inflate overloads build the tree and
 * pass it to bind.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

/**
 * Fields are final and set once by the constructor; a binding from bind has no null references.
 */
public final class FragmentMenuFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView spaceIcon;

  @NonNull
  public final YoloTextView spaceSize;

  @NonNull
  public final YoloTextView spaceSizeUnit;

  @NonNull
  public final YoloTextView spaceTips;

  /**
   * spacing and topBg are plain View, so the layout may use any view class for those ids.
   */
  @NonNull
  public final View spacing;

  @NonNull
  public final View topBg;

  public FragmentMenuFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView spaceIcon,
      @NonNull YoloTextView spaceSize, @NonNull YoloTextView spaceSizeUnit,
      @NonNull YoloTextView spaceTips, @NonNull View spacing, @NonNull View topBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.spaceIcon = spaceIcon;
    this.spaceSize = spaceSize;
    this.spaceSizeUnit = spaceSizeUnit;
    this.spaceTips = spaceTips;
    this.spacing = spacing;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; the explicit addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuFrameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that view's id. For example, if space_size_unit is
    // absent after space_icon and space_size are found, the thrown NullPointerException names
    // space_size_unit.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_icon;
      AppCompatImageView spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.space_size;
      YoloTextView spaceSize = ViewBindings.findChildViewById(rootView, id);
      if (spaceSize == null) {
        break missingId;
      }

      id = R.id.space_size_unit;
      YoloTextView spaceSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (spaceSizeUnit == null) {
        break missingId;
      }

      id = R.id.space_tips;
      YoloTextView spaceTips = ViewBindings.findChildViewById(rootView, id);
      if (spaceTips == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout;
      // this runs only after all seven lookups succeed.
      return new FragmentMenuFrameBinding((ConstraintLayout) rootView, recyclerView, spaceIcon,
          spaceSize, spaceSizeUnit, spaceTips, spacing, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
