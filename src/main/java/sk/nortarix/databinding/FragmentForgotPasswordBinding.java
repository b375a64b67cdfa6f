/*
 * Holds the forgot-password screen's ForgotPasswordViewModel and inflates
 * R.layout.fragment_forgot_password into the concrete binding. No views are exposed as fields, so
 * screen code reaches the layout only through the root view and the view model.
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
import sk.nortarix.viewModel.login.ForgotPasswordViewModel;

/** Binding for fragment_forgot_password; it only holds the view model. */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @Bindable
    protected ForgotPasswordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 2.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

    @Nullable
    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds with no parent and attachToParent false, leaving the caller to place the root
        // view.
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, DataBindingUtil.getDefaultComponent());
    }
}
