/*
 * Inflates or wraps the item_scanned_file_child layout and exposes seven of its child views as
 * final fields, with a ConstraintLayout as the root. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID it could not find, so a
 * built instance never holds a null view.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class ItemScannedFileChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot. bind casts the passed
   * view to ConstraintLayout, so a root of any other type fails with ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final CardView itemImageContainer;

  @NonNull
  public final ConstraintLayout itemVideoContainer;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final ImageView roundedVideoView;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null, so every public
   * field is set once and never null.
   */
  private ItemScannedFileChildBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvVideo,
      @NonNull ImageView icPlay, @NonNull CardView itemImageContainer,
      @NonNull ConstraintLayout itemVideoContainer, @NonNull ImageView roundedImageView,
      @NonNull ImageView roundedVideoView, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.icPlay = icPlay;
    this.itemImageContainer = itemImageContainer;
    this.itemVideoContainer = itemVideoContainer;
    this.roundedImageView = roundedImageView;
    this.roundedVideoView = roundedVideoView;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScannedFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScannedFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root's layout params are built for it; attaching is
    // left to the explicit addView below. So attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_scanned_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScannedFileChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in id, for the error message.
    int id;
    missingId: {
      id = R.id.cvVideo;
      // findChildViewById searches the views below rootView, not rootView itself. A null means no
      // such descendant exists.
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.icPlay;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.itemImageContainer;
      CardView itemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemImageContainer == null) {
        break missingId;
      }

      id = R.id.itemVideoContainer;
      ConstraintLayout itemVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoContainer == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      ImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.roundedVideoView;
      ImageView roundedVideoView = ViewBindings.findChildViewById(rootView, id);
      if (roundedVideoView == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the top element of the
      // layout is a ConstraintLayout.
      return new ItemScannedFileChildBinding((ConstraintLayout) rootView, cvVideo, icPlay,
          itemImageContainer, itemVideoContainer, roundedImageView, roundedVideoView,
          tvVideoDuration);
    }
    // Example: if icPlay and tvVideoDuration are both absent, the break at icPlay leaves id as
    // R.id.icPlay, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
