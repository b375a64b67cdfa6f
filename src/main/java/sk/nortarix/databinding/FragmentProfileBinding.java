/*
 * Abstract binding for the profile layout. It exposes the OptionsView with id vOptions as a public
 * final field and holds a ProfileViewModel. inflate returns the binding for
 * R.layout.fragment_profile, and concrete subclasses implement setViewModel.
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
import sk.nortarix.viewModel.profile.ProfileViewModel;

/** Binding for fragment_profile: the options view and the profile view model. */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final OptionsView vOptions;
    @Bindable
    protected ProfileViewModel mViewModel;

    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, OptionsView vOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once from the view the subclass located, so it stays the same for the binding's
        // lifetime.
        this.vOptions = vOptions;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must attach the returned root view.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, DataBindingUtil.getDefaultComponent());
    }
}
