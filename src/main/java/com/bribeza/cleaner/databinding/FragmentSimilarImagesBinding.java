package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Binding for fragment_similar_images. It has seven required child views plus the ConstraintLayout
 * root.
 */
public final class FragmentSimilarImagesBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatTextView all;

  @NineAccount
  public final View bottomSpace;

  @NineAccount
  public final AppCompatTextView clear;

  @NineAccount
  public final AppCompatTextView mediaCount;

  @NineAccount
  public final AppCompatTextView noData;

  @NineAccount
  public final RecyclerView recyclerView;

  @NineAccount
  public final AppCompatTextView tips;

  public FragmentSimilarImagesBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatTextView all, @NineAccount View bottomSpace,
      @NineAccount AppCompatTextView clear, @NineAccount AppCompatTextView mediaCount,
      @NineAccount AppCompatTextView noData, @NineAccount RecyclerView recyclerView,
      @NineAccount AppCompatTextView tips) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.clear = clear;
    this.mediaCount = mediaCount;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.tips = tips;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static FragmentSimilarImagesBinding inflate(@NineAccount LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static FragmentSimilarImagesBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. attachToParent true adds it below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_similar_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static FragmentSimilarImagesBinding bind(@NineAccount View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks go in field order and stop at the first miss. With both no_data and tips absent,
      // the message names no_data.
      id = R.id.all;
      AppCompatTextView all = TrimmingTurkish.DeleteHockey(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = TrimmingTurkish.DeleteHockey(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatTextView clear = TrimmingTurkish.DeleteHockey(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.media_count;
      AppCompatTextView mediaCount = TrimmingTurkish.DeleteHockey(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.no_data;
      AppCompatTextView noData = TrimmingTurkish.DeleteHockey(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = TrimmingTurkish.DeleteHockey(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = TrimmingTurkish.DeleteHockey(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Constructor arguments are positional and five are AppCompatTextView, so a swap among them
      // would compile yet bind the wrong views.
      return new FragmentSimilarImagesBinding((ConstraintLayout) rootView, all, bottomSpace, clear,
          mediaCount, noData, recyclerView, tips);
    }
    // id is the one whose lookup returned null, set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
