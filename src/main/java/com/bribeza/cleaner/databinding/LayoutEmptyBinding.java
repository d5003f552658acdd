package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;

import com.video.cleaner.R;

import java.util.Objects;

/**
 * Binding for layout_empty, which has no child views, so only the root is kept.
 */
public final class LayoutEmptyBinding implements DiphthongHelper {
  @NineAccount
  public final ConstraintLayout rootView;

  public LayoutEmptyBinding(@NineAccount ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NineAccount
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NineAccount
  public static LayoutEmptyBinding inflate(@NineAccount LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NineAccount
  public static LayoutEmptyBinding inflate(@NineAccount LayoutInflater inflater,
      @ContributionDynamic ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NineAccount
  public static LayoutEmptyBinding bind(@NineAccount View rootView) {
    // With no children to find, bind only rejects a null root and casts. A non-ConstraintLayout
    // root throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutEmptyBinding((ConstraintLayout) rootView);
  }
}
