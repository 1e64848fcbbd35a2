/*
 * Inflates the dialog_need_storage_access layout, or takes an existing tree built from it, and
 * holds an ImageView, a LinearLayout and a TextView under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind checks the three ids in order and builds the binding only if all are
 * present.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class DialogNeedStorageAccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutPermissionSetting;

  @NonNull
  public final TextView tvOpenSetting;

  /**
   * Private and called only from bind, after all three lookups succeed.
   */
  private DialogNeedStorageAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutPermissionSetting,
      @NonNull TextView tvOpenSetting) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutPermissionSetting = layoutPermissionSetting;
    this.tvOpenSetting = tvOpenSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedStorageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams and is attached separately, so bind receives the
    // layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_need_storage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three ids and types are the same ones DialogNeedAllFilesAccessBinding looks up, and only
   * ids and types are checked. A root that binds there would therefore also bind here, since
   * nothing checks which layout produced the tree.
   */
  @NonNull
  public static DialogNeedStorageAccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_permission_setting;
      LinearLayout layoutPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tv_open_setting;
      TextView tvOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSetting == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogNeedStorageAccessBinding((ConstraintLayout) rootView, imgBack,
          layoutPermissionSetting, tvOpenSetting);
    }
    // If several views are missing, only the first in lookup order is named. For example, with
    // both imgBack and tv_open_setting absent, the message names imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
