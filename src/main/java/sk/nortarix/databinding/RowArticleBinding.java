/*
 * Declares the binding type for the row_article layout. It holds the row's ArticleRowViewModel for
 * subclasses. Its static factories either inflate R.layout.row_article or attach to a view that is
 * already inflated. The overloads without a component supply DataBindingUtil's default component
 * and pass to the overloads that take one, and setViewModel is left to a subclass.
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
import sk.nortarix.viewModel.row.ArticleRowViewModel;

public abstract class RowArticleBinding extends ViewDataBinding {

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, and it is null before
   * any assignment.
   */
  @Bindable
  protected ArticleRowViewModel mViewModel;

  protected RowArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ArticleRowViewModel viewModel);

  @Nullable
  public ArticleRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowArticleBinding>inflateInternal(inflater, R.layout.row_article, root, attachToRoot, component);
  }

  @NonNull
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller places the root view itself.
    return ViewDataBinding.<RowArticleBinding>inflateInternal(inflater, R.layout.row_article, null, false, component);
  }

  public static RowArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from row_article rather than creating a new one.
    return (RowArticleBinding)bind(component, view, R.layout.row_article);
  }
}
