/*
 * Abstract binding for fragment_album_add_banknote that holds the vOptions view and one variable,
 * an AlbumAddBanknoteViewModel kept in mViewModel. Subclasses implement setViewModel, while
 * getViewModel just returns the stored field, which is null until something assigns it. inflate
 * creates an unattached root through ViewDataBinding with the default component.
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
import sk.nortarix.view.other.OptionsView;
import sk.nortarix.viewModel.album.AlbumAddBanknoteViewModel;

// Binding for R.layout.fragment_album_add_banknote: exposes vOptions, whose rows the fragment binds in code.
public abstract class FragmentAlbumAddBanknoteBinding extends ViewDataBinding {
    @NonNull
    public final OptionsView vOptions;
    /**
     * Its property id is viewModel, which is 1 in sk.nortarix.BR.
     */
    @Bindable
    protected AlbumAddBanknoteViewModel mViewModel;

    protected FragmentAlbumAddBanknoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OptionsView vOptions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vOptions = vOptions;
    }

    /**
     * The concrete class must store the value into mViewModel, or getViewModel keeps returning
     * null.
     */
    public abstract void setViewModel(@Nullable AlbumAddBanknoteViewModel viewModel);

    @Nullable
    public AlbumAddBanknoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumAddBanknoteBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentAlbumAddBanknoteBinding>inflateInternal(inflater, R.layout.fragment_album_add_banknote, null, false, DataBindingUtil.getDefaultComponent());
    }
}
