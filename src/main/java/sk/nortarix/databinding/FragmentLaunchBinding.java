/*
 * Exposes the launch layout's title TextView and stores a LaunchViewModel; the static inflate
 * builds the concrete binding from R.layout.fragment_launch. The title is a public final, non-null
 * field that screen code sets directly, and the view model is only stored and returned.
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
import sk.nortarix.viewModel.launch.LaunchViewModel;

/** Binding for fragment_launch: the title view and the launch view model. */
public abstract class FragmentLaunchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected LaunchViewModel mViewModel;

    protected FragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
        // The subclass passes the view it found by R.id.tvTitle.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable LaunchViewModel viewModel);

    @Nullable
    public LaunchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Built with no parent and not attached; the caller places the root view.
        return ViewDataBinding.<FragmentLaunchBinding>inflateInternal(inflater, R.layout.fragment_launch, null, false, DataBindingUtil.getDefaultComponent());
    }
}
