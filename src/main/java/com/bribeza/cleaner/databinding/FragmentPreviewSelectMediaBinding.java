/*
 * Binds fragment_preview_select_media, exposing its check_text and done text views on a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks up both
 * children by id and builds the binding only when both are present; otherwise it throws with the
 * missing id's resource name. The binding holds only these references.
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

public final class FragmentPreviewSelectMediaBinding implements ViewBinding {
  /**
   * The object given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView checkText;

  @NonNull
  public final AppCompatTextView done;

  public FragmentPreviewSelectMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkText, @NonNull AppCompatTextView done) {
    this.rootView = rootView;
    this.checkText = checkText;
    this.done = done;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the layout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_preview_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSelectMediaBinding bind(@NonNull View rootView) {
    int id;
    // check_text is looked up first, so if both views are missing the error names check_text and
    // done is never searched.
    missingId: {
      id = R.id.check_text;
      AppCompatTextView checkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.done;
      // Cast to AppCompatTextView; a view of another class under done throws ClassCastException
      // instead of the missing-view error.
      AppCompatTextView done = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentPreviewSelectMediaBinding((ConstraintLayout) rootView, checkText, done);
    }
    // The id left by the last break is turned into its package:id/name form, e.g. one ending in
    // id/done when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
