/*
 * Holds typed references to the eight required children of fragment_recovered_document: a recycler
 * view, two text views, two image views, a frame layout and two relative layouts under a
 * ConstraintLayout root. The layout is inflated through either overload, or an existing root is
 * given to bind directly. bind searches for each id in turn and builds the binding only when all
 * are present; otherwise it throws an exception naming the first missing id. The fields are final
 * and set only by the private constructor.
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

public final class FragmentRecoveredDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; a view of an unrelated class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnScanDeletedDocument;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView imgNoDataFound;

  /**
   * Uses id layout_ads_top, which the audio and photo bindings look up as well.
   */
  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutNoRecoveredFiles;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  /**
   * The only field whose name differs from the audio and photo bindings apart from the scan view;
   * every other id here is looked up under the same name in those bindings.
   */
  @NonNull
  public final RecyclerView rvDocumentRecovered;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Reached only from bind once all eight views are found, so every field stays non-null.
   */
  private FragmentRecoveredDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnScanDeletedDocument, @NonNull ImageView icSelectAll,
      @NonNull ImageView imgNoDataFound, @NonNull FrameLayout layoutAdsTop,
      @NonNull RelativeLayout layoutNoRecoveredFiles, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RecyclerView rvDocumentRecovered, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.btnScanDeletedDocument = btnScanDeletedDocument;
    this.icSelectAll = icSelectAll;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutNoRecoveredFiles = layoutNoRecoveredFiles;
    this.layoutSelectAll = layoutSelectAll;
    this.rvDocumentRecovered = rvDocumentRecovered;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRecoveredDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveredDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; the inflater is told not to attach, and attaching below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recovered_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the optional addView, so on a missing view the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveredDocumentBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id in "id".
    int id;
    // Any failed lookup leaves this block early. Example: if rvDocumentRecovered alone is absent,
    // the first six lookups pass, id ends as R.id.rvDocumentRecovered and tvNoDataFound is never
    // searched.
    missingId: {
      id = R.id.btnScanDeletedDocument;
      // Descendants of the root are searched, not the root itself; a root that is not a ViewGroup
      // returns null here.
      TextView btnScanDeletedDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDeletedDocument == null) {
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

      id = R.id.rvDocumentRecovered;
      RecyclerView rvDocumentRecovered = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentRecovered == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentRecoveredDocumentBinding((ConstraintLayout) rootView,
          btnScanDeletedDocument, icSelectAll, imgNoDataFound, layoutAdsTop,
          layoutNoRecoveredFiles, layoutSelectAll, rvDocumentRecovered, tvNoDataFound);
    }
    // Only a break reaches here; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
