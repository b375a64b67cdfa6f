package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.catalogue.CatalogueMapViewModel;

/**
 * Binding for the fragment_catalogue_map layout. It exposes the input field and holds the map view
 * model for subclasses to bind.
 */
public abstract class FragmentCatalogueMapBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @Bindable
    protected CatalogueMapViewModel mViewModel;

    protected FragmentCatalogueMapBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
    }

    /**
     * The subclass stores the model and schedules a rebind. Null is accepted and leaves the input
     * text null.
     */
    public abstract void setViewModel(@Nullable CatalogueMapViewModel viewModel);

    @Nullable
    public CatalogueMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCatalogueMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the deprecated overloads take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogueMapBinding>inflateInternal(inflater, R.layout.fragment_catalogue_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCatalogueMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the view is not attached, and the root element's layout params are not
        // applied.
        return ViewDataBinding.<FragmentCatalogueMapBinding>inflateInternal(inflater, R.layout.fragment_catalogue_map, null, false, component);
    }

    @NonNull
    public static FragmentCatalogueMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCatalogueMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a fragment_catalogue_map layout for this cast to hold.
        return (FragmentCatalogueMapBinding)bind(component, view, R.layout.fragment_catalogue_map);
    }
}
