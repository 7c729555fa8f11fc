/*
 * Concrete binding for btn_app that copies btnText into tvBtn, driven by two dirty bits: 0x1 set
 * by setBtnText and 0x2 set by invalidateAll. Both setters mark their bit under the object lock
 * and request a rebind. executeBindings later takes and clears the bits and, if either is set,
 * pushes the text through TextViewBindingAdapter.setText. The constructor maps the views, clears
 * their tags and calls invalidateAll, so the first rebind writes the text even if no setter ran.
 */
package com.fennotra.mind.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BtnAppBindingImpl extends BtnAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public BtnAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views into an array: index 0 is the root ConstraintLayout and
        // index 1 is tvBtn, which the private constructor reads by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private BtnAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        // setRootTag records this binding on the root view so it can later be found from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending 0x1; that loses nothing because
                // executeBindings tests 0x3, so either bit rewrites the text.
                mDirtyFlags = 0x2L;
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
            // 2 is the id this class uses for btnText, the same one passed to
            // notifyPropertyChanged; any other id returns false so the caller knows it is not a
            // variable of this layout.
            if (2 == variableId) {
                setBtnText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBtnText(@Nullable String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            // Bit 0x1 marks btnText dirty; the lock pairs with the one in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnText = mBtnText;
        // Example: after setBtnText("Go") the flags are 0x1, 0x1 & 0x3 is nonzero, so tvBtn shows
        // "Go"; with flags 0 the write is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, btnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnText
        flag 1 (0x2L): null
    flag mapping end*/
}
