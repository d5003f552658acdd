/*
 * Binds a main-function tile layout to a background view, an icon, a label and a warning image
 * under a ConstraintLayout root. Inflation always goes through bind, which checks bg,
 * function_icon, function_text and warming in that order and throws on the first missing one, so a
 * partly built binding is never returned.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.AntiAliasImageView;

public final class RvItemSimpleMainFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AntiAliasImageView bg;

  @NonNull
  public final AppCompatImageView functionIcon;

  @NonNull
  public final AppCompatTextView functionText;

  @NonNull
  public final AppCompatImageView warming;

  public RvItemSimpleMainFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AntiAliasImageView bg, @NonNull AppCompatImageView functionIcon,
      @NonNull AppCompatTextView functionText, @NonNull AppCompatImageView warming) {
    this.rootView = rootView;
    this.bg = bg;
    this.functionIcon = functionIcon;
    this.functionText = functionText;
    this.warming = warming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSimpleMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSimpleMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only to create its layout params.
    // Attachment is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_simple_main_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSimpleMainFunctionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // The block is left by break as soon as a lookup returns null. If function_text is absent, for
    // instance, warming is not searched and the exception names function_text.
    missingId: {
      id = R.id.bg;
      AntiAliasImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.function_icon;
      AppCompatImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_text;
      AppCompatTextView functionText = ViewBindings.findChildViewById(rootView, id);
      if (functionText == null) {
        break missingId;
      }

      id = R.id.warming;
      AppCompatImageView warming = ViewBindings.findChildViewById(rootView, id);
      if (warming == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new RvItemSimpleMainFunctionBinding((ConstraintLayout) rootView, bg, functionIcon,
          functionText, warming);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
