/*
 * Declares the abstract binding for the number-input screen, exposing the EditText and the
 * AlbumAddInputNumberViewModel and inflating R.layout.fragment_album_add_input_number; the
 * subclass owns the two-way text sync, the currency label and the confirm wiring.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumAddInputNumberViewModel;

// Binding for R.layout.fragment_album_add_input_number: exposes etInput, two-way bound to inputValue.
public abstract class FragmentAlbumAddInputNumberBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    /**
     * Replacing it through the subclass setter marks the view model dirty, so every value bound
     * from it is read again.
     */
    @Bindable
    protected AlbumAddInputNumberViewModel mViewModel;

    protected FragmentAlbumAddInputNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
    }

    public abstract void setViewModel(@Nullable AlbumAddInputNumberViewModel viewModel);

    @Nullable
    public AlbumAddInputNumberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumAddInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds getRoot() to its container, and no parent
        // layout parameters apply at inflation.
        return ViewDataBinding.<FragmentAlbumAddInputNumberBinding>inflateInternal(inflater, R.layout.fragment_album_add_input_number, null, false, DataBindingUtil.getDefaultComponent());
    }
}
