/*
 * Holds the banknotes view model for fragment_news_banknotes and inflates that layout; no child
 * views are exposed as fields. The subclass implements setViewModel.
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
import sk.nortarix.viewModel.news.NewsBanknotesViewModel;

/** Binding for fragment_news_banknotes; it only holds the view model. */
public abstract class FragmentNewsBanknotesBinding extends ViewDataBinding {
    @Bindable
    protected NewsBanknotesViewModel mViewModel;

    /**
     * There are no child view fields, so the constructor only forwards to the base class.
     */
    protected FragmentNewsBanknotesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable NewsBanknotesViewModel viewModel);

    @Nullable
    public NewsBanknotesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewsBanknotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, not attached, and with the default binding component; the
        // caller adds the root to a container.
        return ViewDataBinding.<FragmentNewsBanknotesBinding>inflateInternal(inflater, R.layout.fragment_news_banknotes, null, false, DataBindingUtil.getDefaultComponent());
    }
}
