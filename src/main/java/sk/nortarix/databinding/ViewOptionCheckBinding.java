/*
 * Declares the abstract binding for the view_option_check layout. It holds the bindable
 * OptionCheckViewModel reference and inflates the layout through ViewDataBinding. It leaves
 * setViewModel to a subclass that stores the model and pushes its values into the views.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.options.OptionCheckViewModel;

/** Base binding for view_option_check, a titled check row. */
public abstract class ViewOptionCheckBinding extends ViewDataBinding {
    @Bindable
    protected OptionCheckViewModel mViewModel;

    protected ViewOptionCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OptionCheckViewModel viewModel);

    @Nullable
    public OptionCheckViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, which is null until one is made.
        return mViewModel;
    }

    @NonNull
    public static ViewOptionCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's process-wide default component, so callers of this overload
        // cannot supply their own component.
        return ViewDataBinding.<ViewOptionCheckBinding>inflateInternal(inflater, R.layout.view_option_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
