/*
 * Holds typed references to the views of the activity_removed_successfully layout so callers can
 * use them directly. The inflate methods inflate that layout and hand the root to bind; bind can
 * also be called on a view tree inflated elsewhere. bind looks up twenty-eight child IDs in a
 * fixed order and builds the immutable binding only if all are found; otherwise it throws, naming
 * the first missing ID. Most fields form three parallel sets, with suffixes DuplicateRemover,
 * LargeVideoRemover and ScreenshotRemover. Each set has a ConstraintLayout, a go-to TextView, an
 * icon, a content RelativeLayout, a ProgressBar, and header and content TextViews.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Each instance belongs
 * to one inflated tree, and its fields never change after construction.
 */
public final class ActivityRemovedSuccessfullyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are non-null for any constructed instance, because bind returns only after
     * every lookup found a view.
     */
    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as ConstraintLayout even though it is named like a button, so the layout element with
     * this ID must be a ConstraintLayout or subclass. btnLargeVideoRemover and
     * btnScreenshotRemover follow the same rule.
     */
    @NonNull
    public final ConstraintLayout btnDuplicateRemover;

    /**
     * The three btnGoto fields are TextViews, one per set. Handlers attached to them act on the
     * matching set's other views only through these separate references.
     */
    @NonNull
    public final TextView btnGotoDuplicateRemover;

    @NonNull
    public final TextView btnGotoLargeVideoRemover;

    @NonNull
    public final TextView btnGotoScreenshotRemover;

    /**
     * An ImageView distinct from btnBack; both must exist for bind to succeed.
     */
    @NonNull
    public final ImageView btnHomeInTop;

    @NonNull
    public final ConstraintLayout btnLargeVideoRemover;

    @NonNull
    public final ConstraintLayout btnScreenshotRemover;

    @NonNull
    public final ImageView icDuplicateRemover;

    @NonNull
    public final ImageView icLargeVideoRemover;

    @NonNull
    public final ImageView icScreenshotRemover;

    /**
     * Declared as the Lottie animation view type; a layout element of another class with this ID
     * makes bind fail with a ClassCastException when the found view is assigned.
     */
    @NonNull
    public final LottieAnimationView imgPreview;

    /**
     * One content RelativeLayout per set, found by separate IDs. Code that hides or shows a set
     * has to handle its layout, ProgressBar and texts individually.
     */
    @NonNull
    public final RelativeLayout layoutDuplicateContent;

    @NonNull
    public final RelativeLayout layoutLargeVideoContent;

    @NonNull
    public final RelativeLayout layoutScreenshotContent;

    @NonNull
    public final RelativeLayout layoutTop;

    /**
     * Three ProgressBars, one per set. The binding only holds them, and their visibility and
     * progress stay whatever the layout and callers set.
     */
    @NonNull
    public final ProgressBar pbScanningDuplicate;

    @NonNull
    public final ProgressBar pbScanningLargeVideo;

    @NonNull
    public final ProgressBar pbScanningScreenshot;

    @NonNull
    public final ScrollView svContent;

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

    /**
     * Uses the capital-S spelling of its ID. Renaming this field alone would not change the ID
     * that bind looks up.
     */
    @NonNull
    public final TextView tvHeaderScreenShotRemover;

    @NonNull
    public final TextView tvOtherFeaturesTitle;

    @NonNull
    public final TextView tvRemovedSuccessfully;

    /**
     * Private and positional, taking the root plus twenty-eight views in declaration order.
     * Because eleven parameters are TextViews and five are ImageViews, swapping two of the same
     * type would still compile. The call in bind must therefore keep this exact order.
     */
    private ActivityRemovedSuccessfullyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ConstraintLayout btnDuplicateRemover, @NonNull TextView btnGotoDuplicateRemover,
            @NonNull TextView btnGotoLargeVideoRemover, @NonNull TextView btnGotoScreenshotRemover,
            @NonNull ImageView btnHomeInTop, @NonNull ConstraintLayout btnLargeVideoRemover,
            @NonNull ConstraintLayout btnScreenshotRemover, @NonNull ImageView icDuplicateRemover,
            @NonNull ImageView icLargeVideoRemover, @NonNull ImageView icScreenshotRemover,
            @NonNull LottieAnimationView imgPreview, @NonNull RelativeLayout layoutDuplicateContent,
            @NonNull RelativeLayout layoutLargeVideoContent, @NonNull RelativeLayout layoutScreenshotContent,
            @NonNull RelativeLayout layoutTop, @NonNull ProgressBar pbScanningDuplicate,
            @NonNull ProgressBar pbScanningLargeVideo, @NonNull ProgressBar pbScanningScreenshot,
            @NonNull ScrollView svContent, @NonNull TextView tvContentDuplicateRemover,
            @NonNull TextView tvContentLargeVideoRemover, @NonNull TextView tvContentScreenshotRemover,
            @NonNull TextView tvHeaderDuplicateRemover, @NonNull TextView tvHeaderLargeVideoRemover,
            @NonNull TextView tvHeaderScreenShotRemover, @NonNull TextView tvOtherFeaturesTitle,
            @NonNull TextView tvRemovedSuccessfully) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDuplicateRemover = btnDuplicateRemover;
        this.btnGotoDuplicateRemover = btnGotoDuplicateRemover;
        this.btnGotoLargeVideoRemover = btnGotoLargeVideoRemover;
        this.btnGotoScreenshotRemover = btnGotoScreenshotRemover;
        this.btnHomeInTop = btnHomeInTop;
        this.btnLargeVideoRemover = btnLargeVideoRemover;
        this.btnScreenshotRemover = btnScreenshotRemover;
        this.icDuplicateRemover = icDuplicateRemover;
        this.icLargeVideoRemover = icLargeVideoRemover;
        this.icScreenshotRemover = icScreenshotRemover;
        this.imgPreview = imgPreview;
        this.layoutDuplicateContent = layoutDuplicateContent;
        this.layoutLargeVideoContent = layoutLargeVideoContent;
        this.layoutScreenshotContent = layoutScreenshotContent;
        this.layoutTop = layoutTop;
        this.pbScanningDuplicate = pbScanningDuplicate;
        this.pbScanningLargeVideo = pbScanningLargeVideo;
        this.pbScanningScreenshot = pbScanningScreenshot;
        this.svContent = svContent;
        this.tvContentDuplicateRemover = tvContentDuplicateRemover;
        this.tvContentLargeVideoRemover = tvContentLargeVideoRemover;
        this.tvContentScreenshotRemover = tvContentScreenshotRemover;
        this.tvHeaderDuplicateRemover = tvHeaderDuplicateRemover;
        this.tvHeaderLargeVideoRemover = tvHeaderLargeVideoRemover;
        this.tvHeaderScreenShotRemover = tvHeaderScreenShotRemover;
        this.tvOtherFeaturesTitle = tvOtherFeaturesTitle;
        this.tvRemovedSuccessfully = tvRemovedSuccessfully;
    }

    /**
     * Returns the stored root unchanged on every call; this is the view to show or add to a
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static ActivityRemovedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly. A null parent works only when attachToParent is false.
     */
    @NonNull
    public static ActivityRemovedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment so the inflater returns the layout root itself. The
        // parent, when given, only supplies layout params, and attaching is left to the explicit
        // addView step.
        View root = inflater.inflate(R.layout.activity_removed_successfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing ID throws only after the root has
        // been attached to the parent.
        return bind(root);
    }

    /**
     * Looks up all twenty-eight children under rootView and constructs the binding. A missing ID
     * causes NullPointerException; a wrong root class or wrong child class causes
     * ClassCastException.
     */
    @NonNull
    public static ActivityRemovedSuccessfullyBinding bind(@NonNull View rootView) {
        // Assigned just before every lookup, so when a lookup returns null this variable still
        // holds the ID that failed.
        int id;
        // Labeled block acting as a forward jump. A null result breaks out to the error path, and
        // success returns from inside the block, so the statements after it run only when some
        // view was not found.
        missingId: {
            id = R.id.btnBack;
            // Lookups follow field declaration order. When several IDs are missing, only the first
            // in that order is reported; for example, missing both btnBack and svContent reports
            // btnBack.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDuplicateRemover;
            ConstraintLayout btnDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
            if (btnDuplicateRemover == null) {
                break missingId;
            }

            id = R.id.btnGotoDuplicateRemover;
            TextView btnGotoDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoDuplicateRemover == null) {
                break missingId;
            }

            id = R.id.btnGotoLargeVideoRemover;
            TextView btnGotoLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoLargeVideoRemover == null) {
                break missingId;
            }

            id = R.id.btnGotoScreenshotRemover;
            TextView btnGotoScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoScreenshotRemover == null) {
                break missingId;
            }

            id = R.id.btnHomeInTop;
            ImageView btnHomeInTop = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeInTop == null) {
                break missingId;
            }

            id = R.id.btnLargeVideoRemover;
            ConstraintLayout btnLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
            if (btnLargeVideoRemover == null) {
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

            id = R.id.icLargeVideoRemover;
            ImageView icLargeVideoRemover = ViewBindings.findChildViewById(rootView, id);
            if (icLargeVideoRemover == null) {
                break missingId;
            }

            id = R.id.icScreenshotRemover;
            ImageView icScreenshotRemover = ViewBindings.findChildViewById(rootView, id);
            if (icScreenshotRemover == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            LottieAnimationView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.layoutDuplicateContent;
            RelativeLayout layoutDuplicateContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuplicateContent == null) {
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

            id = R.id.tvOtherFeaturesTitle;
            TextView tvOtherFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherFeaturesTitle == null) {
                break missingId;
            }

            id = R.id.tvRemovedSuccessfully;
            TextView tvRemovedSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (tvRemovedSuccessfully == null) {
                break missingId;
            }

            // Reached only after all twenty-eight lookups succeed. The root is cast to
            // ConstraintLayout here, after the children have been found.
            return new ActivityRemovedSuccessfullyBinding((ConstraintLayout) rootView, btnBack, btnDuplicateRemover,
                    btnGotoDuplicateRemover, btnGotoLargeVideoRemover, btnGotoScreenshotRemover, btnHomeInTop,
                    btnLargeVideoRemover, btnScreenshotRemover, icDuplicateRemover, icLargeVideoRemover,
                    icScreenshotRemover, imgPreview, layoutDuplicateContent, layoutLargeVideoContent,
                    layoutScreenshotContent, layoutTop, pbScanningDuplicate, pbScanningLargeVideo,
                    pbScanningScreenshot, svContent, tvContentDuplicateRemover, tvContentLargeVideoRemover,
                    tvContentScreenshotRemover, tvHeaderDuplicateRemover, tvHeaderLargeVideoRemover,
                    tvHeaderScreenShotRemover, tvOtherFeaturesTitle, tvRemovedSuccessfully);
        }
        // getResourceName converts the numeric ID into its package:type/entry name. For instance,
        // if every lookup up to imgPreview succeeds but layoutDuplicateContent is absent, id holds
        // R.id.layoutDuplicateContent and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null or a partial object, so any binding a caller receives
        // has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
