/*
 * Binds the activity_recovered_files layout to typed fields under a ConstraintLayout root: two
 * ImageViews, three ad FrameLayouts, a RelativeLayout, a ProgressBar, a CustomTabLayout, a
 * TextView and a ViewPager2. Callers inflate through either inflate overload, both of which end in
 * bind, or call bind on an existing view. bind resolves the ten children in a fixed order and
 * throws a NullPointerException naming the first ID it does not find. The fields are final and set
 * once by the private constructor.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.filerecovery.R;
import com.tools.filerecovery.ui.custom.CustomTabLayout;

/**
 * Instances come only from bind, so all ten public fields are non-null.
 */
public final class ActivityRecoveredFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final FrameLayout layoutAdsMiddle;

  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Found under R.id.pbDeletingOrSharing; the binding only exposes it and does not change its
   * visibility.
   */
  @NonNull
  public final ProgressBar pbDeletingOrSharing;

  /**
   * The binding does not link this tab layout to viewPager; it only looks it up.
   */
  @NonNull
  public final CustomTabLayout tabLayoutRecovered;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ViewPager2 under R.id.view_pager, the same ID name the onboarding layout uses for a plain
   * ViewPager, so the declared type here decides the field's class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRecoveredFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnMore,
      @NonNull FrameLayout layoutAdsBottom, @NonNull FrameLayout layoutAdsMiddle,
      @NonNull FrameLayout layoutAdsTop, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar pbDeletingOrSharing, @NonNull CustomTabLayout tabLayoutRecovered,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutAdsMiddle = layoutAdsMiddle;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutTop = layoutTop;
    this.pbDeletingOrSharing = pbDeletingOrSharing;
    this.tabLayoutRecovered = tabLayoutRecovered;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveredFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is invoked on it directly;
   * on a bind failure the root has already been added to parent.
   */
  @NonNull
  public static ActivityRecoveredFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // relies on for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_recovered_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveredFilesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layout_ads_middle;
      FrameLayout layoutAdsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMiddle == null) {
        break missingId;
      }

      id = R.id.layout_ads_top;
      FrameLayout layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pbDeletingOrSharing;
      ProgressBar pbDeletingOrSharing = ViewBindings.findChildViewById(rootView, id);
      if (pbDeletingOrSharing == null) {
        break missingId;
      }

      // Checked like the platform widgets; a view of a different class under this ID fails the
      // implicit cast with ClassCastException instead of producing null.
      id = R.id.tabLayoutRecovered;
      CustomTabLayout tabLayoutRecovered = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRecovered == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ActivityRecoveredFilesBinding((ConstraintLayout) rootView, btnBack, btnMore,
          layoutAdsBottom, layoutAdsMiddle, layoutAdsTop, layoutTop, pbDeletingOrSharing,
          tabLayoutRecovered, tvTitle, viewPager);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message, for example
    // one ending in id/tabLayoutRecovered if that child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
