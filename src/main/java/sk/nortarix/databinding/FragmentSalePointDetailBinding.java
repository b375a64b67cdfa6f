/*
 * Abstract binding type for the fragment_sale_point_detail layout. It exposes the SalePointView as
 * vSalePoint and holds a SalePointDetailViewModel that a subclass stores through setViewModel.
 * Every inflate and bind factory resolves through that layout id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import sk.nortarix.R;

public abstract class FragmentSalePointDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final sk.nortarix.view.other.SalePointView vSalePoint;
    /**
     * Read by getViewModel and written by the subclass's setViewModel. It stays null until a model
     * is set.
     */
    @Bindable
    protected sk.nortarix.viewModel.banknote.SalePointDetailViewModel mViewModel;
    protected FragmentSalePointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.nortarix.view.other.SalePointView vSalePoint
        ) {
        // The subclass decides how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.vSalePoint = vSalePoint;
    }
    public abstract void setViewModel(@Nullable sk.nortarix.viewModel.banknote.SalePointDetailViewModel viewModel);
    public sk.nortarix.viewModel.banknote.SalePointDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSalePointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalePointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSalePointDetailBinding>inflateInternal(inflater, R.layout.fragment_sale_point_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSalePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalePointDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return androidx.databinding.ViewDataBinding.<FragmentSalePointDetailBinding>inflateInternal(inflater, R.layout.fragment_sale_point_detail, null, false, component);
    }
    public static FragmentSalePointDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSalePointDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an inflated view of this layout and casts the result to this type.
        return (FragmentSalePointDetailBinding)bind(component, view, R.layout.fragment_sale_point_detail);
    }
}
