/*
 * Typed handle for the view_options layout: it exposes a Button, an EditText, a LinearLayout and a
 * divider View, and holds the OptionsViewModel. Its static factories either inflate the layout or
 * wrap an already inflated view. All of them end in ViewDataBinding's inflateInternal or bind with
 * this layout id. The shorter overloads only add DataBindingUtil's default component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.options.OptionsViewModel;

public abstract class ViewOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final View vDivider;

  @Bindable
  protected OptionsViewModel mViewModel;

  protected ViewOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etInput, LinearLayout llOptions, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.llOptions = llOptions;
    this.vDivider = vDivider;
  }

  /**
   * In the shown implementation this marks the model dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

  @Nullable
  public OptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOptionsBinding>inflateInternal(inflater, R.layout.view_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<ViewOptionsBinding>inflateInternal(inflater, R.layout.view_options, null, false, component);
  }

  public static ViewOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_options.
    return (ViewOptionsBinding)bind(component, view, R.layout.view_options);
  }
}
