/*
 * Binds the detail-document screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_detail_document and hands it to bind. bind finds 26 child views by id and
 * passes them, with the root, to the private constructor. Every field is final and assigned once,
 * so a binding either holds all 26 views or is never created: bind throws on the first id it
 * cannot find. Callers reach the tree through getRoot and the public fields, and the binding keeps
 * no other state and does no work after construction.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

/**
 * Holds one reference per required child view plus the root; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityDetailDocumentBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, which the ViewBinding interface
   * requires; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RelativeLayout btnOpen;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgOpenInOtherApp;

  /**
   * Looked up under the id layout_ads_bottom, so that underscored name, not the field name, is
   * what a missing-view error reports.
   */
  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutFileDetail;

  @NonNull
  public final ConstraintLayout layoutForButton;

  @NonNull
  public final CardView layoutForOpen;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPath;

  @NonNull
  public final RelativeLayout layoutSize;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDateContent;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPathContent;

  @NonNull
  public final TextView tvPathTitle;

  @NonNull
  public final TextView tvSizeContent;

  @NonNull
  public final TextView tvSizeTitle;

  /**
   * Stores the already-resolved views without checking them; only bind calls it, after every
   * lookup has returned non-null, so the NonNull annotations hold for all fields.
   */
  private ActivityDetailDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull RelativeLayout btnOpen, @NonNull TextView btnRecover,
      @NonNull TextView btnShare, @NonNull ImageView imgIcon, @NonNull ImageView imgOpenInOtherApp,
      @NonNull FrameLayout layoutAdsBottom, @NonNull RelativeLayout layoutDate,
      @NonNull ConstraintLayout layoutFileDetail, @NonNull ConstraintLayout layoutForButton,
      @NonNull CardView layoutForOpen, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutPath, @NonNull RelativeLayout layoutSize,
      @NonNull RelativeLayout layoutTop, @NonNull ScrollView svContent,
      @NonNull TextView tvDateContent, @NonNull TextView tvDateTitle,
      @NonNull TextView tvNameContent, @NonNull TextView tvNameTitle, @NonNull TextView tvOpen,
      @NonNull TextView tvPathContent, @NonNull TextView tvPathTitle,
      @NonNull TextView tvSizeContent, @NonNull TextView tvSizeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnOpen = btnOpen;
    this.btnRecover = btnRecover;
    this.btnShare = btnShare;
    this.imgIcon = imgIcon;
    this.imgOpenInOtherApp = imgOpenInOtherApp;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutDate = layoutDate;
    this.layoutFileDetail = layoutFileDetail;
    this.layoutForButton = layoutForButton;
    this.layoutForOpen = layoutForOpen;
    this.layoutName = layoutName;
    this.layoutPath = layoutPath;
    this.layoutSize = layoutSize;
    this.layoutTop = layoutTop;
    this.svContent = svContent;
    this.tvDateContent = tvDateContent;
    this.tvDateTitle = tvDateTitle;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
    this.tvOpen = tvOpen;
    this.tvPathContent = tvPathContent;
    this.tvPathTitle = tvPathTitle;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeTitle = tvSizeTitle;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater does not build
   * layout params for the root, so the root has none until it is added to a container.
   */
  @NonNull
  public static ActivityDetailDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params of the parent's type; the
    // inflater's own attach flag stays false, so it returns the layout's root rather than the
    // parent, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_detail_document, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; attaching happens before bind, so a lookup failure still leaves the view in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by searching beneath rootView with ViewBindings.findChildViewById, and a
   * view whose class differs from the declared local type fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ActivityDetailDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the id that failed, skipping
    // construction and falling through to the error path; reaching the end of the block means all
    // 26 views were found.
    missingId: {
      // Lookup order only decides which id is reported when several views are missing, since the
      // first absent one breaks out; e.g. if both imgIcon and tvOpen are missing, the message
      // names imgIcon.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      RelativeLayout btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgOpenInOtherApp;
      ImageView imgOpenInOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenInOtherApp == null) {
        break missingId;
      }

      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutFileDetail;
      ConstraintLayout layoutFileDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileDetail == null) {
        break missingId;
      }

      id = R.id.layoutForButton;
      ConstraintLayout layoutForButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutForButton == null) {
        break missingId;
      }

      id = R.id.layoutForOpen;
      CardView layoutForOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutForOpen == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPath;
      RelativeLayout layoutPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutPath == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      RelativeLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvDateContent;
      TextView tvDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDateContent == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPathContent;
      TextView tvPathContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPathContent == null) {
        break missingId;
      }

      id = R.id.tvPathTitle;
      TextView tvPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPathTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeContent;
      TextView tvSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeContent == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even when all children were found.
      return new ActivityDetailDocumentBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnOpen, btnRecover, btnShare, imgIcon, imgOpenInOtherApp, layoutAdsBottom, layoutDate,
          layoutFileDetail, layoutForButton, layoutForOpen, layoutName, layoutPath, layoutSize,
          layoutTop, svContent, tvDateContent, tvDateTitle, tvNameContent, tvNameTitle, tvOpen,
          tvPathContent, tvPathTitle, tvSizeContent, tvSizeTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string, e.g. a missing
    // btnShare yields a message ending in ":id/btnShare", so the error names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
