/*
 * Declares the abstract binding for the album-detail screen, holding the FrameLayout that contains
 * the list and the AlbumDetailViewModel, and inflating R.layout.fragment_album_detail.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumDetailViewModel;

// Binding for R.layout.fragment_album_detail: exposes listRootView, the list container.
public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
    /**
     * Exposed as a public field so callers can place a list view into this container.
     */
    @NonNull
    public final FrameLayout listRootView;
    @Bindable
    protected AlbumDetailViewModel mViewModel;

    protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout listRootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRootView = listRootView;
    }

    public abstract void setViewModel(@Nullable AlbumDetailViewModel viewModel);

    @Nullable
    public AlbumDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with the default component, so the caller must add getRoot() to its
        // parent.
        return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
