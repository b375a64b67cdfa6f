package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.catalogue.CatalogueListViewModel;

/**
 * Binding for the fragment_catalogue_list layout. It exposes the list container and the breadcrumb
 * text, and holds the view model that subclasses bind into those views.
 */
public abstract class FragmentCatalogueListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout listRootView;
    @NonNull
    public final TextView tvBreadcrumbs;
    @Bindable
    protected CatalogueListViewModel mViewModel;

    protected FragmentCatalogueListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout listRootView, TextView tvBreadcrumbs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRootView = listRootView;
        this.tvBreadcrumbs = tvBreadcrumbs;
    }

    /**
     * The subclass stores the model and schedules a rebind. Null is accepted; the breadcrumb text
     * then becomes null and its count-based flag false.
     */
    public abstract void setViewModel(@Nullable CatalogueListViewModel viewModel);

    @Nullable
    public CatalogueListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCatalogueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the deprecated overloads take the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogueListBinding>inflateInternal(inflater, R.layout.fragment_catalogue_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCatalogueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the view is not attached, and the root element's layout params are not
        // applied.
        return ViewDataBinding.<FragmentCatalogueListBinding>inflateInternal(inflater, R.layout.fragment_catalogue_list, null, false, component);
    }

    @NonNull
    public static FragmentCatalogueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a fragment_catalogue_list layout for this cast to hold.
        return (FragmentCatalogueListBinding)bind(component, view, R.layout.fragment_catalogue_list);
    }
}
