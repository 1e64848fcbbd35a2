/*
 * Wraps the inflated recovered-video fragment layout so callers reach its eight child views
 * through final fields instead of repeated lookups. Either inflate overload builds the layout and
 * hands the root to bind. bind looks up each child by id and stops at the first one that is
 * absent, throwing with that id's resource name. If all are found, it passes the root and the
 * children to the private constructor, and getRoot then returns that root for the caller to
 * display.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class FragmentRecoveredVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnScanDeletedVideo;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView imgNoDataFound;

  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutNoRecoveredFiles;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvVideoRecovered;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Private, so bind is the only way to create an instance, and it passes in only views it has
   * already checked for null.
   */
  private FragmentRecoveredVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnScanDeletedVideo, @NonNull ImageView icSelectAll,
      @NonNull ImageView imgNoDataFound, @NonNull FrameLayout layoutAdsTop,
      @NonNull RelativeLayout layoutNoRecoveredFiles, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RecyclerView rvVideoRecovered, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.btnScanDeletedVideo = btnScanDeletedVideo;
    this.icSelectAll = icSelectAll;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutNoRecoveredFiles = layoutNoRecoveredFiles;
    this.layoutSelectAll = layoutSelectAll;
    this.rvVideoRecovered = rvVideoRecovered;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveredVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it; attaching is held
    // back and done by addView below when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recovered_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveredVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was not found; with both icSelectAll and tvNoDataFound absent, the error names icSelectAll
    // because it is checked first.
    missingId: {
      id = R.id.btnScanDeletedVideo;
      TextView btnScanDeletedVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDeletedVideo == null) {
        break missingId;
      }

      id = R.id.icSelectAll;
      ImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.imgNoDataFound;
      ImageView imgNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDataFound == null) {
        break missingId;
      }

      id = R.id.layout_ads_top;
      FrameLayout layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.layoutNoRecoveredFiles;
      RelativeLayout layoutNoRecoveredFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecoveredFiles == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      RelativeLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.rvVideoRecovered;
      RecyclerView rvVideoRecovered = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoRecovered == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The cast runs only after every child has been found and throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentRecoveredVideoBinding((ConstraintLayout) rootView, btnScanDeletedVideo,
          icSelectAll, imgNoDataFound, layoutAdsTop, layoutNoRecoveredFiles, layoutSelectAll,
          rvVideoRecovered, tvNoDataFound);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
