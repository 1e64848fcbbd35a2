/*
 * Binds the views of the activity_junk_remover layout to typed final fields, so callers can reach
 * them without repeated lookups. The inflate methods build the view tree from that layout and hand
 * its root to bind. bind finds each required child by id, stops at the first one that is absent
 * and throws an exception naming it, and otherwise passes every view to the private constructor.
 * The resulting object holds no state beyond these references, and getRoot returns the root view,
 * which bind requires to be a ConstraintLayout.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.filerecovery.R;

/**
 * Instances exist only through bind, called directly or through inflate, because the constructor
 * is private. That is what lets every field be marked non-null: bind refuses to build a binding
 * when any view is absent.
 */
public final class ActivityJunkRemoverBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that type;
   * getRoot is the only accessor for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationJunkRemover;

  @NonNull
  public final ImageView btnBack;

  /**
   * Despite the btn prefix, this field and the other two remover entries are ConstraintLayout
   * containers, and btnRemoveJunk is a RelativeLayout, so click handling goes on the container
   * rather than on a Button widget.
   */
  @NonNull
  public final ConstraintLayout btnDuplicateRemover;

  @NonNull
  public final ConstraintLayout btnLargeVideoRemover;

  @NonNull
  public final RelativeLayout btnRemoveJunk;

  @NonNull
  public final ConstraintLayout btnScreenshotRemover;

  @NonNull
  public final ImageView icDuplicateRemover;

  @NonNull
  public final ImageView icGotoDuplicateRemover;

  @NonNull
  public final ImageView icGotoLargeVideoRemover;

  @NonNull
  public final ImageView icGotoScreenshotRemover;

  @NonNull
  public final ImageView icLargeVideoRemover;

  @NonNull
  public final ImageView icRemoveJunk;

  @NonNull
  public final ImageView icScreenshotRemover;

  @NonNull
  public final ImageView imgJunkRemover;

  @NonNull
  public final FrameLayout layoutAdsBottom;

  @NonNull
  public final FrameLayout layoutAdsMiddle;

  @NonNull
  public final RelativeLayout layoutDuplicateContent;

  @NonNull
  public final RelativeLayout layoutJunkFilesContent;

  @NonNull
  public final RelativeLayout layoutJunkSize;

  @NonNull
  public final RelativeLayout layoutLargeVideoContent;

  @NonNull
  public final RelativeLayout layoutScreenshotContent;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * The four ProgressBars are independent views, and this class sets no visibility or progress on
   * them, so whatever state they show comes from callers.
   */
  @NonNull
  public final ProgressBar pbScanJunk;

  @NonNull
  public final ProgressBar pbScanningDuplicate;

  @NonNull
  public final ProgressBar pbScanningLargeVideo;

  @NonNull
  public final ProgressBar pbScanningScreenshot;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBtnRemoveJunk;

  @NonNull
  public final TextView tvContentDuplicateRemover;

  @NonNull
  public final TextView tvContentLargeVideoRemover;

  @NonNull
  public final TextView tvContentScreenshotRemover;

  @NonNull
  public final TextView tvHeaderDuplicateRemover;

  @NonNull
  public final TextView tvHeaderLargeVideoRemover;

  @NonNull
  public final TextView tvHeaderScreenShotRemover;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvJunkTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields and checks nothing itself, relying on bind having rejected any missing
   * view. Its parameter order must therefore stay in step with the argument list at the end of
   * bind.
   */
  private ActivityJunkRemoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationJunkRemover, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout btnDuplicateRemover,
      @NonNull ConstraintLayout btnLargeVideoRemover, @NonNull RelativeLayout btnRemoveJunk,
      @NonNull ConstraintLayout btnScreenshotRemover, @NonNull ImageView icDuplicateRemover,
      @NonNull ImageView icGotoDuplicateRemover, @NonNull ImageView icGotoLargeVideoRemover,
      @NonNull ImageView icGotoScreenshotRemover, @NonNull ImageView icLargeVideoRemover,
      @NonNull ImageView icRemoveJunk, @NonNull ImageView icScreenshotRemover,
      @NonNull ImageView imgJunkRemover, @NonNull FrameLayout layoutAdsBottom,
      @NonNull FrameLayout layoutAdsMiddle, @NonNull RelativeLayout layoutDuplicateContent,
      @NonNull RelativeLayout layoutJunkFilesContent, @NonNull RelativeLayout layoutJunkSize,
      @NonNull RelativeLayout layoutLargeVideoContent, @NonNull RelativeLayout layoutScreenshotContent,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar pbScanJunk,
      @NonNull ProgressBar pbScanningDuplicate, @NonNull ProgressBar pbScanningLargeVideo,
      @NonNull ProgressBar pbScanningScreenshot, @NonNull ScrollView svContent,
      @NonNull TextView tvBtnRemoveJunk, @NonNull TextView tvContentDuplicateRemover,
      @NonNull TextView tvContentLargeVideoRemover, @NonNull TextView tvContentScreenshotRemover,
      @NonNull TextView tvHeaderDuplicateRemover, @NonNull TextView tvHeaderLargeVideoRemover,
      @NonNull TextView tvHeaderScreenShotRemover, @NonNull TextView tvJunkSize,
      @NonNull TextView tvJunkTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationJunkRemover = animationJunkRemover;
    this.btnBack = btnBack;
    this.btnDuplicateRemover = btnDuplicateRemover;
    this.btnLargeVideoRemover = btnLargeVideoRemover;
    this.btnRemoveJunk = btnRemoveJunk;
    this.btnScreenshotRemover = btnScreenshotRemover;
    this.icDuplicateRemover = icDuplicateRemover;
    this.icGotoDuplicateRemover = icGotoDuplicateRemover;
    this.icGotoLargeVideoRemover = icGotoLargeVideoRemover;
    this.icGotoScreenshotRemover = icGotoScreenshotRemover;
    this.icLargeVideoRemover = icLargeVideoRemover;
    this.icRemoveJunk = icRemoveJunk;
    this.icScreenshotRemover = icScreenshotRemover;
    this.imgJunkRemover = imgJunkRemover;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutAdsMiddle = layoutAdsMiddle;
    this.layoutDuplicateContent = layoutDuplicateContent;
    this.layoutJunkFilesContent = layoutJunkFilesContent;
    this.layoutJunkSize = layoutJunkSize;
    this.layoutLargeVideoContent = layoutLargeVideoContent;
    this.layoutScreenshotContent = layoutScreenshotContent;
    this.layoutTop = layoutTop;
    this.pbScanJunk = pbScanJunk;
    this.pbScanningDuplicate = pbScanningDuplicate;
    this.pbScanningLargeVideo = pbScanningLargeVideo;
    this.pbScanningScreenshot = pbScanningScreenshot;
    this.svContent = svContent;
    this.tvBtnRemoveJunk = tvBtnRemoveJunk;
    this.tvContentDuplicateRemover = tvContentDuplicateRemover;
    this.tvContentLargeVideoRemover = tvContentLargeVideoRemover;
    this.tvContentScreenshotRemover = tvContentScreenshotRemover;
    this.tvHeaderDuplicateRemover = tvHeaderDuplicateRemover;
    this.tvHeaderLargeVideoRemover = tvHeaderLargeVideoRemover;
    this.tvHeaderScreenShotRemover = tvHeaderScreenShotRemover;
    this.tvJunkSize = tvJunkSize;
    this.tvJunkTitle = tvJunkTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that was passed to bind, already cast, so a caller such as
   * setContentView receives the whole inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With no parent the
   * inflater has no container to generate layout parameters for the root, so the root's layout_
   * attributes from XML take effect only once it is added to a parent that supplies them.
   */
  @NonNull
  public static ActivityJunkRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, because with true LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the root itself. The view is added by
    // hand just below instead.
    View root = inflater.inflate(R.layout.activity_junk_remover, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the 37 child ids one at a time and returns a binding only when every one
   * resolves. The rootView argument must itself be a ConstraintLayout, or the final cast throws
   * ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static ActivityJunkRemoverBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Labeled block: the success path leaves through the return at its end, so the code after the
    // block runs only when a break fires, with id still holding the id that failed.
    missingId: {
      id = R.id.animationJunkRemover;
      // The generic result takes its type from the local variable, so a view with this id but of
      // another class fails with ClassCastException at this assignment rather than producing null.
      // Only an absent view triggers the break.
      LottieAnimationView animationJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (animationJunkRemover == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDuplicateRemover;
      ConstraintLayout btnDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.btnLargeVideoRemover;
      ConstraintLayout btnLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnLargeVideoRemover == null) {
        break missingId;
      }

      id = R.id.btnRemoveJunk;
      RelativeLayout btnRemoveJunk = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveJunk == null) {
        break missingId;
      }

      id = R.id.btnScreenshotRemover;
      ConstraintLayout btnScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshotRemover == null) {
        break missingId;
      }

      id = R.id.icDuplicateRemover;
      ImageView icDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (icDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.icGotoDuplicateRemover;
      ImageView icGotoDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (icGotoDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.icGotoLargeVideoRemover;
      ImageView icGotoLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
      if (icGotoLargeVideoRemover == null) {
        break missingId;
      }

      id = R.id.icGotoScreenshotRemover;
      ImageView icGotoScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
      if (icGotoScreenshotRemover == null) {
        break missingId;
      }

      id = R.id.icLargeVideoRemover;
      ImageView icLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
      if (icLargeVideoRemover == null) {
        break missingId;
      }

      id = R.id.icRemoveJunk;
      ImageView icRemoveJunk = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveJunk == null) {
        break missingId;
      }

      id = R.id.icScreenshotRemover;
      ImageView icScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
      if (icScreenshotRemover == null) {
        break missingId;
      }

      id = R.id.imgJunkRemover;
      ImageView imgJunkRemover = ViewBindings.findChildViewById(rootView, id);
      if (imgJunkRemover == null) {
        break missingId;
      }

      // Here the ids switch to snake_case (layout_ads_bottom, layout_ads_middle) while the fields
      // stay camel-case, so renaming an id in the layout has to be matched in this R.id reference.
      id = R.id.layout_ads_bottom;
      FrameLayout layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layout_ads_middle;
      FrameLayout layoutAdsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMiddle == null) {
        break missingId;
      }

      id = R.id.layoutDuplicateContent;
      RelativeLayout layoutDuplicateContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicateContent == null) {
        break missingId;
      }

      id = R.id.layoutJunkFilesContent;
      RelativeLayout layoutJunkFilesContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunkFilesContent == null) {
        break missingId;
      }

      id = R.id.layoutJunkSize;
      RelativeLayout layoutJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunkSize == null) {
        break missingId;
      }

      id = R.id.layoutLargeVideoContent;
      RelativeLayout layoutLargeVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLargeVideoContent == null) {
        break missingId;
      }

      id = R.id.layoutScreenshotContent;
      RelativeLayout layoutScreenshotContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshotContent == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pbScanJunk;
      ProgressBar pbScanJunk = ViewBindings.findChildViewById(rootView, id);
      if (pbScanJunk == null) {
        break missingId;
      }

      id = R.id.pbScanningDuplicate;
      ProgressBar pbScanningDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (pbScanningDuplicate == null) {
        break missingId;
      }

      id = R.id.pbScanningLargeVideo;
      ProgressBar pbScanningLargeVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbScanningLargeVideo == null) {
        break missingId;
      }

      id = R.id.pbScanningScreenshot;
      ProgressBar pbScanningScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (pbScanningScreenshot == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBtnRemoveJunk;
      TextView tvBtnRemoveJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRemoveJunk == null) {
        break missingId;
      }

      id = R.id.tvContentDuplicateRemover;
      TextView tvContentDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.tvContentLargeVideoRemover;
      TextView tvContentLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLargeVideoRemover == null) {
        break missingId;
      }

      id = R.id.tvContentScreenshotRemover;
      TextView tvContentScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvContentScreenshotRemover == null) {
        break missingId;
      }

      id = R.id.tvHeaderDuplicateRemover;
      TextView tvHeaderDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.tvHeaderLargeVideoRemover;
      TextView tvHeaderLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLargeVideoRemover == null) {
        break missingId;
      }

      id = R.id.tvHeaderScreenShotRemover;
      TextView tvHeaderScreenShotRemover = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderScreenShotRemover == null) {
        break missingId;
      }

      id = R.id.tvJunkSize;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tvJunkTitle;
      TextView tvJunkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkTitle == null) {
        break missingId;
      }

      // tvTitle is checked last. A layout missing several views reports only the earliest one in
      // this order, and each repair may expose the next missing view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments go in constructor parameter order. Many of them share a type, such as the ten
      // TextViews, so swapping two still compiles but binds the wrong view to a field.
      return new ActivityJunkRemoverBinding((ConstraintLayout) rootView, animationJunkRemover,
          btnBack, btnDuplicateRemover, btnLargeVideoRemover, btnRemoveJunk, btnScreenshotRemover,
          icDuplicateRemover, icGotoDuplicateRemover, icGotoLargeVideoRemover,
          icGotoScreenshotRemover, icLargeVideoRemover, icRemoveJunk, icScreenshotRemover,
          imgJunkRemover, layoutAdsBottom, layoutAdsMiddle, layoutDuplicateContent,
          layoutJunkFilesContent, layoutJunkSize, layoutLargeVideoContent, layoutScreenshotContent,
          layoutTop, pbScanJunk, pbScanningDuplicate, pbScanningLargeVideo, pbScanningScreenshot,
          svContent, tvBtnRemoveJunk, tvContentDuplicateRemover, tvContentLargeVideoRemover,
          tvContentScreenshotRemover, tvHeaderDuplicateRemover, tvHeaderLargeVideoRemover,
          tvHeaderScreenShotRemover, tvJunkSize, tvJunkTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tvTitle
    // yields a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field, and the failure
    // surfaces at bind or inflate time rather than at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
