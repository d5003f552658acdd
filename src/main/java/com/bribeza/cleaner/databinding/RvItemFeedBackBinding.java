/*
 * Binds a layout that has one required text child, tvProblemYpe, either after inflating it through
 * the inflate overloads or from an existing view passed to bind.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView tvProblemYpe;

  public RvItemFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView tvProblemYpe) {
    this.rootView = rootView;
    this.tvProblemYpe = tvProblemYpe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflating never attaches; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.rv_item_feed_back, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFeedBackBinding bind(@NonNull View rootView) {
    // The only lookup; if it returns null, the ID is resolved to its resource name and thrown as a
    // NullPointerException.
    int id = R.id.tv_problem_ype;
    YoloTextView tvProblemYpe = ViewBindings.findChildViewById(rootView, id);
    if (tvProblemYpe == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException.
    return new RvItemFeedBackBinding((ConstraintLayout) rootView, tvProblemYpe);
  }
}
