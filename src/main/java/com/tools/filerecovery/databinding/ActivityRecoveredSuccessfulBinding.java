/*
 * Holds typed references to every view with an ID in the activity_recovered_successful layout, so
 * callers can reach them without their own lookups. An instance comes from one of the inflate
 * methods, which inflate the layout and pass the root to bind, or from calling bind directly on a
 * view tree that is already inflated. bind looks up each required child by ID in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. Once built, the object only exposes its final fields and keeps no other state.
 */
package com.tools.filerecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding so that code written against any binding can reach the root through
 * getRoot. Each instance is immutable and tied to exactly one inflated view tree.
 */
public final class ActivityRecoveredSuccessfulBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is non-null once the object exists, because bind refuses to
     * construct it while any lookup has returned null.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RelativeLayout btnFacebook;

    @NonNull
    public final TextView btnHome;

    @NonNull
    public final RelativeLayout btnInstagram;

    @NonNull
    public final RelativeLayout btnMore;

    @NonNull
    public final RelativeLayout btnSnapchat;

    @NonNull
    public final RelativeLayout btnTiktok;

    @NonNull
    public final TextView btnView;

    @NonNull
    public final ImageView icFacebook;

    @NonNull
    public final ImageView icInstagram;

    @NonNull
    public final ImageView icMore;

    @NonNull
    public final ImageView icSnapchat;

    @NonNull
    public final ImageView icTiktok;

    /**
     * Declared as the Lottie animation view type, so the layout element with this ID must be that
     * class or a subclass. Otherwise bind fails with a ClassCastException when it assigns the
     * found view.
     */
    @NonNull
    public final LottieAnimationView imgPreview;

    @NonNull
    public final LinearLayout layoutBottomNav;

    @NonNull
    public final RelativeLayout layoutTop;

    /**
     * line1 and line2 are typed as plain View, so any view class in the layout satisfies them;
     * only the ID has to exist.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvSaveSuccessfully;

    @NonNull
    public final TextView tvShareWithMyFriends;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor stores the references without further checks.
     */
    private ActivityRecoveredSuccessfulBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull RelativeLayout btnFacebook, @NonNull TextView btnHome, @NonNull RelativeLayout btnInstagram,
            @NonNull RelativeLayout btnMore, @NonNull RelativeLayout btnSnapchat, @NonNull RelativeLayout btnTiktok,
            @NonNull TextView btnView, @NonNull ImageView icFacebook, @NonNull ImageView icInstagram,
            @NonNull ImageView icMore, @NonNull ImageView icSnapchat, @NonNull ImageView icTiktok,
            @NonNull LottieAnimationView imgPreview, @NonNull LinearLayout layoutBottomNav,
            @NonNull RelativeLayout layoutTop, @NonNull View line1, @NonNull View line2,
            @NonNull ScrollView svContent, @NonNull TextView tvSaveSuccessfully,
            @NonNull TextView tvShareWithMyFriends) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFacebook = btnFacebook;
        this.btnHome = btnHome;
        this.btnInstagram = btnInstagram;
        this.btnMore = btnMore;
        this.btnSnapchat = btnSnapchat;
        this.btnTiktok = btnTiktok;
        this.btnView = btnView;
        this.icFacebook = icFacebook;
        this.icInstagram = icInstagram;
        this.icMore = icMore;
        this.icSnapchat = icSnapchat;
        this.icTiktok = icTiktok;
        this.imgPreview = imgPreview;
        this.layoutBottomNav = layoutBottomNav;
        this.layoutTop = layoutTop;
        this.line1 = line1;
        this.line2 = line2;
        this.svContent = svContent;
        this.tvSaveSuccessfully = tvSaveSuccessfully;
        this.tvShareWithMyFriends = tvShareWithMyFriends;
    }

    /**
     * Returns the same stored root on every call, which is the view to put on screen or add to a
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Short form for a root with no container: it inflates without a parent's layout params and
     * never attaches.
     */
    @NonNull
    public static ActivityRecoveredSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly. A null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static ActivityRecoveredSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when a parent exists lets the inflater use the parent only to
        // build the root's layout params. Attachment then happens solely through the explicit
        // addView below, and the returned view is always the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_recovered_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing ID throws with the root already added to
        // the parent.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView. It throws NullPointerException if any ID is
     * absent, and ClassCastException if rootView is not a ConstraintLayout or a found view has the
     * wrong class.
     */
    @NonNull
    public static ActivityRecoveredSuccessfulBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is assigned before each lookup so that, after
        // a break, it names exactly the view that was missing.
        int id;
        // Labeled block used as a forward jump: any null lookup breaks out to the error path,
        // while full success returns from inside the block. The code after the block therefore
        // runs only on failure.
        missingId: {
            id = R.id.btnBack;
            // Lookups run in declaration order, so when several IDs are missing only the first
            // one, starting with btnBack, is reported.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnFacebook;
            RelativeLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btnHome;
            TextView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btnInstagram;
            RelativeLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.btnMore;
            RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnSnapchat;
            RelativeLayout btnSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (btnSnapchat == null) {
                break missingId;
            }

            id = R.id.btnTiktok;
            RelativeLayout btnTiktok = ViewBindings.findChildViewById(rootView, id);
            if (btnTiktok == null) {
                break missingId;
            }

            id = R.id.btnView;
            TextView btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.icFacebook;
            ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
            if (icFacebook == null) {
                break missingId;
            }

            id = R.id.icInstagram;
            ImageView icInstagram = ViewBindings.findChildViewById(rootView, id);
            if (icInstagram == null) {
                break missingId;
            }

            id = R.id.icMore;
            ImageView icMore = ViewBindings.findChildViewById(rootView, id);
            if (icMore == null) {
                break missingId;
            }

            id = R.id.icSnapchat;
            ImageView icSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (icSnapchat == null) {
                break missingId;
            }

            id = R.id.icTiktok;
            ImageView icTiktok = ViewBindings.findChildViewById(rootView, id);
            if (icTiktok == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            LottieAnimationView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.layoutBottomNav;
            LinearLayout layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomNav == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.svContent;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvSaveSuccessfully;
            TextView tvSaveSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveSuccessfully == null) {
                break missingId;
            }

            id = R.id.tvShareWithMyFriends;
            TextView tvShareWithMyFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWithMyFriends == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups have succeeded. The cast of rootView to
            // ConstraintLayout happens only here, after every child is found.
            return new ActivityRecoveredSuccessfulBinding((ConstraintLayout) rootView, btnBack, btnFacebook, btnHome, btnInstagram,
                    btnMore, btnSnapchat, btnTiktok, btnView, icFacebook, icInstagram, icMore, icSnapchat, icTiktok,
                    imgPreview, layoutBottomNav, layoutTop, line1, line2, svContent, tvSaveSuccessfully,
                    tvShareWithMyFriends);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // if btnBack and btnFacebook are found but btnHome is not, id still holds R.id.btnHome and
        // the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
