/*
 * Typed handle for the view_sale_point layout: it exposes the ImageView ivMap, the GridView
 * vGridPhoto and the LinearLayout vVideos, and holds a SalePointViewModel. Its static factories
 * inflate the layout or wrap an already inflated view. All of them end in ViewDataBinding's
 * inflateInternal or bind with this layout id. The shorter overloads only add DataBindingUtil's
 * default component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.banknote.SalePointViewModel;

public abstract class ViewSalePointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final GridView vGridPhoto;

  @NonNull
  public final LinearLayout vVideos;

  @Bindable
  protected SalePointViewModel mViewModel;

  protected ViewSalePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMap, GridView vGridPhoto, LinearLayout vVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.vGridPhoto = vGridPhoto;
    this.vVideos = vVideos;
  }

  /**
   * Abstract, so the concrete binding returned at inflation decides how the model reaches the
   * three views.
   */
  public abstract void setViewModel(@Nullable SalePointViewModel viewModel);

  @Nullable
  public SalePointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSalePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params for the inflated root view.
    return ViewDataBinding.<ViewSalePointBinding>inflateInternal(inflater, R.layout.view_sale_point, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<ViewSalePointBinding>inflateInternal(inflater, R.layout.view_sale_point, null, false, component);
  }

  public static ViewSalePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalePointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_sale_point.
    return (ViewSalePointBinding)bind(component, view, R.layout.view_sale_point);
  }
}
