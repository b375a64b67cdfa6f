/*
 * Declares the typed handle to the enter screen's inflated views: a title text view and a slot for
 * an EnterViewModel, with a static inflate that builds the binding from R.layout.fragment_enter.
 * The concrete subclass decides what setting the view model does; this class only stores it and
 * returns it.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.launch.EnterViewModel;

/** Binding for fragment_enter: the title and the view model whose events the buttons fire. */
public abstract class FragmentEnterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
     * null until a view model is set.
     */
    @Bindable
    protected EnterViewModel mViewModel;

    protected FragmentEnterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable EnterViewModel viewModel);

    @Nullable
    public EnterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentEnterBinding>inflateInternal(inflater, R.layout.fragment_enter, null, false, DataBindingUtil.getDefaultComponent());
    }
}
