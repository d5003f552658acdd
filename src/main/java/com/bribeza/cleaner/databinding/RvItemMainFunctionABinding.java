/*
 * Binds a layout with a background view, two text views and an image view to typed fields. A
 * binding is created either by inflate followed by bind, or by calling bind directly with an
 * existing view. bind resolves bg, content, function and warming in that order and throws a
 * NullPointerException naming the first missing ID. The fields are final and set once, so a
 * binding always describes the view tree it was built from.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemMainFunctionABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final AppCompatImageView warming;

  public RvItemMainFunctionABinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView function,
      @NonNull AppCompatImageView warming) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.function = function;
    this.warming = warming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMainFunctionABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMainFunctionABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.rv_item_main_function_a, parent, false);
    // The caller must pass a non-null parent when this is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMainFunctionABinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the current lookup; e.g. with bg and content present but function absent, the
    // break leaves id equal to R.id.function, and warming is never searched.
    missingId: {
      id = R.id.bg;
      // The target type is View, so any view class under this ID is accepted, and this lookup can
      // only fail because the view is absent.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.warming;
      AppCompatImageView warming = ViewBindings.findChildViewById(rootView, id);
      if (warming == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new RvItemMainFunctionABinding((ConstraintLayout) rootView, bg, content, function,
          warming);
    }
    // Reached only on a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
