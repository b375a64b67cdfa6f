/*
 * Declares the abstract binding for the add-date screen, holding the DatePicker and the current
 * AlbumAddDateViewModel and inflating R.layout.fragment_album_add_date; the subclass supplies
 * setViewModel and the click wiring.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumAddDateViewModel;

// Binding for R.layout.fragment_album_add_date: exposes datePicker; the confirm button fires confirmEvent.
public abstract class FragmentAlbumAddDateBinding extends ViewDataBinding {
    @NonNull
    public final DatePicker datePicker;
    /**
     * Read by the subclass only when the button is clicked, so while it is null the confirm button
     * does nothing.
     */
    @Bindable
    protected AlbumAddDateViewModel mViewModel;

    protected FragmentAlbumAddDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DatePicker datePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
    }

    public abstract void setViewModel(@Nullable AlbumAddDateViewModel viewModel);

    @Nullable
    public AlbumAddDateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumAddDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place getRoot() into its
        // container itself.
        return ViewDataBinding.<FragmentAlbumAddDateBinding>inflateInternal(inflater, R.layout.fragment_album_add_date, null, false, DataBindingUtil.getDefaultComponent());
    }
}
