/*
 * Inflates the dialog_more_option_bottom layout, or takes an existing tree built from it, and
 * exposes nine views: three RelativeLayouts named for delete, detail and share, each name also
 * shared by an ImageView and a title TextView. inflate always produces the view tree first and
 * then calls bind. bind resolves the nine ids in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class DialogMoreOptionBottomBinding implements ViewBinding {
  /**
   * The ConstraintLayout bind received. bind casts to this type, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDelete, btnDetail and btnShare are RelativeLayouts, not Button widgets. Any click handling
   * a caller sets goes on these containers.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnDetail;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private and reached only from bind, so each instance holds nine views that were all found.
   */
  private DialogMoreOptionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull RelativeLayout btnDetail,
      @NonNull RelativeLayout btnShare, @NonNull ImageView imgDelete, @NonNull ImageView imgDetail,
      @NonNull ImageView imgShare, @NonNull TextView tvDeleteTitle, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDetail = btnDetail;
    this.btnShare = btnShare;
    this.imgDelete = imgDelete;
    this.imgDetail = imgDetail;
    this.imgShare = imgShare;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvDetailTitle = tvDetailTitle;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no LayoutParams for the root's layout_ attributes, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. Attachment happens separately so that bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_more_option_bottom, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ids and view types are checked, so any tree under a ConstraintLayout root with these nine
   * ids binds, whichever layout it was built from.
   */
  @NonNull
  public static DialogMoreOptionBottomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past the return to the throw. Leaving this block without returning
    // therefore always means a view was missing.
    missingId: {
      id = R.id.btnDelete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      RelativeLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only after all nine views were found.
      return new DialogMoreOptionBottomBinding((ConstraintLayout) rootView, btnDelete, btnDetail,
          btnShare, imgDelete, imgDetail, imgShare, tvDeleteTitle, tvDetailTitle, tvShareTitle);
    }
    // Lookups stop at the first miss. For example, if imgDelete and tvShareTitle were both absent,
    // id would hold R.id.imgDelete and only that name would appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
