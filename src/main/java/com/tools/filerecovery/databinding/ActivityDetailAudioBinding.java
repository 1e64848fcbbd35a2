/*
 * Binds the views of the activity_detail_audio layout to typed fields, so callers reach them
 * without findViewById. inflate builds the layout and hands its root to bind. bind looks up the
 * ten children by id in a fixed order and passes them, with the root, to the private constructor.
 * An instance therefore holds every view or none, because the first failed lookup throws instead
 * of returning.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

/**
 * Holds the views of activity_detail_audio: the player area with its play button, the seek bar
 * and the played and remaining time labels.
 */
public final class ActivityDetailAudioBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout audioContainer;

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
  public final SeekBar sbPlaying;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvPlayed;

  /**
   * Private, so every instance comes from bind after all ten lookups succeeded, which is what
   * keeps the non-null fields true.
   */
  private ActivityDetailAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audioContainer, @NonNull ImageView btnBack,
      @NonNull TextView btnDelete, @NonNull ImageView btnMore, @NonNull TextView btnRecover,
      @NonNull ImageView imgPlay, @NonNull FrameLayout layoutAdsBottom,
      @NonNull SeekBar sbPlaying, @NonNull TextView tvDue, @NonNull TextView tvPlayed) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnRecover = btnRecover;
    this.imgPlay = imgPlay;
    this.layoutAdsBottom = layoutAdsBottom;
    this.sbPlaying = sbPlaying;
    this.tvDue = tvDue;
    this.tvPlayed = tvPlayed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root, which bind needs; attaching is then done by hand. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_detail_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the missing view; reaching the return means
    // all ten children were found.
    missingId: {
      id = R.id.audioContainer;
      // findChildViewById searches below the root, so a view with this id at any depth under it
      // counts.
      RelativeLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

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

      // The field name is the camel-case form of the XML id layout_ads_bottom; the lookup uses the
      // id as declared.
      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.sbPlaying;
      SeekBar sbPlaying = ViewBindings.findChildViewById(rootView, id);
      if (sbPlaying == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvPlayed;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a view of another type passed to bind throws
      // ClassCastException here.
      return new ActivityDetailAudioBinding((ConstraintLayout) rootView, audioContainer, btnBack,
          btnDelete, btnMore, btnRecover, imgPlay, layoutAdsBottom, sbPlaying, tvDue, tvPlayed);
    }
    // Turns the id into its package:type/entry name for the message, so a missing tvDue is
    // reported as <package>:id/tvDue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
