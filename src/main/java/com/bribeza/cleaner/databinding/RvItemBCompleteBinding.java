/*
 * Gives typed access to a card-rooted list item layout with a left image and three YoloTextView
 * children. inflate creates the tree and delegates to bind, which resolves each child by id in
 * order. bind builds the binding only once all four are found; otherwise it throws with the
 * missing id's resource name.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemBCompleteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final YoloTextView btnFunName;

  @NonNull
  public final AppCompatImageView leftImg;

  @NonNull
  public final YoloTextView sub;

  @NonNull
  public final YoloTextView title;

  public RvItemBCompleteBinding(@NonNull CardView rootView, @NonNull YoloTextView btnFunName,
      @NonNull AppCompatImageView leftImg, @NonNull YoloTextView sub, @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.btnFunName = btnFunName;
    this.leftImg = leftImg;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and the view
    // stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_b_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_fun_name;
      YoloTextView btnFunName = ViewBindings.findChildViewById(rootView, id);
      if (btnFunName == null) {
        break missingId;
      }

      id = R.id.left_img;
      AppCompatImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.sub;
      YoloTextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; a root of another type
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new RvItemBCompleteBinding((CardView) rootView, btnFunName, leftImg, sub, title);
    }
    // id holds the id of the lookup that triggered the break, and getResourceName turns that
    // number into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
