/*
 * Abstract binding for the settings layout. It exposes the filter and notification OptionsViews as
 * public final fields and holds a SettingsViewModel that subclasses set through setViewModel.
 * inflate returns the binding for R.layout.fragment_settings.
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
import sk.nortarix.view.other.OptionsView;
import sk.nortarix.viewModel.profile.SettingsViewModel;

/** Binding for fragment_settings: the notification and filter options views and the view model. */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final OptionsView vOptionsFilter;
    @NonNull
    public final OptionsView vOptionsNotifications;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * The parameter order is filter first, then notifications. A subclass must pass the views in
     * this order, or the two fields will point at each other's view.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, OptionsView vOptionsFilter, OptionsView vOptionsNotifications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vOptionsFilter = vOptionsFilter;
        this.vOptionsNotifications = vOptionsNotifications;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the root view to a container.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
    }
}
