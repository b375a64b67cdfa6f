/*
 * Declares the binding type for the row_album layout. It exposes the vEditing frame and holds the
 * row's AlbumRowViewModel for subclasses to bind. Its static factories either inflate
 * R.layout.row_album or wrap a view that is already inflated. The overloads without a component
 * fill in DataBindingUtil's default component and pass to the overloads that take one, which hand
 * the layout id to ViewDataBinding. setViewModel is left to the concrete subclass, which also
 * schedules the view refresh.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumRowViewModel;

public abstract class RowAlbumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vEditing;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, and it is null until the
   * first assignment.
   */
  @Bindable
  protected AlbumRowViewModel mViewModel;

  protected RowAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vEditing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vEditing = vEditing;
  }

  public abstract void setViewModel(@Nullable AlbumRowViewModel viewModel);

  @Nullable
  public AlbumRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAlbumBinding>inflateInternal(inflater, R.layout.row_album, root, attachToRoot, component);
  }

  @NonNull
  public static RowAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<RowAlbumBinding>inflateInternal(inflater, R.layout.row_album, null, false, component);
  }

  public static RowAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from row_album instead of inflating a new one.
    return (RowAlbumBinding)bind(component, view, R.layout.row_album);
  }
}
