/*
 * Concrete binding for fragment_base that finds three FrameLayouts by id and has no variables or
 * expressions. The public constructor has mapBindings fill a four-slot array: slot 0 is the root
 * and slots 1 to 3 are the ids listed in sViewsWithIds. The private constructor then passes those
 * slots to the superclass. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it, all under the instance lock.
 */
package com.jaldelin.androidbaselibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBaseBindingImpl extends FragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array. The private constructor reads vContent from
        // 1, vOffline from 2 and vLoading from 3, so these indices and those casts must change
        // together.
        sViewsWithIds.put(com.jaldelin.androidbaselibrary.R.id.vContent, 1);
        sViewsWithIds.put(com.jaldelin.androidbaselibrary.R.id.vLoading, 3);
        sViewsWithIds.put(com.jaldelin.androidbaselibrary.R.id.vOffline, 2);
    }
    /**
     * The value -1 has every bit set, so the binding counts as pending from the moment it is
     * created.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: one for the root plus one for each of the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, which must be a FrameLayout for the cast on the next line. Its tag
        // is cleared before setRootTag runs.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call the flag is 1 and a rebind has been requested.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so zeroing the flag is the whole pass. hasPendingBindings
            // then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
