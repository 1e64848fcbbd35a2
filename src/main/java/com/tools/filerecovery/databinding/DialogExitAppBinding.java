/*
 * Declares the typed fields of the exit dialog layout and the static ways to obtain them through
 * the data-binding runtime. The dialog combines a full native ad with media, icon, headline,
 * advertiser, stars, body and call-to-action, plus exit and cancel text views and their
 * containers. The fields are abstract-class members filled by the constructor that
 * DialogExitAppBindingImpl calls. All inflate and bind paths go through ViewDataBinding with
 * R.layout.dialog_exit_app, and that runtime decides which concrete binding to create.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.filerecovery.R;

/**
 * Unlike the plain ViewBinding classes, the root view is held by ViewDataBinding, and there is no
 * getRoot override here.
 */
public abstract class DialogExitAppBinding extends ViewDataBinding {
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
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageFilterView imgExit;

  @NonNull
  public final RelativeLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutExit;

  @NonNull
  public final RelativeLayout layoutHeadline;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RelativeLayout menuRate;

  @NonNull
  public final RelativeLayout textHeader;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView txtExitTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding; the implementation passes 0, since this layout
   * observes no fields.
   */
  protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline,
      ImageView adIcon, MediaView adMedia, RatingBar adStars, NativeAdView adView,
      ImageFilterView imgExit, RelativeLayout layoutAds, ConstraintLayout layoutExit,
      RelativeLayout layoutHeadline, ConstraintLayout layoutTop, RelativeLayout menuRate,
      RelativeLayout textHeader, TextView tvAds, TextView tvCancel, TextView tvExit,
      TextView txtExitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.imgExit = imgExit;
    this.layoutAds = layoutAds;
    this.layoutExit = layoutExit;
    this.layoutHeadline = layoutHeadline;
    this.layoutTop = layoutTop;
    this.menuRate = menuRate;
    this.textHeader = textHeader;
    this.tvAds = tvAds;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.txtExitTitle = txtExitTitle;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, the one later set through DataBindingUtil,
    // if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance the runtime maps to
    // this layout id.
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, so this overload behaves like inflating with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument inflate, but with no parent, so the root stays detached.
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, null, false, component);
  }

  public static DialogExitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the generic type, so the cast depends on the runtime mapping
    // this layout id to a DialogExitAppBinding subclass.
    return (DialogExitAppBinding)bind(component, view, R.layout.dialog_exit_app);
  }
}
