/*
 * Abstract binding type for the not-logged-in layout. Callers get an instance from inflate, which
 * returns the binding the data binding library maps to R.layout.fragment_not_logged_in, and then
 * pass it a NotLoggedInViewModel through setViewModel, which subclasses implement.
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
import sk.nortarix.viewModel.login.NotLoggedInViewModel;

/** Binding for fragment_not_logged_in; it only holds the view model. */
public abstract class FragmentNotLoggedInBinding extends ViewDataBinding {
    @Bindable
    protected NotLoggedInViewModel mViewModel;

    protected FragmentNotLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable NotLoggedInViewModel viewModel);

    @Nullable
    public NotLoggedInViewModel getViewModel() {
        // Returns null until setViewModel has been called with a non-null model.
        return mViewModel;
    }

    @NonNull
    public static FragmentNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to a container itself.
        return ViewDataBinding.<FragmentNotLoggedInBinding>inflateInternal(inflater, R.layout.fragment_not_logged_in, null, false, DataBindingUtil.getDefaultComponent());
    }
}
