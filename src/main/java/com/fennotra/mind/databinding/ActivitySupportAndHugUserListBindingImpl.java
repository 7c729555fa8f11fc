/*
 * Concrete binding for the support-and-hug list layout. It maps the layout's views into an array,
 * feeds them to the parent's fields and runs the dirty-flag cycle that ViewDataBinding drives.
 * There are no variables or observed fields, so a rebind only clears the flag.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennotra.mind.R;

public class ActivitySupportAndHugUserListBindingImpl extends ActivitySupportAndHugUserListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes into the array from mapBindings. Slot 0 is the root, so six ids
        // need the seven slots passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sectionAppbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvGroupName, 3);
        sViewsWithIds.put(R.id.supportAndHuglistRefresh, 4);
        sViewsWithIds.put(R.id.tvNoDataFound, 5);
        sViewsWithIds.put(R.id.rcForSupportAndHugList, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySupportAndHugUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySupportAndHugUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parameter order, not slot order: ivBack is the first parameter but
        // slot 2. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting flags with 1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There are no variables; any id is accepted and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole job, and hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Each method above reads or writes this field only while holding the lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
