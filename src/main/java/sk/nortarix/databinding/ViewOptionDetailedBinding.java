/*
 * Declares the abstract binding for view_option_detailed. It exposes the title TextView for direct
 * use and holds the bindable OptionDetailedViewModel. inflate builds it from the layout, while a
 * subclass implements setViewModel and pushes the model's values into the views.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.options.OptionDetailedViewModel;

/** Base binding for view_option_detailed: a title and value row with an optional arrow and divider. */
public abstract class ViewOptionDetailedBinding extends ViewDataBinding {
    /**
     * Public, so callers can reach the title view directly; the subclass also writes the bound
     * title text into it.
     */
    @NonNull
    public final TextView tvOptionTitle;
    @Bindable
    protected OptionDetailedViewModel mViewModel;

    protected ViewOptionDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvOptionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned from the subclass's mapped view array before the first bind runs, so it is set
        // whenever executeBindings touches it.
        this.tvOptionTitle = tvOptionTitle;
    }

    public abstract void setViewModel(@Nullable OptionDetailedViewModel viewModel);

    @Nullable
    public OptionDetailedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewOptionDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, like the other inflate methods here.
        return ViewDataBinding.<ViewOptionDetailedBinding>inflateInternal(inflater, R.layout.view_option_detailed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
