/*
 * Fills ActivityFavBinding from a view hierarchy and runs its rebind cycle. A static table maps
 * view ids to slot indexes; mapBindings walks the hierarchy into an 11-slot array, and the private
 * constructor casts slots 1 to 10 into the parent's fields, with slot 0 as the root LinearLayout.
 * This binding stores no variables and observes no fields, so mDirtyFlags is its only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennotra.mind.R;

public class ActivityFavBindingImpl extends ActivityFavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indexes read in the private constructor;
        // btnSwitchEntryView is put at 4, so bindings[4] becomes the btnSwitchEntryView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.btnSwitchEntryView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.sectionCalenderView, 6);
        sViewsWithIds.put(R.id.journalEntryContainer, 7);
        sViewsWithIds.put(R.id.sectionListView, 8);
        sViewsWithIds.put(R.id.rvFeedTab, 9);
        sViewsWithIds.put(R.id.feedPages, 10);
    }
    /**
     * Slot 0 of the bindings array, the root view; the id table has no entry for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty right after construction so the first rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending, as
                // hasPendingBindings reports.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones when field initializers run after the super constructor; invalidateAll in
     * the constructor then overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
