/*
 * Exposes the image gallery layout's ViewPager and stores an ImageGalleryViewModel; the static
 * inflate builds the concrete binding from R.layout.fragment_image_gallery. The pager is a public
 * final, non-null field, so screen code works with it directly. The view model slot is only stored
 * and returned.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import sk.nortarix.R;
import sk.nortarix.viewModel.banknote.ImageGalleryViewModel;

/** Binding for fragment_image_gallery: the image pager and the gallery view model. */
public abstract class FragmentImageGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected ImageGalleryViewModel mViewModel;

    protected FragmentImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ImageGalleryViewModel viewModel);

    @Nullable
    public ImageGalleryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Built with no parent and not attached; the caller adds the root view.
        return ViewDataBinding.<FragmentImageGalleryBinding>inflateInternal(inflater, R.layout.fragment_image_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }
}
