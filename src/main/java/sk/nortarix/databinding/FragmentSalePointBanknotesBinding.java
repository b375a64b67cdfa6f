/*
 * Abstract binding type for the fragment_sale_point_banknotes layout. It exposes the list root
 * frame and holds a SalePointBanknotesViewModel, while a subclass applies the values to views.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, and the overloads without a component use DataBindingUtil's default component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import sk.nortarix.R;

public abstract class FragmentSalePointBanknotesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout listRootView;
    /**
     * Written by the subclass's setViewModel. getViewModel returns it as it is, which is null
     * until a model is set.
     */
    @Bindable
    protected sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel mViewModel;
    protected FragmentSalePointBanknotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout listRootView
        ) {
        // _localFieldCount tells the base class how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.listRootView = listRootView;
    }
    public abstract void setViewModel(@Nullable sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel viewModel);
    public sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSalePointBanknotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalePointBanknotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSalePointBanknotesBinding>inflateInternal(inflater, R.layout.fragment_sale_point_banknotes, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSalePointBanknotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalePointBanknotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSalePointBanknotesBinding>inflateInternal(inflater, R.layout.fragment_sale_point_banknotes, null, false, component);
    }
    /**
     * Binds to a view of this layout that is already inflated instead of inflating a new one.
     */
    public static FragmentSalePointBanknotesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSalePointBanknotesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSalePointBanknotesBinding)bind(component, view, R.layout.fragment_sale_point_banknotes);
    }
}
