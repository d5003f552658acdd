/*
 * Holds typed references to the views of the action_admob_native_unified layout, whose root is a
 * NativeAdView. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or pass an already inflated root straight to bind. bind looks up twelve child views by
 * id in a fixed order and stops at the first one missing by throwing a NullPointerException that
 * names it. Otherwise it builds the binding, so every field of a returned instance is non-null.
 * The fields are final and set once in the constructor.
 */
package com.lorvono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.common.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class ActionAdmobNativeUnifiedBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView media;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar stars;

  @NonNull
  public final TextView store;

  @NonNull
  public final LinearLayout llUnusefulItem;

  @NonNull
  public final MaterialCardView mcImgContainer;

  @NonNull
  public final RelativeLayout rlMediaContainer;

  /**
   * Takes views that bind has already found and only stores them, checking nothing, so a caller
   * using it directly must supply the matching views itself.
   */
  public ActionAdmobNativeUnifiedBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiser, @NonNull ImageView appIcon, @NonNull TextView body,
      @NonNull TextView callToAction, @NonNull TextView headline, @NonNull MediaView media,
      @NonNull TextView price, @NonNull RatingBar stars, @NonNull TextView store,
      @NonNull LinearLayout llUnusefulItem, @NonNull MaterialCardView mcImgContainer,
      @NonNull RelativeLayout rlMediaContainer) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.price = price;
    this.stars = stars;
    this.store = store;
    this.llUnusefulItem = llUnusefulItem;
    this.mcImgContainer = mcImgContainer;
    this.rlMediaContainer = rlMediaContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAdmobNativeUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAdmobNativeUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout's own root rather than
    // parent, which is what bind needs. The root is added by hand below when requested. Passing
    // parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.action_admob_native_unified, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAdmobNativeUnifiedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a full run
    // reaches the return. Example: if ad_advertiser is found but ad_app_icon is not, id holds
    // R.id.ad_app_icon at the break. The message names that id alone, even if later views are also
    // missing.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.ll_unuseful_item;
      LinearLayout llUnusefulItem = ViewBindings.findChildViewById(rootView, id);
      if (llUnusefulItem == null) {
        break missingId;
      }

      id = R.id.mc_img_container;
      MaterialCardView mcImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcImgContainer == null) {
        break missingId;
      }

      id = R.id.rl_media_container;
      RelativeLayout rlMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaContainer == null) {
        break missingId;
      }

      // rootView is cast to NativeAdView, so a root of any other type throws ClassCastException
      // even when every child is found.
      return new ActionAdmobNativeUnifiedBinding((NativeAdView) rootView, advertiser, appIcon,
          body, callToAction, headline, media, price, stars, store, llUnusefulItem,
          mcImgContainer, rlMediaContainer);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
