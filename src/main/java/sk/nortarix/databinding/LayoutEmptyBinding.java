/*
 * Declares the typed handle for the empty-state layout. It holds the header TextView and inflates
 * the layout through the shared data binding machinery, which returns the concrete binding for
 * this layout.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

// Binding for R.layout.layout_empty: no variables, exposes the header text.
public abstract class LayoutEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeader;

    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, null, false, DataBindingUtil.getDefaultComponent());
    }
}
