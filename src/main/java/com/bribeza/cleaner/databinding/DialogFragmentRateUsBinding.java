/*
 * Holds typed references to the views of the dialog_fragment_rate_us layout, so callers need no
 * findViewById calls of their own. Either inflate overload inflates that layout and passes its
 * root to bind, and bind can also be called directly on a view already inflated from it. bind
 * looks up each of the eleven required children by id, then either builds one complete instance or
 * throws naming the first id it could not find. All fields are final and set once in the
 * constructor, so an instance stays tied to the view tree it was bound to.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class DialogFragmentRateUsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScoreFeedback;

  @NonNull
  public final ConstraintLayout clFeedBack;

  @NonNull
  public final AppCompatEditText etScoreFeedback;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView startFive;

  @NonNull
  public final AppCompatImageView startFour;

  @NonNull
  public final AppCompatImageView startOne;

  @NonNull
  public final AppCompatImageView startThree;

  @NonNull
  public final AppCompatImageView startTwo;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  @NonNull
  public final YoloTextView tvNotNow;

  /**
   * Stores each reference as given, with no checks of its own; bind is the path that ensures none
   * of them is null.
   */
  public DialogFragmentRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScoreFeedback, @NonNull ConstraintLayout clFeedBack,
      @NonNull AppCompatEditText etScoreFeedback, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatImageView startFive, @NonNull AppCompatImageView startFour,
      @NonNull AppCompatImageView startOne, @NonNull AppCompatImageView startThree,
      @NonNull AppCompatImageView startTwo, @NonNull AppCompatTextView tvDeleteTitle,
      @NonNull YoloTextView tvNotNow) {
    this.rootView = rootView;
    this.btnScoreFeedback = btnScoreFeedback;
    this.clFeedBack = clFeedBack;
    this.etScoreFeedback = etScoreFeedback;
    this.imgTop = imgTop;
    this.startFive = startFive;
    this.startFour = startFour;
    this.startOne = startOne;
    this.startThree = startThree;
    this.startTwo = startTwo;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvNotNow = tvNotNow;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead of
   * the parent, which is what bind needs, while parent still supplies layout params. Attaching is
   * done by hand afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several views are missing. For
   * example, with both img_top and start_one absent, the break happens at img_top first, so the
   * message names img_top.
   */
  @NonNull
  public static DialogFragmentRateUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_score_feedback;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Its generic return type means a view of the wrong class throws
      // ClassCastException on assignment instead of breaking out.
      AppCompatButton btnScoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreFeedback == null) {
        break missingId;
      }

      id = R.id.cl_feed_back;
      ConstraintLayout clFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (clFeedBack == null) {
        break missingId;
      }

      id = R.id.et_score_feedback;
      AppCompatEditText etScoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etScoreFeedback == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.start_five;
      AppCompatImageView startFive = ViewBindings.findChildViewById(rootView, id);
      if (startFive == null) {
        break missingId;
      }

      id = R.id.start_four;
      AppCompatImageView startFour = ViewBindings.findChildViewById(rootView, id);
      if (startFour == null) {
        break missingId;
      }

      id = R.id.start_one;
      AppCompatImageView startOne = ViewBindings.findChildViewById(rootView, id);
      if (startOne == null) {
        break missingId;
      }

      id = R.id.start_three;
      AppCompatImageView startThree = ViewBindings.findChildViewById(rootView, id);
      if (startThree == null) {
        break missingId;
      }

      id = R.id.start_two;
      AppCompatImageView startTwo = ViewBindings.findChildViewById(rootView, id);
      if (startTwo == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      AppCompatTextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      YoloTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogFragmentRateUsBinding((ConstraintLayout) rootView, btnScoreFeedback,
          clFeedBack, etScoreFeedback, imgTop, startFive, startFour, startOne, startThree, startTwo,
          tvDeleteTitle, tvNotNow);
    }
    // getResourceName turns the int id left by the failed lookup into its full package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, so a partially filled instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
