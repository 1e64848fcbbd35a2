/*
 * Binds the video-detail layout: inflate builds R.layout.activity_detail_video, bind finds twelve
 * required children beneath its root, and the private constructor stores them in final fields. The
 * children include a SeekBar, two time TextViews and a CustomVideoView from the app's ui.custom
 * package. This class only locates them and adds no listeners or playback logic. A failed lookup
 * stops binding with a NullPointerException naming the absent id, so no partly filled binding is
 * ever returned.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;
import com.tools.filerecovery.ui.custom.CustomVideoView;

public final class ActivityDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final CardView layoutPlayVideo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SeekBar sbControl;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Declared as the app's CustomVideoView, so the view with id vvVideo must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomVideoView vvVideo;

  /**
   * Assigns fields only; the non-null guarantee comes from bind having checked every lookup before
   * calling here.
   */
  private ActivityDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnDelete, @NonNull ImageView btnMore,
      @NonNull TextView btnRecover, @NonNull ImageView imgPlay,
      @NonNull FrameLayout layoutAdsBottom, @NonNull CardView layoutPlayVideo,
      @NonNull RelativeLayout layoutTop, @NonNull SeekBar sbControl,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvRemainTime,
      @NonNull CustomVideoView vvVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnRecover = btnRecover;
    this.imgPlay = imgPlay;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutPlayVideo = layoutPlayVideo;
    this.layoutTop = layoutTop;
    this.sbControl = sbControl;
    this.tvCurrentTime = tvCurrentTime;
    this.tvRemainTime = tvRemainTime;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root has no layout params until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the layout root rather than the parent;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_detail_video, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out; e.g. if sbControl and vvVideo
    // are both absent, id holds R.id.sbControl at the break and only that name is reported.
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

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // Uses the underscored id layout_ads_bottom, which is the name an error would show for this
      // view.
      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutPlayVideo;
      CardView layoutPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVideo == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.sbControl;
      SeekBar sbControl = ViewBindings.findChildViewById(rootView, id);
      if (sbControl == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.vvVideo;
      CustomVideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // Reached only once all twelve views are found; the cast still fails if rootView is not a
      // ConstraintLayout.
      return new ActivityDetailVideoBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnMore,
          btnRecover, imgPlay, layoutAdsBottom, layoutPlayVideo, layoutTop, sbControl,
          tvCurrentTime, tvRemainTime, vvVideo);
    }
    // getResourceName gives a package:id/entry string, so the exception text reads like "Missing
    // required view with ID: <package>:id/vvVideo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
