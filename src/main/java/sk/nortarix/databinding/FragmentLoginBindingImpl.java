/*
 * Keeps the login form and LoginViewModel in sync in both directions and routes the form's three
 * buttons. The email, password and isConfirmEnabled LiveData are observed as local fields 0, 1 and
 * 2. A change to one of them sets its own bit in mDirtyFlags, a view model swap sets 0x8 and
 * invalidateAll sets 0x10, and executeBindings refreshes only the views whose mask those bits hit.
 * Typing in either text field writes back into the matching LiveData through an
 * InverseBindingListener, while the buttons call login() or fire the forgot or register event on
 * whichever view model is current at click time.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds email and password two-way; the buttons call login() or fire the forgot and register events. */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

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
    private final sk.nortarix.view.other.SecuredEditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Copies the email field's text into getEmail() on each edit; with no view model or no
     * LiveData the text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the email listener but for the SecuredEditText and getPassword(); the
     * SecuredEditText is read through TextViewBindingAdapter like any TextView.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in tag order: the root layout, the email field, the password field, then the
        // confirm, forgot and register buttons; none are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0 for email, 1 for password and 2 for isConfirmEnabled.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (sk.nortarix.view.other.SecuredEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 match the cases in _internalCallbackOnClick: login, forgot and
        // register.
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new sk.nortarix.generated.callback.OnClickListener(this, 2);
        mCallback3 = new sk.nortarix.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit, above the four per-source bits 0x1 to 0x8; only this
            // bit makes executeBindings attach the watchers and the click listeners.
            mDirtyFlags = 0x10L;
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
        // Variable id 1 is the only one accepted; other ids return false, and a value of another
        // type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so the next pass re-reads and re-observes every LiveData
            // of the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids here are the indices used with updateLiveDataRegistration below; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsConfirmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only BR._all marks the email dirty; returning true lets the base class schedule the
        // rebind.
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                // Bit 0x2 later refreshes only the password text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConfirmEnabled, int fieldId) {
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                // Bit 0x4 later refreshes only the confirm button's enabled state.
                mDirtyFlags |= 0x4L;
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
            // Copy and clear under the lock; anything that arrives during the pass sets bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: null text in the fields
        // and a disabled button.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsConfirmEnabled = null;
        java.lang.Boolean viewModelIsConfirmEnabledGetValue = null;
        boolean viewModelIsConfirmEnabledSafeUnbox = false;
        sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so any pending work enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is email 0x1, view model 0x8 or full 0x10. For example, a password keystroke
            // sets only 0x2, which matches 0x1a but not 0x19 or 0x1c, so only the password field
            // is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                // Switches the observer to the current email LiveData, or drops the old
                // observation when null is passed.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsConfirmEnabled = viewModel.isConfirmEnabled();
                }
                updateLiveDataRegistration(2, viewModelIsConfirmEnabled);
                if (viewModelIsConfirmEnabled != null) {
                    viewModelIsConfirmEnabledGetValue = viewModelIsConfirmEnabled.getValue();
                }
                // A missing LiveData or a null value unboxes to false, which keeps the confirm
                // button disabled.
                viewModelIsConfirmEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConfirmEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // echoing the user's own input does not loop through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView3 is the button whose enabled state follows isConfirmEnabled and which
            // callback 1 wires to login().
            this.mboundView3.setEnabled(viewModelIsConfirmEnabledSafeUnbox);
        }
        // Watchers and listeners are attached only on a full pass, that is, once per
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the current mViewModel; a null view model or a null event turns
                // the tap into a no-op.
                sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
            case 2: {
                sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelForgotEvent = viewModel.getForgotEvent();
                    if (viewModelForgotEvent != null) {
                        viewModelForgotEvent.onClick();
                    }
                }
                break;
            }
            case 3: {
                sk.nortarix.viewModel.login.LoginViewModel viewModel = mViewModel;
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
     * All ones until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
