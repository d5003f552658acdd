/*
 * Binds a quick-tool widget whose views are inflated straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of its own. Unlike the other bindings,
 * there is no overload without a parent and no unattached inflate. bind finds four images and one
 * text under the root and throws, naming the first id it cannot find.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class ViewQuickToolWidgetBinding implements ViewBinding {
  /**
   * rootView is typed as a plain View because it is whatever parent the caller passed to inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBig;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivSmall;

  @NonNull
  public final YoloTextView tvText;

  public ViewQuickToolWidgetBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBig, @NonNull AppCompatImageView ivBottom,
      @NonNull AppCompatImageView ivSmall, @NonNull YoloTextView tvText) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBig = ivBig;
    this.ivBottom = ivBottom;
    this.ivSmall = ivSmall;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickToolWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it at once and then used as the
    // root for binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to the non-null parent. Binding then
    // uses the parent itself, so every lookup searches the parent's whole view tree.
    inflater.inflate(R.layout.view_quick_tool_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickToolWidgetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // If any lookup returns null, the block is left with id set to that view. For example, a
    // missing iv_bottom skips the iv_small and tv_text lookups, and the exception names iv_bottom.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_big;
      AppCompatImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_small;
      AppCompatImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.tv_text;
      YoloTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any View type is accepted as the root.
      return new ViewQuickToolWidgetBinding(rootView, ivAdd, ivBig, ivBottom, ivSmall, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
