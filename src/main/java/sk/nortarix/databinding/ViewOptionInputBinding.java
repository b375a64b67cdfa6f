/*
 * Declares the abstract binding for view_option_input. It exposes the EditText for direct access
 * and holds the bindable OptionInputViewModel. inflate creates it from the layout, and a subclass
 * supplies setViewModel and the two-way text wiring.
 */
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
import sk.nortarix.viewModel.options.OptionInputViewModel;

/** Base binding for view_option_input, a single text input row. */
public abstract class ViewOptionInputBinding extends ViewDataBinding {
    /**
     * Public, so callers can use the field directly; the subclass binds its text and hint and
     * attaches a text watcher to it.
     */
    @NonNull
    public final EditText etInput;
    @Bindable
    protected OptionInputViewModel mViewModel;

    protected ViewOptionInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
    }

    public abstract void setViewModel(@Nullable OptionInputViewModel viewModel);

    @Nullable
    public OptionInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewOptionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation uses DataBindingUtil's default component, like the other option row bindings.
        return ViewDataBinding.<ViewOptionInputBinding>inflateInternal(inflater, R.layout.view_option_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
