/*
 * Gives typed access to the four required children of the splash layout. inflate builds
 * R.layout.activity_splash and passes its root to bind, which looks each id up among the root's
 * descendants and hands the views to the private constructor. bind stops at the first missing id
 * and throws a NullPointerException naming it. The root must be a ConstraintLayout, because it is
 * cast when the binding is built.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.filerecovery.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppName;

  /**
   * Typed as the Material LinearProgressIndicator, so the view with this id must be of that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator pbTeam2;

  @NonNull
  public final TextView tvLoadAds;

  @NonNull
  public final TextView tvWaiting;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAppName,
      @NonNull LinearProgressIndicator pbTeam2, @NonNull TextView tvLoadAds,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.imgAppName = imgAppName;
    this.pbTeam2 = pbTeam2;
    this.tvLoadAds = tvLoadAds;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so the returned root is the layout's own
    // root whether or not it is attached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAppName;
      ImageView imgAppName = ViewBindings.findChildViewById(rootView, id);
      if (imgAppName == null) {
        break missingId;
      }

      // The XML id pb_team2 maps to the field pbTeam2. A failure here reports pb_team2 in the
      // exception message.
      id = R.id.pb_team2;
      LinearProgressIndicator pbTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (pbTeam2 == null) {
        break missingId;
      }

      id = R.id.tvLoadAds;
      TextView tvLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAds == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout only at
      // this point.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgAppName, pbTeam2, tvLoadAds,
          tvWaiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
