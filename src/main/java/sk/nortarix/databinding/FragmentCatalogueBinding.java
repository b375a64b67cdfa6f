/*
 * Declares the catalogue layout's binding: one public FrameLayout container, a view-model slot,
 * and static methods that inflate R.layout.fragment_catalogue or bind an existing view of it.
 * FragmentCatalogueBindingImpl supplies setViewModel. The non-deprecated overloads pass
 * DataBindingUtil's default component on to the deprecated ones, which do the work.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.catalogue.CatalogueViewModel;

public abstract class FragmentCatalogueBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected CatalogueViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; container comes from
     * its mapped views.
     */
    protected FragmentCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CatalogueViewModel viewModel);

    @Nullable
    public CatalogueViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses it for
        // layout parameters.
        return ViewDataBinding.<FragmentCatalogueBinding>inflateInternal(inflater, R.layout.fragment_catalogue, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentCatalogueBinding>inflateInternal(inflater, R.layout.fragment_catalogue, null, false, component);
    }

    @NonNull
    public static FragmentCatalogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentCatalogueBinding) ViewDataBinding.bind(component, view, R.layout.fragment_catalogue);
    }
}
