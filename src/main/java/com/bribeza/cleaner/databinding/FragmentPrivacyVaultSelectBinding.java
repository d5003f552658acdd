/*
 * Maps the fragment_privacy_vault_select layout onto four typed child fields beneath a
 * ConstraintLayout root: two AppCompatTextViews (all, lock), a plain View (bottom_space) and a
 * RecyclerView (recycler_view). The inflate overloads produce the view tree and forward it to
 * bind. bind resolves the children in the order all, bottom_space, lock, recycler_view. It returns
 * an instance only when every lookup succeeds; otherwise it reports the first failure as a
 * NullPointerException.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentPrivacyVaultSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView all;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries bottom_space in the
   * layout.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPrivacyVaultSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView all, @NonNull View bottomSpace,
      @NonNull AppCompatTextView lock, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.all = all;
    this.bottomSpace = bottomSpace;
    this.lock = lock;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyVaultSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyVaultSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root through addView, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_vault_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyVaultSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The reported id depends on this check order: if both all and lock are missing, only all
      // appears in the exception, because the block exits at the first null.
      id = R.id.all;
      AppCompatTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPrivacyVaultSelectBinding((ConstraintLayout) rootView, all, bottomSpace,
          lock, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
