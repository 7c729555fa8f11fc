/*
 * Concrete binding for the update dialog. It maps the inflated tree into six slots, passes them to
 * DialogUpdateBinding, and uses a dirty-flag word to decide what executeBindings writes. Bit 0x2
 * comes from invalidateAll and makes the pass set the included button's text to "Update". Bit 0x1
 * marks a whole-object change reported for the included button. The included tvNoThanks binding
 * receives each invalidation, pending check, lifecycle owner and execution in step with this one.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.BR;

public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 to 5. Slot 1 holds one include of btn_app, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"btn_app"},
            new int[] {2},
            new int[] {com.fennotra.mind.R.layout.btn_app});
        // Ids map to slots 3, 4 and 5, which the private constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennotra.mind.R.id.tvRateUs, 3);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvDesc, 4);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar1, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array in one walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the included button. The slots feed the parameters in
        // order: ivStar1 as a TextView from slot 5, and tvRateUs as an ImageView from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.fennotra.mind.databinding.BtnAppBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding, so its rebind requests go through this one.
        setContainedBinding(this.tvNoThanks);
        setRootTag(root);
        // Sets the word to 0x2 before any pass, so the first pass writes "Update".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending 0x1 with 0x2.
                mDirtyFlags = 0x2L;
        }
        tvNoThanks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included button also counts here.
        if (tvNoThanks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing, and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the included button.
        tvNoThanks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot returns false.
                return onChangeTvNoThanks((com.fennotra.mind.databinding.BtnAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvNoThanks(com.fennotra.mind.databinding.BtnAppBinding TvNoThanks, int fieldId) {
        // Only BR._all sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear under the lock keeps any flag raised during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvNoThanksBtnText = null;

        if ((dirtyFlags & 0x2L) != 0) {

                tvNoThanksBtnText = "Update";
        }
        // Example: a word of 0x2 passes this test and sets "Update". A word of 0x1 fails it, and
        // the text stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvNoThanks.setBtnText(tvNoThanksBtnText);
        }
        // The included button's bindings run on every pass.
        executeBindingsOn(tvNoThanks);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvNoThanks
        flag 1 (0x2L): null
    flag mapping end*/
}
