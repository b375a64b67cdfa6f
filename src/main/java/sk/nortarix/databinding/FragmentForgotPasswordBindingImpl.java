/*
 * Keeps the forgot-password form in sync with ForgotPasswordViewModel in both directions. The
 * email LiveData and the isConfirmEnabled LiveData are observed as local fields 0 and 1. Their
 * changes, and a view model swap, set bits in mDirtyFlags, and executeBindings pushes only the
 * parts those bits touch into the EditText and the send button. Typing in the EditText flows back
 * through mboundView1androidTextAttrChanged into the email LiveData, and tapping the button calls
 * send() on the current view model.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds the email field two-way, and the send button to isConfirmEnabled and send(). */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on each text change once setTextWatcher has attached it; the typed value is dropped
     * when there is no view model or no email LiveData.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            sk.nortarix.viewModel.login.ForgotPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the email EditText and the send button; no views are
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observer slots for email (0) and isConfirmEnabled (1).
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 marks everything dirty; it is the only bit that makes executeBindings attach the
            // text watcher and the click listener.
            mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted; other ids return false and leave the binding untouched.
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.login.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.login.ForgotPasswordViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read and re-observe both LiveData from the new view
        // model; notifyPropertyChanged(1) tells listeners that the view model property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the indices given to updateLiveDataRegistration in
                // executeBindings; an unknown id returns false.
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsConfirmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only BR._all marks the email dirty; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConfirmEnabled, int fieldId) {
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                // Bit 0x2 later refreshes only the button's enabled state.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; changes arriving during the pass set fresh bits for
            // the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsConfirmEnabled = null;
        java.lang.Boolean viewModelIsConfirmEnabledGetValue = null;
        boolean viewModelIsConfirmEnabledSafeUnbox = false;
        // Read once, so both branches use the same view model for the whole pass.
        sk.nortarix.viewModel.login.ForgotPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is email (0x1), view model (0x4) or full (0x8). For example, typing sets only
            // 0x1, so 0xd matches and 0xe does not, and only the text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves the observer to the current email LiveData; with a null view model this
                // passes null and drops the old observation.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelIsConfirmEnabled = viewModel.isConfirmEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsConfirmEnabled);
                if (viewModelIsConfirmEnabled != null) {
                    viewModelIsConfirmEnabledGetValue = viewModelIsConfirmEnabled.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the button is disabled while the
                // LiveData is missing or empty.
                viewModelIsConfirmEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConfirmEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches, so the value the user just typed does not loop back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setEnabled(viewModelIsConfirmEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full pass, so the watcher and the listener are set once per
            // invalidateAll rather than on every data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only one callback exists here, so sourceId is not checked; a null view model makes the
        // tap a no-op.
        sk.nortarix.viewModel.login.ForgotPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.send();
        }
    }
    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
