/*
 * Declares the typed handle for the map info panel. It exposes three ImageViews (left, main and
 * right) that no binding expression touches, and holds the MapInfoViewModel that the concrete
 * subclass binds to the texts and the rating. inflate passes no parent, so the caller attaches the
 * returned root.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.other.MapInfoViewModel;

/** Base binding for view_map_info: the three images the map fragment loads itself. */
public abstract class ViewMapInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivRight;
    /**
     * Set only through the subclass's setViewModel, which also schedules the rebind; null until
     * then.
     */
    @Bindable
    protected MapInfoViewModel mViewModel;

    protected ViewMapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft
        , ImageView ivMain
        , ImageView ivRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivMain = ivMain;
        this.ivRight = ivRight;
    }

    public abstract void setViewModel(@Nullable MapInfoViewModel viewModel);

    @Nullable
    public MapInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewMapInfoBinding>inflateInternal(inflater, R.layout.view_map_info, null, false, DataBindingUtil.getDefaultComponent());
    }
}
