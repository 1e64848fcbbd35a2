/*
 * Gives typed access to the eight required children of fragment_recovered_audio under a
 * ConstraintLayout root: a recycler view, two text views, two image views, a frame layout and two
 * relative layouts. Inflating and binding are split, so a caller may inflate through either
 * overload or bind a view it already holds; both paths end in bind. bind checks ids in a fixed
 * order and stops at the first absent one, throwing with its resource name. Otherwise every field
 * is non-null and fixed for the life of the binding.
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

public final class FragmentRecoveredAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final TextView btnScanDeletedAudio;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView imgNoDataFound;

  /**
   * Looked up by id layout_ads_top, the same id the document and photo bindings use.
   */
  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutNoRecoveredFiles;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvAudioRecovered;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Private, so instances come only from bind, and only after all eight lookups return a view.
   */
  private FragmentRecoveredAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnScanDeletedAudio, @NonNull ImageView icSelectAll,
      @NonNull ImageView imgNoDataFound, @NonNull FrameLayout layoutAdsTop,
      @NonNull RelativeLayout layoutNoRecoveredFiles, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RecyclerView rvAudioRecovered, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.btnScanDeletedAudio = btnScanDeletedAudio;
    this.icSelectAll = icSelectAll;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutNoRecoveredFiles = layoutNoRecoveredFiles;
    this.layoutSelectAll = layoutSelectAll;
    this.rvAudioRecovered = rvAudioRecovered;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRecoveredAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveredAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout parameters only; false keeps the inflater from attaching, which
    // the next step does by hand and which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recovered_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveredAudioBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id in "id".
    int id;
    // Example: with btnScanDeletedAudio, icSelectAll and imgNoDataFound found but layout_ads_top
    // absent, id ends as R.id.layout_ads_top and the last four ids are never checked.
    missingId: {
      id = R.id.btnScanDeletedAudio;
      // The search covers the root's descendants only; a root that is not a ViewGroup finds
      // nothing, so this first check fails.
      TextView btnScanDeletedAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDeletedAudio == null) {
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

      id = R.id.rvAudioRecovered;
      RecyclerView rvAudioRecovered = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioRecovered == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException even
      // after every child was found.
      return new FragmentRecoveredAudioBinding((ConstraintLayout) rootView, btnScanDeletedAudio,
          icSelectAll, imgNoDataFound, layoutAdsTop, layoutNoRecoveredFiles, layoutSelectAll,
          rvAudioRecovered, tvNoDataFound);
    }
    // Only a break reaches here; getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
