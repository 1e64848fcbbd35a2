/*
 * Wraps the item_scanned_files layout in typed, final references to fourteen child views under a
 * ConstraintLayout root. These include image views, three containers, a frame layout, a
 * RecyclerView, three text views and a plain View. The inflate overloads create the view tree and
 * then call bind. bind checks every child by ID in declaration order and either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find. No
 * state is kept beyond the references captured at bind time.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class ItemScannedFilesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed view to be a ConstraintLayout and casts it,
   * failing with ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAudio;

  @NonNull
  public final ImageView icDocument;

  @NonNull
  public final ImageView icGoTo;

  @NonNull
  public final ImageView icGotoAudio;

  @NonNull
  public final ImageView icGotoDocument;

  @NonNull
  public final ConstraintLayout itemAudioContainer;

  @NonNull
  public final ConstraintLayout itemDocumentContainer;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rvScanned;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderNameAudio;

  @NonNull
  public final TextView tvFolderNameDocument;

  @NonNull
  public final View viewTemp;

  /**
   * Private so that bind, which checks each reference for null first, is the only way to build an
   * instance.
   */
  private ItemScannedFilesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icAudio,
      @NonNull ImageView icDocument, @NonNull ImageView icGoTo, @NonNull ImageView icGotoAudio,
      @NonNull ImageView icGotoDocument, @NonNull ConstraintLayout itemAudioContainer,
      @NonNull ConstraintLayout itemDocumentContainer, @NonNull FrameLayout layoutAdsBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView rvScanned,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderNameAudio,
      @NonNull TextView tvFolderNameDocument, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.icAudio = icAudio;
    this.icDocument = icDocument;
    this.icGoTo = icGoTo;
    this.icGotoAudio = icGotoAudio;
    this.icGotoDocument = icGotoDocument;
    this.itemAudioContainer = itemAudioContainer;
    this.itemDocumentContainer = itemDocumentContainer;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutTop = layoutTop;
    this.rvScanned = rvScanned;
    this.tvFolderName = tvFolderName;
    this.tvFolderNameAudio = tvFolderNameAudio;
    this.tvFolderNameDocument = tvFolderNameDocument;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScannedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScannedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is attached afterwards by addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scanned_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScannedFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in id, for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView only, and each step overwrites id before the search,
      // so a break always leaves id on the view that failed.
      id = R.id.icAudio;
      ImageView icAudio = ViewBindings.findChildViewById(rootView, id);
      if (icAudio == null) {
        break missingId;
      }

      id = R.id.icDocument;
      ImageView icDocument = ViewBindings.findChildViewById(rootView, id);
      if (icDocument == null) {
        break missingId;
      }

      id = R.id.icGoTo;
      ImageView icGoTo = ViewBindings.findChildViewById(rootView, id);
      if (icGoTo == null) {
        break missingId;
      }

      id = R.id.icGotoAudio;
      ImageView icGotoAudio = ViewBindings.findChildViewById(rootView, id);
      if (icGotoAudio == null) {
        break missingId;
      }

      id = R.id.icGotoDocument;
      ImageView icGotoDocument = ViewBindings.findChildViewById(rootView, id);
      if (icGotoDocument == null) {
        break missingId;
      }

      id = R.id.itemAudioContainer;
      ConstraintLayout itemAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioContainer == null) {
        break missingId;
      }

      id = R.id.itemDocumentContainer;
      ConstraintLayout itemDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentContainer == null) {
        break missingId;
      }

      // Unlike the lookups around it, this one uses a snake-case ID, layout_ads_bottom, while the
      // field is camel-case layoutAdsBottom.
      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvScanned;
      // Found as a RecyclerView; nothing here configures it, so whatever it shows depends on the
      // caller or the layout.
      RecyclerView rvScanned = ViewBindings.findChildViewById(rootView, id);
      if (rvScanned == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvFolderNameAudio;
      TextView tvFolderNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNameAudio == null) {
        break missingId;
      }

      id = R.id.tvFolderNameDocument;
      TextView tvFolderNameDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNameDocument == null) {
        break missingId;
      }

      id = R.id.viewTemp;
      // Typed as a plain View, so the layout element may be of any view class; only its presence
      // under this ID is checked.
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, so no field of the new object
      // is null.
      return new ItemScannedFilesBinding((ConstraintLayout) rootView, icAudio, icDocument, icGoTo,
          icGotoAudio, icGotoDocument, itemAudioContainer, itemDocumentContainer, layoutAdsBottom,
          layoutTop, rvScanned, tvFolderName, tvFolderNameAudio, tvFolderNameDocument, viewTemp);
    }
    // Resolves the failing ID to its resource name for the message. For example, a layout without
    // rvScanned stops at that step and reports R.id.rvScanned, even if later views such as
    // viewTemp are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
