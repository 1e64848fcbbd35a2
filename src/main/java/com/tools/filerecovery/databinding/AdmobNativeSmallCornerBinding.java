/*
 * Inflates or wraps the small corner native-ad layout, whose root is a NativeAdView, and resolves
 * its nine required child views into final fields in one pass. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and stops at the first one that is absent. A
 * binding object therefore exists only when every view was found. Callers then read the public
 * fields directly, and getRoot returns the ad view itself.
 */
package com.tools.filerecovery.databinding;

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.filerecovery.R;

public final class AdmobNativeSmallCornerBinding implements ViewBinding {
  /**
   * Kept private and typed as NativeAdView so getRoot can return the ad container without a cast
   * at the call site.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final LinearLayout adUnitContent;

  @NonNull
  public final RelativeLayout menuRate;

  @NonNull
  public final TextView tvAd;

  private AdmobNativeSmallCornerBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RatingBar adStars, @NonNull LinearLayout adUnitContent,
      @NonNull RelativeLayout menuRate, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adUnitContent = adUnitContent;
    this.menuRate = menuRate;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeSmallCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root's layout_ attributes have no parent to build
    // LayoutParams from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeSmallCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching LayoutParams; attaching is
    // done by hand below so that bind always receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.admob_native_small_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeSmallCornerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup fails the error path below can
    // name exactly that view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping construction and falling
    // through to the exception.
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById searches the descendants of rootView, not the root itself, and returns
      // null when no view has the id.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      LinearLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.menu_rate;
      RelativeLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a NativeAdView; any other root type fails here
      // with a ClassCastException.
      return new AdmobNativeSmallCornerBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adCallToAction, adHeadline, adIcon, adStars, adUnitContent, menuRate, tvAd);
    }
    // getResourceName returns the full package:type/entry form, so a missing ad body would be
    // reported as the app package followed by :id/ad_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
