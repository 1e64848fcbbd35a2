/*
 * Concrete data binding for the exit dialog: it maps the layout's tagged views into slots, casts
 * them into the parent class's fields and tracks rebind state. A static table gives each child id
 * a slot from 1 to 19, and mapBindings fills a 20-element array in which slot 0 is the root. The
 * private constructor reads that array in the order the parent constructor expects. mDirtyFlags,
 * guarded by synchronized(this), links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.tools.filerecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.filerecovery.R;

public class DialogExitAppBindingImpl extends DialogExitAppBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id and value is its slot in the bindings array; for example ad_body maps
        // to 15, so bindings[15] becomes the adBody field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_header, 1);
        sViewsWithIds.put(R.id.layout_ads, 2);
        sViewsWithIds.put(R.id.layout_exit, 3);
        sViewsWithIds.put(R.id.img_exit, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
        sViewsWithIds.put(R.id.ad_media, 6);
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.ad_icon, 8);
        sViewsWithIds.put(R.id.layout_headline, 9);
        sViewsWithIds.put(R.id.tv_ads, 10);
        sViewsWithIds.put(R.id.ad_headline, 11);
        sViewsWithIds.put(R.id.menu_rate, 12);
        sViewsWithIds.put(R.id.ad_advertiser, 13);
        sViewsWithIds.put(R.id.ad_stars, 14);
        sViewsWithIds.put(R.id.ad_body, 15);
        sViewsWithIds.put(R.id.ad_call_to_action, 16);
        sViewsWithIds.put(R.id.txt_exit_title, 17);
        sViewsWithIds.put(R.id.tv_cancel, 18);
        sViewsWithIds.put(R.id.tv_exit, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call immediately narrows it
     * to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogExitAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root in slot 0 plus the 19 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogExitAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, and each argument's index must match the slot given to
        // that id in sViewsWithIds, or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[6]
            , (android.widget.RatingBar) bindings[14]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used; setting it and calling requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, and the value passed in is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are driven by expressions, so a rebind only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
