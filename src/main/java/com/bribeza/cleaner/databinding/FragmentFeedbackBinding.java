/*
 * Gives typed access to the fragment_feedback layout under a ConstraintLayout root: an edit text
 * for problem details, a RecyclerView, a ScrollView, four YoloTextView labels and a background
 * View. It follows the same flow as the other bindings. Either inflate overload creates the
 * hierarchy, bind resolves all eight children by id, and only then calls the constructor, which
 * simply copies the references. A binding is never returned with a missing child, because bind
 * throws instead.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etProblemDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final YoloTextView space;

  @NonNull
  public final YoloTextView tvFeedback;

  @NonNull
  public final YoloTextView tvProblemDetail;

  @NonNull
  public final YoloTextView tvProblemType;

  @NonNull
  public final View viewBackground;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etProblemDetail, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull YoloTextView space,
      @NonNull YoloTextView tvFeedback, @NonNull YoloTextView tvProblemDetail,
      @NonNull YoloTextView tvProblemType, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.etProblemDetail = etProblemDetail;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.space = space;
    this.tvFeedback = tvFeedback;
    this.tvProblemDetail = tvProblemDetail;
    this.tvProblemType = tvProblemType;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only shapes the root's layout
    // params, and the optional attach is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException, so a caller that asks to attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_problem_detail;
      // The lookup searches below rootView, not rootView itself, so an id placed on the root would
      // count as missing.
      AppCompatEditText etProblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      YoloTextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      YoloTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_problem_detail;
      YoloTextView tvProblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDetail == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      YoloTextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Four of the
      // parameters share the YoloTextView type, so swapping two of them would still compile but
      // would bind the wrong views.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, etProblemDetail, recyclerView,
          scrollView, space, tvFeedback, tvProblemDetail, tvProblemType, viewBackground);
    }
    // The id left from the last assignment before the break names the missing view. For example,
    // if scrollView and tv_feedback are both absent, only scrollView is reported, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
