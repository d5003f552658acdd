package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Holds the views of R.layout.fragment_new_features. Every field is set once, and bind() only
 * builds an instance after all six lookups return non-null.
 */
public final class FragmentNewFeaturesBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final View bg;

  @NineAccount
  public final AppCompatImageView close;

  @NineAccount
  public final View fg;

  @NineAccount
  public final RecyclerView recyclerView;

  @NineAccount
  public final AppCompatTextView take;

  @NineAccount
  public final AppCompatTextView title;

  public FragmentNewFeaturesBinding(@NineAccount ConstraintLayout rootView, @NineAccount View bg,
      @NineAccount AppCompatImageView close, @NineAccount View fg,
      @NineAccount RecyclerView recyclerView, @NineAccount AppCompatTextView take,
      @NineAccount AppCompatTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.fg = fg;
    this.recyclerView = recyclerView;
    this.take = take;
    this.title = title;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static FragmentNewFeaturesBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static FragmentNewFeaturesBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the new root, and bind()
    // would then cast the wrong view. So the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_new_features, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static FragmentNewFeaturesBinding bind(@NineAccount View rootView) {
    int id;
    // `id` always holds the last id tried. Leaving this block therefore reports the first view
    // that is missing, in lookup order.
    missingId: {
      id = R.id.bg;
      View bg = TrimmingTurkish.DeleteHockey(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fg;
      View fg = TrimmingTurkish.DeleteHockey(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.take;
      AppCompatTextView take = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (take == null) {
        break missingId;
      }

      // This id comes from com.unity3d.ads.R, not from this module's R.
      id = com.unity3d.ads.R.id.title;
      AppCompatTextView title = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNewFeaturesBinding((ConstraintLayout) rootView, bg, close, fg, recyclerView,
          take, title);
    }
    // If bg is absent, the message reads "Missing required view with ID: <package>:id/bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
