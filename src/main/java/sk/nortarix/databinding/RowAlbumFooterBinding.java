/*
 * Declares the binding type for the row_album_footer layout. It holds an AlbumFooterRowViewModel
 * for subclasses. Its static factories either inflate R.layout.row_album_footer or attach to a
 * view that is already inflated. The overloads without a component supply DataBindingUtil's
 * default component and pass to the overloads that take one, and setViewModel is left to the
 * concrete subclass.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.album.AlbumFooterRowViewModel;

public abstract class RowAlbumFooterBinding extends ViewDataBinding {

  @Bindable
  protected AlbumFooterRowViewModel mViewModel;

  /**
   * Passes the local field count straight through; unlike the album row, no child views are
   * exposed as fields.
   */
  protected RowAlbumFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AlbumFooterRowViewModel viewModel);

  @Nullable
  public AlbumFooterRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowAlbumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAlbumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAlbumFooterBinding>inflateInternal(inflater, R.layout.row_album_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RowAlbumFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAlbumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached, so the caller adds it to its container.
    return ViewDataBinding.<RowAlbumFooterBinding>inflateInternal(inflater, R.layout.row_album_footer, null, false, component);
  }

  public static RowAlbumFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAlbumFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was already inflated from row_album_footer instead of creating one.
    return (RowAlbumFooterBinding)bind(component, view, R.layout.row_album_footer);
  }
}
