/*
 * Inflates or wraps the theme-choice dialog layout and binds its nine required children into final
 * fields: cancel and OK text views, a dark and a light selectable row, each with its own icon and
 * label, and a title. inflate always delegates to bind, and bind checks the views in declaration
 * order, throwing at the first missing id. Every field is assigned once in the private
 * constructor. A caller therefore never sees a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class DialogChangeThemeBinding implements ViewBinding {
  /**
   * Root is a RelativeLayout; getRoot returns it typed so dialog code can set it as content view
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout btnSelectDarkMode;

  @NonNull
  public final RelativeLayout btnSelectLightMode;

  @NonNull
  public final ImageView icSelectDarkMode;

  @NonNull
  public final ImageView icSelectLightMode;

  @NonNull
  public final TextView tvSelectDarkMode;

  @NonNull
  public final TextView tvSelectLightMode;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeThemeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull RelativeLayout btnSelectDarkMode,
      @NonNull RelativeLayout btnSelectLightMode, @NonNull ImageView icSelectDarkMode,
      @NonNull ImageView icSelectLightMode, @NonNull TextView tvSelectDarkMode,
      @NonNull TextView tvSelectLightMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnSelectDarkMode = btnSelectDarkMode;
    this.btnSelectLightMode = btnSelectLightMode;
    this.icSelectDarkMode = icSelectDarkMode;
    this.icSelectLightMode = icSelectLightMode;
    this.tvSelectDarkMode = tvSelectDarkMode;
    this.tvSelectLightMode = tvSelectLightMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root whose layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply LayoutParams; the
    // manual addView that follows keeps bind working on the layout root. attachToParent true with
    // a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeThemeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it still names the view that could not be
    // found.
    int id;
    // Breaking out of this block is the only way to reach the exception; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSelectDarkMode;
      RelativeLayout btnSelectDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDarkMode == null) {
        break missingId;
      }

      id = R.id.btnSelectLightMode;
      RelativeLayout btnSelectLightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLightMode == null) {
        break missingId;
      }

      id = R.id.icSelectDarkMode;
      ImageView icSelectDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (icSelectDarkMode == null) {
        break missingId;
      }

      id = R.id.icSelectLightMode;
      ImageView icSelectLightMode = ViewBindings.findChildViewById(rootView, id);
      if (icSelectLightMode == null) {
        break missingId;
      }

      id = R.id.tvSelectDarkMode;
      TextView tvSelectDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDarkMode == null) {
        break missingId;
      }

      id = R.id.tvSelectLightMode;
      TextView tvSelectLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLightMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind must be given this layout's top view, not
      // one of its children.
      return new DialogChangeThemeBinding((RelativeLayout) rootView, btnCancel, btnOk,
          btnSelectDarkMode, btnSelectLightMode, icSelectDarkMode, icSelectLightMode,
          tvSelectDarkMode, tvSelectLightMode, tvTitle);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view, for
    // example the app package followed by :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
