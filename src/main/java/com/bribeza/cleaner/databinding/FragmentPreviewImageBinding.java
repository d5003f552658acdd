/*
 * Binds fragment_preview_image, whose root is a NestedScrollableHost holding one GestureImageView
 * with id preview. inflate builds the tree and passes it to bind, which checks for that single
 * child and returns a binding or throws.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.NestedScrollableHost;

public final class FragmentPreviewImageBinding implements ViewBinding {
  /**
   * The root cast to NestedScrollableHost; getRoot returns it with that type, not as a plain View.
   */
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final GestureImageView preview;

  public FragmentPreviewImageBinding(@NonNull NestedScrollableHost rootView,
      @NonNull GestureImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is deferred; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so a failure here always reports preview.
    missingId: {
      id = R.id.preview;
      GestureImageView preview = (GestureImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // A root of any other class than NestedScrollableHost throws ClassCastException at this
      // cast.
      return new FragmentPreviewImageBinding((NestedScrollableHost) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
