/*
 * Binds the junk group header layout: a ConstraintLayout root with a select-all icon, an up/down
 * icon, and type and size texts. bind looks up the four children in order and throws naming the
 * first missing id. Otherwise it passes them with the root to the private constructor. Both
 * inflate overloads end in bind.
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

public final class ItemJunkParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView icUpDown;

  /**
   * The root itself under a public name; bind casts the root rather than looking it up, so this is
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentJunkRoot;

  @NonNull
  public final TextView tvJunkType;

  @NonNull
  public final TextView tvSize;

  private ItemJunkParentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icSelectAll,
      @NonNull ImageView icUpDown, @NonNull ConstraintLayout parentJunkRoot,
      @NonNull TextView tvJunkType, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.icSelectAll = icSelectAll;
    this.icUpDown = icUpDown;
    this.parentJunkRoot = parentJunkRoot;
    this.tvJunkType = tvJunkType;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_junk_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icSelectAll;
      ImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.icUpDown;
      ImageView icUpDown = ViewBindings.findChildViewById(rootView, id);
      if (icUpDown == null) {
        break missingId;
      }

      // Cast between lookups, after icUpDown is found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout parentJunkRoot = (ConstraintLayout) rootView;

      id = R.id.tvJunkType;
      TextView tvJunkType = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkType == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemJunkParentBinding((ConstraintLayout) rootView, icSelectAll, icUpDown,
          parentJunkRoot, tvJunkType, tvSize);
    }
    // Reached only after a break, when id holds the first missing child; for example, it is
    // tvJunkType if icSelectAll and icUpDown were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
