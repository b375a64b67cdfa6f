/*
 * Declares the banknote detail layout's public view handles (add button, scroll view, single
 * sale-point view, sale-point list and title row) and its view-model slot. Static methods inflate
 * R.layout.fragment_banknote_detail or bind an existing view of it.
 * FragmentBanknoteDetailBindingImpl supplies setViewModel and the binding logic. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones,
 * which do the work.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.view.other.SalePointView;
import sk.nortarix.viewModel.banknote.BanknoteDetailViewModel;

public abstract class FragmentBanknoteDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SalePointView vSalePoint;
    @NonNull
    public final LinearLayout vSalePoints;
    @NonNull
    public final LinearLayout vTitle;
    /**
     * Written by the subclass's setViewModel; read back through getViewModel and by the subclass's
     * binding and click code.
     */
    @Bindable
    protected BanknoteDetailViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass tracks. The five views come from
     * the subclass after it maps the inflated hierarchy.
     */
    protected FragmentBanknoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAdd
        , ScrollView scrollView
        , SalePointView vSalePoint
        , LinearLayout vSalePoints
        , LinearLayout vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.scrollView = scrollView;
        this.vSalePoint = vSalePoint;
        this.vSalePoints = vSalePoints;
        this.vTitle = vTitle;
    }

    public abstract void setViewModel(@Nullable BanknoteDetailViewModel viewModel);

    @Nullable
    public BanknoteDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBanknoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBanknoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses it for
        // layout parameters.
        return ViewDataBinding.<FragmentBanknoteDetailBinding>inflateInternal(inflater, R.layout.fragment_banknote_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBanknoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBanknoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentBanknoteDetailBinding>inflateInternal(inflater, R.layout.fragment_banknote_detail, null, false, component);
    }

    @NonNull
    public static FragmentBanknoteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBanknoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentBanknoteDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_banknote_detail);
    }
}
