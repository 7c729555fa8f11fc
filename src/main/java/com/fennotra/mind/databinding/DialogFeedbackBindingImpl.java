/*
 * Concrete binding for the feedback dialog. mapBindings walks the view tree once and fills an
 * array whose slots are given by sViewsWithIds, with slot 0 for the root, and the private
 * constructor passes those slots to the parent's fields. With no variables or observed fields, the
 * only state is mDirtyFlags: invalidateAll sets one flag, executeBindings clears it, and
 * hasPendingBindings reports it. Every read and write of the flags locks on this.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for dialog_feedback; no variables or expressions, so a binding pass only clears
 * flags.
 */
public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennotra.mind.R.id.tvFeedbackHeader, 1);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvSuggestionHint, 2);
        sViewsWithIds.put(com.fennotra.mind.R.id.etFeedback, 3);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvCancel, 4);
        sViewsWithIds.put(com.fennotra.mind.R.id.tvSend, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: 3 is etFeedback, 4 tvCancel, 1 the header, 5
        // tvSend, 2 the hint.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves a pending pass, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below; it overwrites the all-ones start
                // value rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor finishes.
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
        switch (localFieldId) {
            // No observable field is registered, so every change is reported as not handled.
            default :return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
