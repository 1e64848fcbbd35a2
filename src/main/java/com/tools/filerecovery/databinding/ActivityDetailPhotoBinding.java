/*
 * Binds the photo-detail layout: inflate builds R.layout.activity_detail_photo, and bind finds its
 * seven required children before the private constructor stores them. One of them is imgPhoto, a
 * ZoomImageView from the otaliastudios zoom library. A binding exists only if every lookup
 * succeeds; otherwise bind throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomImageView;
import com.tools.filerecovery.R;

public final class ActivityDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Here btnDelete is a TextView, unlike the ImageView of the same name in the document screen, so
   * the two bindings' fields are not interchangeable.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final ZoomImageView imgPhoto;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  private ActivityDetailPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDelete, @NonNull ImageView btnMore, @NonNull TextView btnRecover,
      @NonNull ZoomImageView imgPhoto, @NonNull FrameLayout layoutAdsBottom,
      @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnRecover = btnRecover;
    this.imgPhoto = imgPhoto;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the inflater's attach flag kept false it returns the layout's own root; parent, if any,
    // only supplies layout params, and the next step attaches the root instead.
    View root = inflater.inflate(R.layout.activity_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup also fails with ClassCastException if a view with that id exists but is not of the
   * declared type, e.g. a plain ImageView carrying the imgPhoto id.
   */
  @NonNull
  public static ActivityDetailPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ZoomImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The resource id is layout_ads_bottom, so a missing ad container is reported under that
      // underscored name rather than layoutAdsBottom.
      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the bound view
      // itself to be a ConstraintLayout.
      return new ActivityDetailPhotoBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnMore, btnRecover, imgPhoto, layoutAdsBottom, layoutTop);
    }
    // Runs only after a break, so id here is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
