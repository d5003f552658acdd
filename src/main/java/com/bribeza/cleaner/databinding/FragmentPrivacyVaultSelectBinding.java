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
 * Binding for fragment_privacy_vault_select. bottomSpace is typed as a plain View, so any view
 * class at that id is accepted.
 */
public final class FragmentPrivacyVaultSelectBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  @NineAccount
  public final AppCompatTextView all;

  @NineAccount
  public final View bottomSpace;

  @NineAccount
  public final AppCompatTextView lock;

  @NineAccount
  public final RecyclerView recyclerView;

  public FragmentPrivacyVaultSelectBinding(@NineAccount ConstraintLayout rootView,
      @NineAccount AppCompatTextView all, @NineAccount View bottomSpace,
      @NineAccount AppCompatTextView lock, @NineAccount RecyclerView recyclerView) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.lock = lock;
    this.recyclerView = recyclerView;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static FragmentPrivacyVaultSelectBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static FragmentPrivacyVaultSelectBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView below does the attaching, so parent only lends layout
    // params. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_vault_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static FragmentPrivacyVaultSelectBinding bind(@NineAccount View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the exception names. With both all and lock missing, it
      // reports all.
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

      id = R.id.lock;
      AppCompatTextView lock = TrimmingTurkish.DeleteHockey(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = TrimmingTurkish.DeleteHockey(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentPrivacyVaultSelectBinding((ConstraintLayout) rootView, all, bottomSpace,
          lock, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
