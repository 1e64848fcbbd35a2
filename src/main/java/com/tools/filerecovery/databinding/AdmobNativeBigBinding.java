/*
 * Gives typed access to the views of the large native ad layout, R.layout.admob_native_big, whose
 * root is a Google Mobile Ads NativeAdView. inflate builds the tree and passes it to bind. bind
 * finds eleven child ids among the root's descendants and throws a NullPointerException naming the
 * first missing one. The root is exposed twice, through getRoot() and the public adView field,
 * which hold the same object. No ad content is loaded or assigned here; the class only gathers the
 * views.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.filerecovery.R;

public final class AdmobNativeBigBinding implements ViewBinding {
  /**
   * The root is typed as NativeAdView, not a plain layout, so bind works only on trees whose root
   * is that class.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  /**
   * Declared as AppCompatButton, so the ad_call_to_action view must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * MediaView comes from the Google Mobile Ads library; the ad_media id must name a view of that
   * type.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * The same object as rootView. It is taken from the cast root, not looked up by id, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout layoutHeadline;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RelativeLayout menuRate;

  @NonNull
  public final TextView tvAds;

  /**
   * Receives rootView and adView as separate parameters, although bind passes the same root for
   * both.
   */
  private AdmobNativeBigBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull RelativeLayout layoutHeadline, @NonNull ConstraintLayout layoutTop,
      @NonNull RelativeLayout menuRate, @NonNull TextView tvAds) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.layoutHeadline = layoutHeadline;
    this.layoutTop = layoutTop;
    this.menuRate = menuRate;
    this.tvAds = tvAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is always the NativeAdView
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.admob_native_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NativeAdView whose descendants carry all eleven ids. Lookups follow
   * a fixed order, and only the first missing id is reported.
   */
  @NonNull
  public static AdmobNativeBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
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

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast midway. A root of another type passes the
      // first seven lookups and then fails here with ClassCastException, before layout_headline is
      // checked.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.layout_headline;
      RelativeLayout layoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.menu_rate;
      RelativeLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      // tv_ads is the last required id. Passing this check means every child lookup succeeded.
      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      // rootView is cast a second time. The same NativeAdView fills both the private root and the
      // adView field.
      return new AdmobNativeBigBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, layoutHeadline, layoutTop,
          menuRate, tvAds);
    }
    // Reached only through a break. id still holds the failed lookup's resource, which
    // getResourceName turns into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
