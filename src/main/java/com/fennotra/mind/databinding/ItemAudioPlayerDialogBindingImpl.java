/*
 * Concrete data-binding holder for item_audio_player_dialog with no bound expressions. It maps the
 * layout's views into an array, passes them to the base constructor, and then tracks only a dirty
 * flag. The constructor marks the flag dirty and requests a rebind. executeBindings just clears
 * the flag, so hasPendingBindings is true only between an invalidation and that pass. No variables
 * or observable fields are handled.
 */
package com.fennotra.mind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennotra.mind.R;

public class ItemAudioPlayerDialogBindingImpl extends ItemAudioPlayerDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root
        // RelativeLayout read back in the constructor, so the nine ids use slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.audioPlayer, 2);
        sViewsWithIds.put(R.id.ivPlayPause, 3);
        sViewsWithIds.put(R.id.progressBuffering, 4);
        sViewsWithIds.put(R.id.audioSeekbar, 5);
        sViewsWithIds.put(R.id.tvAudioDuration, 6);
        sViewsWithIds.put(R.id.tvAudioTime, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAudioPlayerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAudioPlayerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[1], mapped from R.id.tvTitle, goes last to tvTitle, and bindings[8] goes to
        // ivClose, which is typed as a TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so the all-ones starting value
                // becomes 0x1, the only flag this class defines.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
