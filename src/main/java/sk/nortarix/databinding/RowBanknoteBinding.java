/*
 * Abstract binding for the row_banknote layout that holds a BanknoteRowViewModel and offers static
 * factories for it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * passes R.layout.row_banknote to inflateInternal or bind and casts the result. Subclasses
 * implement setViewModel so that assigning the model also schedules a rebind.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.row.BanknoteRowViewModel;

@SuppressWarnings("unchecked")
public abstract class RowBanknoteBinding extends ViewDataBinding {
    @Bindable
    protected BanknoteRowViewModel mViewModel;

    protected RowBanknoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Nullable
    public BanknoteRowViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable BanknoteRowViewModel ViewModel);
    @NonNull
    @CallSuper
    public static RowBanknoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static RowBanknoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToParent is false, so the returned root is detached and the
        // caller must add it.
        return (RowBanknoteBinding)ViewDataBinding.<RowBanknoteBinding>inflateInternal(inflater, R.layout.row_banknote, null, false, bindingComponent);
    }

    @NonNull
    @CallSuper
    public static RowBanknoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static RowBanknoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (RowBanknoteBinding)ViewDataBinding.<RowBanknoteBinding>inflateInternal(inflater, R.layout.row_banknote, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @CallSuper
    public static RowBanknoteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static RowBanknoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The row_banknote layout id is handed to bind along with the view, and the result is cast
        // to RowBanknoteBinding.
        return (RowBanknoteBinding)bind(bindingComponent, view, R.layout.row_banknote);
    }
}
