/*
 * Binds the junk item row layout, a ConstraintLayout root holding a selection icon, a document
 * icon, a content container and name and size texts. bind looks up those five children in order
 * and throws naming the first missing id. Otherwise it passes them with the root to the private
 * constructor. Both inflate overloads end in bind.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class ItemJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; bind obtains it by casting the root, not by a lookup,
   * since findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout chillRoot;

  @NonNull
  public final ImageView icSelectJunk;

  @NonNull
  public final ImageView imgIconDocument;

  @NonNull
  public final ConstraintLayout layoutDocumentContent;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chillRoot, @NonNull ImageView icSelectJunk,
      @NonNull ImageView imgIconDocument, @NonNull ConstraintLayout layoutDocumentContent,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.chillRoot = chillRoot;
    this.icSelectJunk = icSelectJunk;
    this.imgIconDocument = imgIconDocument;
    this.layoutDocumentContent = layoutDocumentContent;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception, and id is never read on that
      // path.
      ConstraintLayout chillRoot = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup so a break reports the absent view, checked
      // in the order icSelectJunk, imgIconDocument, layoutDocumentContent, tvFileName, tvFileSize.
      id = R.id.icSelectJunk;
      ImageView icSelectJunk = ViewBindings.findChildViewById(rootView, id);
      if (icSelectJunk == null) {
        break missingId;
      }

      id = R.id.imgIconDocument;
      ImageView imgIconDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDocument == null) {
        break missingId;
      }

      id = R.id.layoutDocumentContent;
      ConstraintLayout layoutDocumentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentContent == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ItemJunkBinding((ConstraintLayout) rootView, chillRoot, icSelectJunk,
          imgIconDocument, layoutDocumentContent, tvFileName, tvFileSize);
    }
    // Reached only after a break; for example, with only tvFileSize absent, every earlier lookup
    // succeeds and the message names tvFileSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
