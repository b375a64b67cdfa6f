/*
 * Wires the not-logged-in screen's two buttons to the view model. Each button gets a click
 * listener that carries a source id, and clicks come back through _internalCallbackOnClick, which
 * fires the login event for id 1 and the register event for id 2. The listeners are attached in
 * executeBindings only when bit 0x2L is dirty, which invalidateAll sets during construction.
 * setViewModel only stores the reference, so each click uses whatever view model is current at
 * that moment. If the view model or its event is null, a click does nothing.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The two buttons fire the view model's login and register events. */
public class FragmentNotLoggedInBindingImpl extends FragmentNotLoggedInBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no view needs an id lookup; mapBindings places all three views by
        // their binding index.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentNotLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so they are non-null when the first
        // executeBindings attaches them.
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new sk.nortarix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.login.NotLoggedInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.login.NotLoggedInViewModel ViewModel) {
        // No rebind is requested, because the click handlers read mViewModel when a click arrives
        // rather than when the binding runs.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a change that arrives during binding
        // sets a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners, so they are installed once per full
        // rebind and are not installed again when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call act on the
                // same object even if setViewModel runs in between.
                sk.nortarix.viewModel.login.NotLoggedInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelLoginEvent = viewModel.getLoginEvent();
                    if (viewModelLoginEvent != null) {
                        viewModelLoginEvent.onClick();
                    }
                }
                break;
            }
            case 2: {
                sk.nortarix.viewModel.login.NotLoggedInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelRegisterEvent = viewModel.getRegisterEvent();
                    if (viewModelRegisterEvent != null) {
                        viewModelRegisterEvent.onClick();
                    }
                }
                break;
            }
        }
    }
    /**
     * All bits start set so that a rebind counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
