/*
 * Binds the views of the activity_main layout to typed fields, so callers reach each child without
 * doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an existing root to bind directly. bind looks up 33
 * child views by resource ID in a fixed order. It stops at the first one it cannot find and
 * reports that ID in a NullPointerException. Only when every child is present does it cast the
 * root and call the private constructor, and getRoot then hands back that same root.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.filerecovery.R;

/**
 * Instances exist only through bind, so every public field is known to be non-null once an object
 * is handed out; the fields are final and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the View declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every other public field, this holds the child found under the matching R.id constant
   * during bind, here R.id.animationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout btnJunkRemover;

  @NonNull
  public final ConstraintLayout btnRecovered;

  @NonNull
  public final RelativeLayout btnScanAudio;

  @NonNull
  public final RelativeLayout btnScanDocuments;

  @NonNull
  public final ConstraintLayout btnScanPhoto;

  @NonNull
  public final RelativeLayout btnScanVideos;

  @NonNull
  public final ConstraintLayout btnSettings;

  @NonNull
  public final ImageView icAudioRecovery;

  @NonNull
  public final ImageView icDocumentRecovery;

  @NonNull
  public final ImageView icGotoJunkRemover;

  @NonNull
  public final ImageView icGotoRecovered;

  @NonNull
  public final ImageView icGotoSettings;

  @NonNull
  public final ImageView icJunkRemover;

  @NonNull
  public final ImageView icRecovered;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView icVideoRecovery;

  @NonNull
  public final ImageView imgAppName;

  /**
   * The three ad container fields come from IDs written in snake case (layout_ads_bottom,
   * layout_ads_middle, layout_ads_top), while the field names are camel case, so searching the
   * layout for the field name will not find them.
   */
  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final FrameLayout layoutAdsMiddle;

  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RelativeLayout layoutPhotoRecovery;

  @NonNull
  public final LinearLayout layoutScanOther;

  @NonNull
  public final TextView tvContentJunkRemover;

  @NonNull
  public final TextView tvContentRecovered;

  @NonNull
  public final TextView tvContentSettings;

  @NonNull
  public final TextView tvHeaderJunkRemover;

  @NonNull
  public final TextView tvHeaderRecovered;

  @NonNull
  public final TextView tvHeaderSettings;

  @NonNull
  public final TextView tvMoreTools;

  @NonNull
  public final TextView tvPhotoRecovery;

  @NonNull
  public final TextView tvPhotoRecoveryHint;

  @NonNull
  public final TextView tvScan;

  /**
   * Private so that the null checks in bind cannot be bypassed; it only stores each argument in
   * the field of the same name and checks nothing itself.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout btnJunkRemover,
      @NonNull ConstraintLayout btnRecovered, @NonNull RelativeLayout btnScanAudio,
      @NonNull RelativeLayout btnScanDocuments, @NonNull ConstraintLayout btnScanPhoto,
      @NonNull RelativeLayout btnScanVideos, @NonNull ConstraintLayout btnSettings,
      @NonNull ImageView icAudioRecovery, @NonNull ImageView icDocumentRecovery,
      @NonNull ImageView icGotoJunkRemover, @NonNull ImageView icGotoRecovered,
      @NonNull ImageView icGotoSettings, @NonNull ImageView icJunkRemover,
      @NonNull ImageView icRecovered, @NonNull ImageView icSettings,
      @NonNull ImageView icVideoRecovery, @NonNull ImageView imgAppName,
      @NonNull FrameLayout layoutAdsBottom, @NonNull FrameLayout layoutAdsMiddle,
      @NonNull FrameLayout layoutAdsTop, @NonNull RelativeLayout layoutPhotoRecovery,
      @NonNull LinearLayout layoutScanOther, @NonNull TextView tvContentJunkRemover,
      @NonNull TextView tvContentRecovered, @NonNull TextView tvContentSettings,
      @NonNull TextView tvHeaderJunkRemover, @NonNull TextView tvHeaderRecovered,
      @NonNull TextView tvHeaderSettings, @NonNull TextView tvMoreTools,
      @NonNull TextView tvPhotoRecovery, @NonNull TextView tvPhotoRecoveryHint,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnJunkRemover = btnJunkRemover;
    this.btnRecovered = btnRecovered;
    this.btnScanAudio = btnScanAudio;
    this.btnScanDocuments = btnScanDocuments;
    this.btnScanPhoto = btnScanPhoto;
    this.btnScanVideos = btnScanVideos;
    this.btnSettings = btnSettings;
    this.icAudioRecovery = icAudioRecovery;
    this.icDocumentRecovery = icDocumentRecovery;
    this.icGotoJunkRemover = icGotoJunkRemover;
    this.icGotoRecovered = icGotoRecovered;
    this.icGotoSettings = icGotoSettings;
    this.icJunkRemover = icJunkRemover;
    this.icRecovered = icRecovered;
    this.icSettings = icSettings;
    this.icVideoRecovery = icVideoRecovery;
    this.imgAppName = imgAppName;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutAdsMiddle = layoutAdsMiddle;
    this.layoutAdsTop = layoutAdsTop;
    this.layoutPhotoRecovery = layoutPhotoRecovery;
    this.layoutScanOther = layoutScanOther;
    this.tvContentJunkRemover = tvContentJunkRemover;
    this.tvContentRecovered = tvContentRecovered;
    this.tvContentSettings = tvContentSettings;
    this.tvHeaderJunkRemover = tvHeaderJunkRemover;
    this.tvHeaderRecovered = tvHeaderRecovered;
    this.tvHeaderSettings = tvHeaderSettings;
    this.tvMoreTools = tvMoreTools;
    this.tvPhotoRecovery = tvPhotoRecovery;
    this.tvPhotoRecoveryHint = tvPhotoRecoveryHint;
    this.tvScan = tvScan;
  }

  /**
   * Returns the same view instance that bind received; the cast in bind guarantees it is a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere, so the
   * caller must place getRoot() in a window or hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root
    // rather than the parent; the parent, if any, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as on the output of inflate. rootView must be a
   * ConstraintLayout containing every required child; otherwise a NullPointerException (missing
   * child) or a ClassCastException (wrong root type) is thrown.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the error path below,
    // skipping every later lookup and the constructor call.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported; for example, a layout lacking both btnRecovered and tvScan reports
      // btnRecovered.
      id = R.id.animationView;
      // findChildViewById searches under rootView and returns null when nothing has that ID; the
      // result is assigned to the declared type without a check, so a view of another class under
      // this ID fails with ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only way to leave the block early; the same check repeats for each of
      // the 33 IDs below.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnJunkRemover;
      ConstraintLayout btnJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnJunkRemover == null) {
        break missingId;
      }

      id = R.id.btnRecovered;
      ConstraintLayout btnRecovered = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovered == null) {
        break missingId;
      }

      id = R.id.btnScanAudio;
      RelativeLayout btnScanAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAudio == null) {
        break missingId;
      }

      id = R.id.btnScanDocuments;
      RelativeLayout btnScanDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDocuments == null) {
        break missingId;
      }

      id = R.id.btnScanPhoto;
      ConstraintLayout btnScanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPhoto == null) {
        break missingId;
      }

      id = R.id.btnScanVideos;
      RelativeLayout btnScanVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnScanVideos == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.icAudioRecovery;
      ImageView icAudioRecovery = ViewBindings.findChildViewById(rootView, id);
      if (icAudioRecovery == null) {
        break missingId;
      }

      id = R.id.icDocumentRecovery;
      ImageView icDocumentRecovery = ViewBindings.findChildViewById(rootView, id);
      if (icDocumentRecovery == null) {
        break missingId;
      }

      id = R.id.icGotoJunkRemover;
      ImageView icGotoJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (icGotoJunkRemover == null) {
        break missingId;
      }

      id = R.id.icGotoRecovered;
      ImageView icGotoRecovered = ViewBindings.findChildViewById(rootView, id);
      if (icGotoRecovered == null) {
        break missingId;
      }

      id = R.id.icGotoSettings;
      ImageView icGotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (icGotoSettings == null) {
        break missingId;
      }

      id = R.id.icJunkRemover;
      ImageView icJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (icJunkRemover == null) {
        break missingId;
      }

      id = R.id.icRecovered;
      ImageView icRecovered = ViewBindings.findChildViewById(rootView, id);
      if (icRecovered == null) {
        break missingId;
      }

      id = R.id.icSettings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.icVideoRecovery;
      ImageView icVideoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (icVideoRecovery == null) {
        break missingId;
      }

      id = R.id.imgAppName;
      ImageView imgAppName = ViewBindings.findChildViewById(rootView, id);
      if (imgAppName == null) {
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

      id = R.id.layoutPhotoRecovery;
      RelativeLayout layoutPhotoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoRecovery == null) {
        break missingId;
      }

      id = R.id.layoutScanOther;
      LinearLayout layoutScanOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanOther == null) {
        break missingId;
      }

      id = R.id.tvContentJunkRemover;
      TextView tvContentJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvContentJunkRemover == null) {
        break missingId;
      }

      id = R.id.tvContentRecovered;
      TextView tvContentRecovered = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecovered == null) {
        break missingId;
      }

      id = R.id.tvContentSettings;
      TextView tvContentSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSettings == null) {
        break missingId;
      }

      id = R.id.tvHeaderJunkRemover;
      TextView tvHeaderJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderJunkRemover == null) {
        break missingId;
      }

      id = R.id.tvHeaderRecovered;
      TextView tvHeaderRecovered = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRecovered == null) {
        break missingId;
      }

      id = R.id.tvHeaderSettings;
      TextView tvHeaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSettings == null) {
        break missingId;
      }

      id = R.id.tvMoreTools;
      TextView tvMoreTools = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTools == null) {
        break missingId;
      }

      id = R.id.tvPhotoRecovery;
      TextView tvPhotoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRecovery == null) {
        break missingId;
      }

      id = R.id.tvPhotoRecoveryHint;
      TextView tvPhotoRecoveryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRecoveryHint == null) {
        break missingId;
      }

      // Last required lookup; passing this check means all 33 children were found.
      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the final check and
      // throws ClassCastException if the root is some other view type.
      return new ActivityMainBinding((ConstraintLayout) rootView, animationView, btnJunkRemover,
          btnRecovered, btnScanAudio, btnScanDocuments, btnScanPhoto, btnScanVideos, btnSettings,
          icAudioRecovery, icDocumentRecovery, icGotoJunkRemover, icGotoRecovered, icGotoSettings,
          icJunkRemover, icRecovered, icSettings, icVideoRecovery, imgAppName, layoutAdsBottom,
          layoutAdsMiddle, layoutAdsTop, layoutPhotoRecovery, layoutScanOther,
          tvContentJunkRemover, tvContentRecovered, tvContentSettings, tvHeaderJunkRemover,
          tvHeaderRecovered, tvHeaderSettings, tvMoreTools, tvPhotoRecovery, tvPhotoRecoveryHint,
          tvScan);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/btnRecovered; it throws Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
