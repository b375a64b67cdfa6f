/*
 * Typed handle for the view_option_picker layout: it exposes the NumberPicker and holds the
 * OptionPickerViewModel, and its static factories either inflate the layout or wrap an already
 * inflated view. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout
 * id, which yields the concrete binding for it. The shorter overloads only add DataBindingUtil's
 * default component.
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

import com.shawnlin.numberpicker.NumberPicker;

import sk.nortarix.R;
import sk.nortarix.viewModel.options.OptionPickerViewModel;

public abstract class ViewOptionPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker picker;

  @Bindable
  protected OptionPickerViewModel mViewModel;

  protected ViewOptionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
  }

  /**
   * In the shown implementation this only schedules a rebind, so the views change on a later frame
   * or after executePendingBindings.
   */
  public abstract void setViewModel(@Nullable OptionPickerViewModel viewModel);

  @Nullable
  public OptionPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, root still supplies layout params for the inflated root view.
    return ViewDataBinding.<ViewOptionPickerBinding>inflateInternal(inflater, R.layout.view_option_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOptionPickerBinding>inflateInternal(inflater, R.layout.view_option_picker, null, false, component);
  }

  public static ViewOptionPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOptionPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_option_picker.
    return (ViewOptionPickerBinding)bind(component, view, R.layout.view_option_picker);
  }
}
