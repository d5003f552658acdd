/*
 * Binds the rv_item_new_features row, which has a name text and a description text. inflate
 * produces the tree and delegates to bind. bind fetches both texts by ID and wraps them with the
 * root, or throws naming whichever one is absent.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemNewFeaturesBinding implements ViewBinding {
  /**
   * Root of the row. bind casts its argument to ConstraintLayout, so the layout's root must be of
   * that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView featuresDesc;

  @NonNull
  public final AppCompatTextView featuresName;

  public RvItemNewFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView featuresDesc, @NonNull AppCompatTextView featuresName) {
    this.rootView = rootView;
    this.featuresDesc = featuresDesc;
    this.featuresName = featuresName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container-based layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so the returned view is the row and not parent.
    // Attaching happens separately and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_new_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNewFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked first. If both texts are missing, the error names features_desc,
    // because the block exits before features_name is searched.
    missingId: {
      id = R.id.features_desc;
      AppCompatTextView featuresDesc = ViewBindings.findChildViewById(rootView, id);
      if (featuresDesc == null) {
        break missingId;
      }

      id = R.id.features_name;
      AppCompatTextView featuresName = ViewBindings.findChildViewById(rootView, id);
      if (featuresName == null) {
        break missingId;
      }

      return new RvItemNewFeaturesBinding((ConstraintLayout) rootView, featuresDesc, featuresName);
    }
    // Runs only after a break. id still holds the failed lookup's ID, which is resolved to its
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
