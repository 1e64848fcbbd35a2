/*
 * Gives typed access to the views of the activity_remover layout, so code driving the screen can
 * reach them without looking them up one by one. Both inflate overloads build the layout and pass
 * its root to bind; bind can also be called on a root that was inflated somewhere else. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent. The
 * private constructor runs only after every lookup has succeeded, so every public field of an
 * instance points at a real view. Apart from these references, an instance keeps no state.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.filerecovery.R;

/**
 * There is one final field per required view plus the root. The constructor assigns each field
 * once and nothing reassigns it.
 */
public final class ActivityRemoverBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. It is reached through getRoot, and bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewScanning;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView icSelectAll;

  /**
   * bind finds this field under the underscore id layout_ads_bottom, while the other fields here
   * share their names with their ids.
   */
  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  @NonNull
  public final RelativeLayout layoutSmartChoice;

  @NonNull
  public final RelativeLayout layoutSmartChoiceTitle;

  @NonNull
  public final ConstraintLayout layoutSpecialChoice;

  @NonNull
  public final ConstraintLayout layoutStateScanning;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvToRemove;

  @NonNull
  public final SwitchCompat switchSmartChoice;

  @NonNull
  public final TextView tvContentSmartChoice;

  @NonNull
  public final TextView tvStateScanning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSmartChoice;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument for null.
   */
  private ActivityRemoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewScanning, @NonNull ImageView btnBack,
      @NonNull TextView btnDelete, @NonNull ImageView icSelectAll,
      @NonNull FrameLayout layoutAdsBottom, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RelativeLayout layoutSmartChoice, @NonNull RelativeLayout layoutSmartChoiceTitle,
      @NonNull ConstraintLayout layoutSpecialChoice, @NonNull ConstraintLayout layoutStateScanning,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvToRemove,
      @NonNull SwitchCompat switchSmartChoice, @NonNull TextView tvContentSmartChoice,
      @NonNull TextView tvStateScanning, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSmartChoice) {
    this.rootView = rootView;
    this.animationViewScanning = animationViewScanning;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.icSelectAll = icSelectAll;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutSmartChoice = layoutSmartChoice;
    this.layoutSmartChoiceTitle = layoutSmartChoiceTitle;
    this.layoutSpecialChoice = layoutSpecialChoice;
    this.layoutStateScanning = layoutStateScanning;
    this.layoutTop = layoutTop;
    this.rvToRemove = rvToRemove;
    this.switchSmartChoice = switchSmartChoice;
    this.tvContentSmartChoice = tvContentSmartChoice;
    this.tvStateScanning = tvStateScanning;
    this.tvTitle = tvTitle;
    this.tvTitleSmartChoice = tvTitleSmartChoice;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML's root layout params have no container to be resolved
   * against. The caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attaching is set to false. This lets the inflater build matching
    // layout params from the parent, while the optional addView below does the attaching itself.
    View root = inflater.inflate(R.layout.activity_remover, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view turns out to be missing, the exception is
    // thrown while the root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from activity_remover. The root itself must be a ConstraintLayout,
   * or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityRemoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below, with id still naming the view that was missing. For example, if btnDelete is
    // absent, the first two lookups succeed and the exception names btnDelete.
    missingId: {
      id = R.id.animationViewScanning;
      // findChildViewById searches the descendants of rootView. Its generic result takes the
      // declared type of the variable, so a view of the wrong class under this id fails with a
      // ClassCastException here.
      LottieAnimationView animationViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (animationViewScanning == null) {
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

      id = R.id.icSelectAll;
      ImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      RelativeLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutSmartChoice;
      RelativeLayout layoutSmartChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartChoice == null) {
        break missingId;
      }

      id = R.id.layoutSmartChoiceTitle;
      RelativeLayout layoutSmartChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartChoiceTitle == null) {
        break missingId;
      }

      id = R.id.layoutSpecialChoice;
      ConstraintLayout layoutSpecialChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialChoice == null) {
        break missingId;
      }

      id = R.id.layoutStateScanning;
      ConstraintLayout layoutStateScanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateScanning == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvToRemove;
      RecyclerView rvToRemove = ViewBindings.findChildViewById(rootView, id);
      if (rvToRemove == null) {
        break missingId;
      }

      id = R.id.switchSmartChoice;
      SwitchCompat switchSmartChoice = ViewBindings.findChildViewById(rootView, id);
      if (switchSmartChoice == null) {
        break missingId;
      }

      id = R.id.tvContentSmartChoice;
      TextView tvContentSmartChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSmartChoice == null) {
        break missingId;
      }

      id = R.id.tvStateScanning;
      TextView tvStateScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvStateScanning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSmartChoice;
      TextView tvTitleSmartChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmartChoice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned non-null views.
      return new ActivityRemoverBinding((ConstraintLayout) rootView, animationViewScanning, btnBack,
          btnDelete, icSelectAll, layoutAdsBottom, layoutSelectAll, layoutSmartChoice,
          layoutSmartChoiceTitle, layoutSpecialChoice, layoutStateScanning, layoutTop, rvToRemove,
          switchSmartChoice, tvContentSmartChoice, tvStateScanning, tvTitle, tvTitleSmartChoice);
    }
    // This line is reached only through a break, so id holds the first missing view.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and through bind it also leaves both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
