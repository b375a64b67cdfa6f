/*
 * Abstract binding for the registration layout. It holds a RegisterViewModel that subclasses set
 * through setViewModel, and inflate returns the binding for R.layout.fragment_register.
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
import sk.nortarix.viewModel.login.RegisterViewModel;

/** Binding for fragment_register; it only holds the view model. */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @Bindable
    protected RegisterViewModel mViewModel;

    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add the root view to a parent.
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, DataBindingUtil.getDefaultComponent());
    }
}
