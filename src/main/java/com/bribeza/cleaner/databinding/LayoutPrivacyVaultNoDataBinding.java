/*
 * Binds the layout_privacy_vault_no_data layout, a ConstraintLayout root holding one
 * AppCompatTextView reached as noData. Both inflate overloads end in bind, which returns the
 * binding when the no_data child exists and otherwise throws.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class LayoutPrivacyVaultNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noData;

  public LayoutPrivacyVaultNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noData) {
    this.rootView = rootView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyVaultNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and no attaching, so the root's
    // own layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyVaultNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView afterwards, not by the inflater, so when it is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_privacy_vault_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyVaultNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup. A null result from findChildViewById leads to the NullPointerException below,
    // naming no_data.
    missingId: {
      id = R.id.no_data;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view with a different root class throws
      // ClassCastException.
      return new LayoutPrivacyVaultNoDataBinding((ConstraintLayout) rootView, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
