/*
 * Holds the login screen's LoginViewModel and inflates R.layout.fragment_login into the concrete
 * binding. No views are exposed as fields, so the form is reached only through the root view and
 * the view model.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.login.LoginViewModel;

/** Binding for fragment_login; it only holds the view model. */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The subclass passes 3, one slot for each LiveData it observes.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the root view.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
    }
}
