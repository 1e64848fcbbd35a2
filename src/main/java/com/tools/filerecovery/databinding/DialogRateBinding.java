/*
 * Holds typed references to the views of the dialog_rate layout so callers need no repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also be called alone on a root inflated elsewhere. bind finds every required child by id and
 * hands them all to the private constructor. It returns only after all fifteen lookups succeed, so
 * each field is set once and never null; a layout lacking any of these ids makes bind throw
 * instead of returning a partial object.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.filerecovery.R;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFeedback;

  /**
   * icStar1 to icStar5 each come from their own id lookup, and bind checks them in order 1 to 5,
   * so the lowest-numbered absent star is the one reported.
   */
  @NonNull
  public final ImageView icStar1;

  @NonNull
  public final ImageView icStar2;

  @NonNull
  public final ImageView icStar3;

  @NonNull
  public final ImageView icStar4;

  @NonNull
  public final ImageView icStar5;

  @NonNull
  public final ImageFilterView imgEmotion;

  @NonNull
  public final LinearLayout layoutBtnRate;

  @NonNull
  public final RelativeLayout layoutRateUs;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvRate;

  /**
   * Private so that instances come only from bind, which passes only views it actually found.
   */
  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtFeedback,
      @NonNull ImageView icStar1, @NonNull ImageView icStar2, @NonNull ImageView icStar3,
      @NonNull ImageView icStar4, @NonNull ImageView icStar5, @NonNull ImageFilterView imgEmotion,
      @NonNull LinearLayout layoutBtnRate, @NonNull RelativeLayout layoutRateUs,
      @NonNull LinearLayout layoutStar, @NonNull RelativeLayout layoutTop, @NonNull TextView tvBest,
      @NonNull TextView tvGuide, @NonNull TextView tvLater, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.icStar1 = icStar1;
    this.icStar2 = icStar2;
    this.icStar3 = icStar3;
    this.icStar4 = icStar4;
    this.icStar5 = icStar5;
    this.imgEmotion = imgEmotion;
    this.layoutBtnRate = layoutBtnRate;
    this.layoutRateUs = layoutRateUs;
    this.layoutStar = layoutStar;
    this.layoutTop = layoutTop;
    this.tvBest = tvBest;
    this.tvGuide = tvGuide;
    this.tvLater = tvLater;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to form LayoutParams
    // from; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams of that parent, but
    // always passes false so the inflater never attaches the view itself; any attaching happens in
    // the next step. When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id in "id".
    int id;
    // Labeled block used as a single exit: a failed lookup breaks here and skips the constructor,
    // while success returns from inside. Example: if edtFeedback and ic_star_1 are found but
    // ic_star_2 is not, id ends as R.id.ic_star_2 and no later id is searched.
    missingId: {
      id = R.id.edtFeedback;
      // findChildViewById searches the root's descendants, not the root itself, and a root that is
      // not a ViewGroup yields null. An id that names a view of another type fails with
      // ClassCastException at this assignment instead of reaching the null check.
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ic_star_1;
      ImageView icStar1 = ViewBindings.findChildViewById(rootView, id);
      if (icStar1 == null) {
        break missingId;
      }

      id = R.id.ic_star_2;
      ImageView icStar2 = ViewBindings.findChildViewById(rootView, id);
      if (icStar2 == null) {
        break missingId;
      }

      id = R.id.ic_star_3;
      ImageView icStar3 = ViewBindings.findChildViewById(rootView, id);
      if (icStar3 == null) {
        break missingId;
      }

      id = R.id.ic_star_4;
      ImageView icStar4 = ViewBindings.findChildViewById(rootView, id);
      if (icStar4 == null) {
        break missingId;
      }

      id = R.id.ic_star_5;
      ImageView icStar5 = ViewBindings.findChildViewById(rootView, id);
      if (icStar5 == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageFilterView imgEmotion = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.layoutBtnRate;
      LinearLayout layoutBtnRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnRate == null) {
        break missingId;
      }

      id = R.id.layout_rate_us;
      RelativeLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type throws
      // ClassCastException here, after every child lookup has passed.
      return new DialogRateBinding((RelativeLayout) rootView, edtFeedback, icStar1, icStar2, icStar3,
          icStar4, icStar5, imgEmotion, layoutBtnRate, layoutRateUs, layoutStar, layoutTop, tvBest,
          tvGuide, tvLater, tvRate);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once, so no binding is ever returned for a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
