/*
 * Wraps the layout_custom_notify layout, whose root is a RelativeLayout, in references to five of
 * its descendants: two image views, an inner RelativeLayout and two text views. The inflate
 * methods inflate the layout and then call bind. bind requires every one of the five IDs to be
 * present and throws a NullPointerException naming the first missing one.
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

public final class LayoutCustomNotifyBinding implements ViewBinding {
  /**
   * The top RelativeLayout, exposed through getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIconZoom;

  @NonNull
  public final ImageView imgLogoApp;

  /**
   * Found by a child lookup, so it is a descendant of rootView and a different object from it,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout notificationRoot;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private LayoutCustomNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIconZoom, @NonNull ImageView imgLogoApp,
      @NonNull RelativeLayout notificationRoot, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgIconZoom = imgIconZoom;
    this.imgLogoApp = imgLogoApp;
    this.notificationRoot = notificationRoot;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does that only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_custom_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in id, for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, leaving that ID in id.
      id = R.id.imgIconZoom;
      ImageView imgIconZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgIconZoom == null) {
        break missingId;
      }

      id = R.id.imgLogoApp;
      ImageView imgLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoApp == null) {
        break missingId;
      }

      id = R.id.notificationRoot;
      RelativeLayout notificationRoot = ViewBindings.findChildViewById(rootView, id);
      if (notificationRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast needs the layout root to be a
      // RelativeLayout.
      return new LayoutCustomNotifyBinding((RelativeLayout) rootView, imgIconZoom, imgLogoApp,
          notificationRoot, tvTitle1, tvTitle2);
    }
    // For example, a layout without tvTitle1 ends here with the name of R.id.tvTitle1, and
    // tvTitle2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
