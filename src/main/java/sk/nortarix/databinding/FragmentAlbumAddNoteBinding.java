/*
 * Declares the abstract binding for the add-note screen, holding only the AlbumAddNoteViewModel
 * and inflating R.layout.fragment_album_add_note. No view is exposed as a field, so callers reach
 * the note text only through the view model.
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
import sk.nortarix.viewModel.album.AlbumAddNoteViewModel;

// Binding for R.layout.fragment_album_add_note: the note text is two-way bound to input.
public abstract class FragmentAlbumAddNoteBinding extends ViewDataBinding {
    @Bindable
    protected AlbumAddNoteViewModel mViewModel;

    /**
     * Takes no views beyond the root, because the subclass keeps the note field and the button
     * private.
     */
    protected FragmentAlbumAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AlbumAddNoteViewModel viewModel);

    @Nullable
    public AlbumAddNoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached to any parent.
        return ViewDataBinding.<FragmentAlbumAddNoteBinding>inflateInternal(inflater, R.layout.fragment_album_add_note, null, false, DataBindingUtil.getDefaultComponent());
    }
}
