/*
 * Declares the typed handle for the filter icon. It exposes the count badge card and the text
 * inside it, so callers can show the badge and set the number directly, because the layout binds
 * no data. inflate takes a parent and an attach flag.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

/** Base binding for view_filter_icon, which has no variables: the count badge and its text. */
public abstract class ViewFilterIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final CardView vCount;

    /**
     * The subclass passes the text from slot 2 and the card from slot 1; the base only stores
     * them.
     */
    protected ViewFilterIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCount
        , CardView vCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.vCount = vCount;
    }

    @NonNull
    public static ViewFilterIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewFilterIconBinding>inflateInternal(inflater, R.layout.view_filter_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
