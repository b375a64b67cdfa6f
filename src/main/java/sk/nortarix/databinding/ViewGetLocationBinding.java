/*
 * Declares the typed handle for the location search view. It exposes the text input and the
 * suggestions RecyclerView for the caller to configure, and holds the GetLocationViewModel that
 * the concrete subclass binds. inflate takes a parent and an attach flag.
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
import androidx.recyclerview.widget.RecyclerView;

import sk.nortarix.R;
import sk.nortarix.viewModel.other.GetLocationViewModel;

/** Base binding for view_get_location: the search input and the suggestion list. */
public abstract class ViewGetLocationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigned only by the subclass's setViewModel, which also schedules the rebind; getViewModel
     * returns null before a model is set.
     */
    @Bindable
    protected GetLocationViewModel mViewModel;

    protected ViewGetLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable GetLocationViewModel viewModel);

    @Nullable
    public GetLocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewGetLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewGetLocationBinding>inflateInternal(inflater, R.layout.view_get_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
