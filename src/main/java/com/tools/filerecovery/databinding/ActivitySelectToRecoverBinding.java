/*
 * Gives typed access to the eight views of the activity_select_to_recover layout, such as the
 * back, recover and trash controls, a progress bar and the list of items. inflate builds the
 * layout and passes its root to bind, and bind may also be called directly on an existing root.
 * bind resolves each child by id in a fixed order and throws naming the first absent one. Only
 * when all of them are found does the private constructor store the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class ActivitySelectToRecoverBinding implements ViewBinding {
  /**
   * The top-level view, exposed through getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final ImageView btnTrash;

  /**
   * Bound from the id layout_ads_bottom, whose name does not match this field's camelCase form.
   */
  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSelectToRecover;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance is made by bind after its null checks.
   */
  private ActivitySelectToRecoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnRecover, @NonNull ImageView btnTrash,
      @NonNull FrameLayout layoutAdsBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSelectToRecover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecover = btnRecover;
    this.btnTrash = btnTrash;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.rvSelectToRecover = rvSelectToRecover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller is responsible for placing the returned root.
   */
  @NonNull
  public static ActivitySelectToRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectToRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that layout params can be generated from it. Attaching is
    // handled by the addView call below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_select_to_recover, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectToRecoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still naming the missing view, and control
    // skips the return and reaches the throw. For example, if progressBar is missing, five lookups
    // succeed and the message names progressBar.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.btnTrash;
      ImageView btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSelectToRecover;
      RecyclerView rvSelectToRecover = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectToRecover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySelectToRecoverBinding((ConstraintLayout) rootView, btnBack, btnRecover,
          btnTrash, layoutAdsBottom, layoutTop, progressBar, rvSelectToRecover, tvTitle);
    }
    // After a break, id is the first missing view, and getResourceName expands it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
