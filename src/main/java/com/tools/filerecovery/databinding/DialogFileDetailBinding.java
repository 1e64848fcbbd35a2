/*
 * Inflates the dialog_file_detail layout, or takes a view tree already built from it, and holds
 * direct references to its views: a close button, a title, a top ConstraintLayout, and four
 * RelativeLayouts plus title and content TextViews named for name, path, size and time. Both
 * inflate overloads end in bind, which is the only place instances are created. bind looks up all
 * fifteen views under the root and builds the binding only if every one is found. Otherwise it
 * throws, naming the first view it could not find.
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

public final class DialogFileDetailBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout and returned by getRoot. It is not
   * layoutTop, which is a separate ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and cannot be null, because bind creates an
   * instance only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPath;

  @NonNull
  public final RelativeLayout layoutSize;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPathContent;

  @NonNull
  public final TextView tvPathTitle;

  @NonNull
  public final TextView tvSizeContent;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Every instance has therefore passed all fifteen lookups.
   */
  private DialogFileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout layoutPath,
      @NonNull RelativeLayout layoutSize, @NonNull RelativeLayout layoutTime,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvNameContent,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPathContent, @NonNull TextView tvPathTitle,
      @NonNull TextView tvSizeContent, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvTimeContent, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutName = layoutName;
    this.layoutPath = layoutPath;
    this.layoutSize = layoutSize;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
    this.tvPathContent = tvPathContent;
    this.tvPathTitle = tvPathTitle;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root's
   * layout_ attributes, and the view is not attached anywhere.
   */
  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams.
    // Attaching is done separately below, so bind receives the layout's own root in both cases
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_file_detail, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, for example a dialog's content view. Only ids and
   * view types are checked, so any tree with matching ids under a ConstraintLayout root passes. A
   * root of any other type fails the cast below with a ClassCastException.
   */
  @NonNull
  public static DialogFileDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves this block and falls through to the throw. The only other way out is the
    // return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.layoutTime;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.tvTimeContent;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new DialogFileDetailBinding((ConstraintLayout) rootView, btnClose, layoutName,
          layoutPath, layoutSize, layoutTime, layoutTop, tvNameContent, tvNameTitle, tvPathContent,
          tvPathTitle, tvSizeContent, tvSizeTitle, tvTimeContent, tvTimeTitle, tvTitle);
    }
    // Lookups stop at the first failure. For example, if both layoutPath and tvTitle were absent,
    // id would still hold R.id.layoutPath here, and only that name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and passes straight through both inflate overloads to their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
