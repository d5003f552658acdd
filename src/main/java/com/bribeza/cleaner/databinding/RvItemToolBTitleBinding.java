/*
 * Binds a layout whose root is itself the text view, so there are no child lookups. rootView and
 * textView always hold the same object, and bind fails only on a null view or a root that is not a
 * YoloTextView.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemToolBTitleBinding implements ViewBinding {
  @NonNull
  public final YoloTextView rootView;

  @NonNull
  public final YoloTextView textView;

  public RvItemToolBTitleBinding(@NonNull YoloTextView rootView, @NonNull YoloTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public YoloTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemToolBTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemToolBTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_tool_b_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemToolBTitleBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException named rootView,
    // instead of letting the casts below accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root cast, not a child found by id, so it shares the root's state and
    // listeners.
    YoloTextView textView = (YoloTextView) rootView;

    return new RvItemToolBTitleBinding((YoloTextView) rootView, textView);
  }
}
