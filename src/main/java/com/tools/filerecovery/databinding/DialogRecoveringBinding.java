/*
 * Binds the three required children of the dialog_recovering layout, a Lottie animation view and
 * two text views, under a RelativeLayout root. The inflate overloads build the tree and delegate
 * to bind. bind looks the children up in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it did not find.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.filerecovery.R;

public final class DialogRecoveringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewRecovering;

  @NonNull
  public final TextView tvRecoveringContent;

  @NonNull
  public final TextView tvRecoveringTitle;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is ever null.
   */
  private DialogRecoveringBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewRecovering, @NonNull TextView tvRecoveringContent,
      @NonNull TextView tvRecoveringTitle) {
    this.rootView = rootView;
    this.animationViewRecovering = animationViewRecovering;
    this.tvRecoveringContent = tvRecoveringContent;
    this.tvRecoveringTitle = tvRecoveringTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoveringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; attaching is done by hand below, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_recovering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoveringBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id in "id".
    int id;
    // Checks run animation, then content, then title. Example: with the animation present and
    // tvRecoveringContent absent, the exception names tvRecoveringContent even if the title is
    // also missing.
    missingId: {
      id = R.id.animationViewRecovering;
      LottieAnimationView animationViewRecovering = ViewBindings.findChildViewById(rootView, id);
      if (animationViewRecovering == null) {
        break missingId;
      }

      id = R.id.tvRecoveringContent;
      TextView tvRecoveringContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveringContent == null) {
        break missingId;
      }

      id = R.id.tvRecoveringTitle;
      TextView tvRecoveringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveringTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogRecoveringBinding((RelativeLayout) rootView, animationViewRecovering,
          tvRecoveringContent, tvRecoveringTitle);
    }
    // Reached only after a break; the resource name of the id left in id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
