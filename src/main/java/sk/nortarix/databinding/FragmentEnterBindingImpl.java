/*
 * Connects the enter layout's three buttons to the EnterViewModel: each button gets its own click
 * callback, and a click looks up the current view model's login, register or continue event and
 * fires it. The view model is read when the click happens rather than bound, so setViewModel only
 * stores it and never schedules a rebind. The only binding work is attaching the listeners, which
 * executeBindings does whenever invalidateAll has set bit 0x2.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.nortarix.R;

/** The three buttons fire the view model's login, register and continue events. */
public class FragmentEnterBindingImpl extends FragmentEnterBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTitle is found by id and placed in slot 4 of the mapped bindings array; slots 0 to 3
        // hold the root layout and the three buttons.
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, the three buttons, and the title view at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Each callback carries its source id 1, 2 or 3, which _internalCallbackOnClick uses to
        // pick the event to fire.
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new sk.nortarix.generated.callback.OnClickListener(this, 2);
        mCallback3 = new sk.nortarix.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and asks for the first rebind,
        // which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are dropped; 0x2 is the only bit
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing, and a value that isn't an EnterViewModel throws ClassCastException.
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.launch.EnterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.launch.EnterViewModel ViewModel) {
        // No dirty bit and no rebind: nothing drawn depends on the view model, and the click
        // handler reads this field when it runs.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a concurrent invalidateAll is either
            // handled in this pass or left for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Snapshot of the current field; a null view model or a null event turns the click
                // into a no-op.
                sk.nortarix.viewModel.launch.EnterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelLoginEvent = viewModel.getLoginEvent();
                    if (viewModelLoginEvent != null) {
                        viewModelLoginEvent.onClick();
                    }
                }
                break;
            }
            case 2: {
                sk.nortarix.viewModel.launch.EnterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelRegisterEvent = viewModel.getRegisterEvent();
                    if (viewModelRegisterEvent != null) {
                        viewModelRegisterEvent.onClick();
                    }
                }
                break;
            }
            case 3: {
                sk.nortarix.viewModel.launch.EnterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelContinueEvent = viewModel.getContinueEvent();
                    if (viewModelContinueEvent != null) {
                        viewModelContinueEvent.onClick();
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it before any binding
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
