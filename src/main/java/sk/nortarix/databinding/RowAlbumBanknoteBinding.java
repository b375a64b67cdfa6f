/*
 * Declares the typed handle for an album banknote row. It exposes the add button and the remove
 * icon to code that attaches click handling, and it stores the row's view model, which the
 * concrete subclass applies to the views. inflate takes a parent and an attach flag, so a row can
 * be inflated with its list's layout parameters.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumBanknoteRowViewModel;

// Binding for R.layout.row_album_banknote: exposes the add and remove buttons the fragment wires up.
public abstract class RowAlbumBanknoteBinding extends ViewDataBinding {
    @NonNull
    public final Button vAdd;
    @NonNull
    public final ImageView vRemove;
    /**
     * Read by getViewModel; only the subclass's setViewModel assigns it and schedules the rebind.
     */
    @Bindable
    protected AlbumBanknoteRowViewModel mViewModel;

    protected RowAlbumBanknoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button vAdd
        , ImageView vRemove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAdd = vAdd;
        this.vRemove = vRemove;
    }

    public abstract void setViewModel(@Nullable AlbumBanknoteRowViewModel viewModel);

    @Nullable
    public AlbumBanknoteRowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RowAlbumBanknoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RowAlbumBanknoteBinding>inflateInternal(inflater, R.layout.row_album_banknote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
