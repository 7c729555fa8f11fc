/*
 * Concrete binding for the rate-us dialog. It maps the inflated tree into an 11-slot array, passes
 * the slots to DialogRateUsBinding, and keeps a dirty-flag word that decides what executeBindings
 * writes. Bit 0x2, set by invalidateAll, makes executeBindings give the included button the fixed
 * text "Rate Now". Bit 0x1 is raised when the included button binding reports a whole-object
 * change. Invalidation, the pending check, the lifecycle owner and execution are each forwarded to
 * the included tvNoThanks binding.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.BR;

public class DialogRateUsBindingImpl extends DialogRateUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, contains one include of btn_app whose binding lands in
        // slot 2. A size of 11 covers slots 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"btn_app"},
            new int[] {2},
            new int[] {com.fennotra.mind.R.layout.btn_app});
        // Views with ids land at fixed slots 3 to 10. The private constructor reads them back by
        // these indexes, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennotra.mind.R.id.tvRateUs, 3);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvDesc, 4);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar1, 5);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar2, 6);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar3, 7);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar4, 8);
        sViewsWithIds.put(com.fennotra.mind.R.id.ivStar5, 9);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvRate, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, slot 0, which onFieldChange maps to tvNoThanks.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.fennotra.mind.databinding.BtnAppBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the two unnamed containers once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included button binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.tvNoThanks);
        setRootTag(root);
        // Replaces the all-ones starting word with 0x2, so the first pass sets the button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own bindings rerun along with this one.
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
        // Work pending in the included button counts as pending here, because executeBindings runs
        // it.
        if (tvNoThanks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables: any id is accepted, nothing is stored, and the result is true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included button the same owner, so both bindings follow one lifecycle.
        tvNoThanks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included button. Any other slot returns false, which means no
                // rebind.
                return onChangeTvNoThanks((com.fennotra.mind.databinding.BtnAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvNoThanks(com.fennotra.mind.databinding.BtnAppBinding TvNoThanks, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true. Any other field id returns false.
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
        // Copies and clears under the lock, so a flag set while this pass runs is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvNoThanksBtnText = null;

        if ((dirtyFlags & 0x2L) != 0) {

                tvNoThanksBtnText = "Rate Now";
        }
        // Example: after invalidateAll the word is 0x2, 0x2 & 0x2 is nonzero, and the text becomes
        // "Rate Now". With only 0x1 set, 0x1 & 0x2 is 0, so the text is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvNoThanks.setBtnText(tvNoThanksBtnText);
        }
        // Runs the included button's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(tvNoThanks);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvNoThanks
        flag 1 (0x2L): null
    flag mapping end*/
}
