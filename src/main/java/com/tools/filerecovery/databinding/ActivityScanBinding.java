/*
 * Gives typed access to the views of the activity_scan layout. The layout contains three state
 * containers, for start, scanning and no file found, along with their animations, texts, a
 * progress indicator, a results list and two ad slots. An instance comes from inflate, which
 * inflates the layout and delegates to bind, or from calling bind directly on an existing root.
 * bind resolves all eighteen children by id in a fixed order and throws naming the first one it
 * cannot find. All three state containers must be present at the same time, and this class does
 * not change which of them is visible.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.filerecovery.R;

/**
 * There are only final references, set once in the constructor. The instance holds no scan state
 * of its own.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot. It must be a ConstraintLayout,
   * because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewScanning;

  @NonNull
  public final LottieAnimationView animationViewStart;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgNoFileFound;

  /**
   * The ad containers use the ids layout_ads_bottom and layout_ads_top, which contain underscores,
   * unlike the camelCase ids of the other views.
   */
  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final FrameLayout layoutAdsTop;

  /**
   * A ScrollView, so the content placed inside it can scroll independently of layoutTop and the ad
   * slots.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutStateNoFileFound;

  @NonNull
  public final ConstraintLayout layoutStateScanning;

  @NonNull
  public final ConstraintLayout layoutStateStart;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearProgressIndicator pbScanning;

  @NonNull
  public final RecyclerView rvScannedPhotos;

  @NonNull
  public final TextView tvStateNoFileFound;

  @NonNull
  public final TextView tvStateScanning;

  @NonNull
  public final TextView tvStateStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleClickStart;

  /**
   * The constructor is reachable only from bind, which checks each argument for null before
   * calling it.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewScanning,
      @NonNull LottieAnimationView animationViewStart, @NonNull ImageView btnBack,
      @NonNull ImageView imgNoFileFound, @NonNull FrameLayout layoutAdsBottom,
      @NonNull FrameLayout layoutAdsTop, @NonNull ScrollView layoutContent,
      @NonNull ConstraintLayout layoutStateNoFileFound,
      @NonNull ConstraintLayout layoutStateScanning, @NonNull ConstraintLayout layoutStateStart,
      @NonNull RelativeLayout layoutTop, @NonNull LinearProgressIndicator pbScanning,
      @NonNull RecyclerView rvScannedPhotos, @NonNull TextView tvStateNoFileFound,
      @NonNull TextView tvStateScanning, @NonNull TextView tvStateStart, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleClickStart) {
    this.rootView = rootView;
    this.animationViewScanning = animationViewScanning;
    this.animationViewStart = animationViewStart;
    this.btnBack = btnBack;
    this.imgNoFileFound = imgNoFileFound;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutContent = layoutContent;
    this.layoutStateNoFileFound = layoutStateNoFileFound;
    this.layoutStateScanning = layoutStateScanning;
    this.layoutStateStart = layoutStateStart;
    this.layoutTop = layoutTop;
    this.pbScanning = pbScanning;
    this.rvScannedPhotos = rvScannedPhotos;
    this.tvStateNoFileFound = tvStateNoFileFound;
    this.tvStateScanning = tvStateScanning;
    this.tvStateStart = tvStateStart;
    this.tvTitle = tvTitle;
    this.tvTitleClickStart = tvTitleClickStart;
  }

  /**
   * The type is narrowed to ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, which leaves the root detached and its XML layout
   * params unresolved until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params from that parent
    // without adding the view. Adding is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs. A missing view therefore throws while the
    // root remains in parent.
    return bind(root);
  }

  /**
   * Works on a root inflated from activity_scan that is a ConstraintLayout. Any other root type
   * fails at the cast in the final return.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null lookup breaks out of this block with id still holding that view's id, so the code
    // after the block knows which view was missing. For example, if pbScanning is absent, eleven
    // lookups succeed, the twelfth breaks out, and the message names pbScanning.
    missingId: {
      id = R.id.animationViewScanning;
      // findChildViewById searches beneath rootView. The generic result is cast to the variable's
      // declared type, so a view of a different class under this id throws ClassCastException.
      LottieAnimationView animationViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (animationViewScanning == null) {
        break missingId;
      }

      id = R.id.animationViewStart;
      LottieAnimationView animationViewStart = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStart == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgNoFileFound;
      ImageView imgNoFileFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFileFound == null) {
        break missingId;
      }

      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layout_ads_top;
      FrameLayout layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutStateNoFileFound;
      ConstraintLayout layoutStateNoFileFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateNoFileFound == null) {
        break missingId;
      }

      id = R.id.layoutStateScanning;
      ConstraintLayout layoutStateScanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateScanning == null) {
        break missingId;
      }

      id = R.id.layoutStateStart;
      ConstraintLayout layoutStateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateStart == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pbScanning;
      // LinearProgressIndicator comes from the Material components library, so the layout must use
      // that class for this id for the assignment to succeed.
      LinearProgressIndicator pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.rvScannedPhotos;
      RecyclerView rvScannedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedPhotos == null) {
        break missingId;
      }

      id = R.id.tvStateNoFileFound;
      TextView tvStateNoFileFound = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNoFileFound == null) {
        break missingId;
      }

      id = R.id.tvStateScanning;
      TextView tvStateScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvStateScanning == null) {
        break missingId;
      }

      id = R.id.tvStateStart;
      TextView tvStateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStateStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleClickStart;
      TextView tvTitleClickStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClickStart == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups are non-null. The same order of arguments as in the
      // constructor must be kept.
      return new ActivityScanBinding((ConstraintLayout) rootView, animationViewScanning,
          animationViewStart, btnBack, imgNoFileFound, layoutAdsBottom, layoutAdsTop, layoutContent,
          layoutStateNoFileFound, layoutStateScanning, layoutStateStart, layoutTop, pbScanning,
          rvScannedPhotos, tvStateNoFileFound, tvStateScanning, tvStateStart, tvTitle,
          tvTitleClickStart);
    }
    // The fall-through from a break always carries the first missing id. getResourceName expands
    // it to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, and therefore out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
