/*
 * Inflates the dialog_need_all_files_access layout, or takes an existing tree built from it, and
 * holds references to two ImageViews, a LinearLayout and a TextView under a ConstraintLayout root.
 * The inflate overloads create the view and pass it to bind. bind verifies each of the four ids in
 * order and throws, naming the first one it cannot find.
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

public final class DialogNeedAllFilesAccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the root must be a ConstraintLayout or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPermission;

  /**
   * Looked up by the snake_case id layout_permission_setting, which is the name a failure message
   * would show.
   */
  @NonNull
  public final LinearLayout layoutPermissionSetting;

  @NonNull
  public final TextView tvOpenSetting;

  /**
   * Only bind calls this, once all four lookups have returned views, so no field is null.
   */
  private DialogNeedAllFilesAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgPermission,
      @NonNull LinearLayout layoutPermissionSetting, @NonNull TextView tvOpenSetting) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPermission = imgPermission;
    this.layoutPermissionSetting = layoutPermissionSetting;
    this.tvOpenSetting = tvOpenSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedAllFilesAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedAllFilesAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attachment is done below so that bind always gets the
    // layout's own root, and a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_need_all_files_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks cover ids and view types only, not which layout file the tree came from.
   */
  @NonNull
  public static DialogNeedAllFilesAccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPermission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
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

      // Reached only when all four views were found.
      return new DialogNeedAllFilesAccessBinding((ConstraintLayout) rootView, imgBack, imgPermission,
          layoutPermissionSetting, tvOpenSetting);
    }
    // id holds the first id whose lookup failed, so later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
