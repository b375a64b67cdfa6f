/*
 * Declares the typed handle for the loading layout, which takes no variables and exposes no views
 * besides its root; inflate goes through the shared binding machinery.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

// Binding for R.layout.layout_loading: no variables and no views besides the root.
public abstract class LayoutLoadingBinding extends ViewDataBinding {

    protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the returned root itself.
        return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, DataBindingUtil.getDefaultComponent());
    }
}
