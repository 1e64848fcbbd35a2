/*
 * Binds the eight required children of fragment_recovered_photo under a ConstraintLayout root,
 * with ids that match the audio and document bindings except for the scan text view and the
 * recycler view. Both inflate overloads create the tree and pass the root to bind, which may also
 * be called on its own. bind checks each id in order and returns a binding with every field
 * non-null, or throws, naming the first id it could not find.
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

public final class FragmentRecoveredPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass placed under this id is accepted.
   */
  @NonNull
  public final TextView btnScanDeletedPhoto;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView imgNoDataFound;

  /**
   * Found by id layout_ads_top, the id the audio and document bindings use for their FrameLayout
   * too.
   */
  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutNoRecoveredFiles;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvPhotoRecovered;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Callable only from bind, which passes only views it actually located.
   */
  private FragmentRecoveredPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnScanDeletedPhoto, @NonNull ImageView icSelectAll,
      @NonNull ImageView imgNoDataFound, @NonNull FrameLayout layoutAdsTop,
      @NonNull RelativeLayout layoutNoRecoveredFiles, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RecyclerView rvPhotoRecovered, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.btnScanDeletedPhoto = btnScanDeletedPhoto;
    this.icSelectAll = icSelectAll;
    this.imgNoDataFound = imgNoDataFound;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutNoRecoveredFiles = layoutNoRecoveredFiles;
    this.layoutSelectAll = layoutSelectAll;
    this.rvPhotoRecovered = rvPhotoRecovered;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRecoveredPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveredPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for LayoutParams only; false prevents the inflater from attaching, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recovered_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveredPhotoBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id in "id".
    int id;
    // Example: if btnScanDeletedPhoto is missing, the first check breaks at once with id set to
    // R.id.btnScanDeletedPhoto and none of the other seven ids is searched.
    missingId: {
      id = R.id.btnScanDeletedPhoto;
      // The search covers descendants only and yields null for a root that is not a ViewGroup.
      TextView btnScanDeletedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDeletedPhoto == null) {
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

      id = R.id.rvPhotoRecovered;
      // The recycler view is the seventh check, so it is reported only when the six ids before it
      // were all found.
      RecyclerView rvPhotoRecovered = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoRecovered == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type fails here with ClassCastException.
      return new FragmentRecoveredPhotoBinding((ConstraintLayout) rootView, btnScanDeletedPhoto,
          icSelectAll, imgNoDataFound, layoutAdsTop, layoutNoRecoveredFiles, layoutSelectAll,
          rvPhotoRecovered, tvNoDataFound);
    }
    // Only a break reaches here; the leftover id becomes a resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
