/*
 * Abstract binding for the view_banknote_salepoints layout that binds no variable and hands out
 * typed references to its header TextView and root LinearLayout. The constructor stores both views
 * in public final fields. Inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those pass
 * R.layout.view_banknote_salepoints to inflateInternal or bind and cast the result.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

@SuppressWarnings("unchecked")
public abstract class ViewBanknoteSalepointsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final LinearLayout vRoot;

    protected ViewBanknoteSalepointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvHeader,
        LinearLayout vRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
        this.vRoot = vRoot;
    }
    @NonNull
    @CallSuper
    public static ViewBanknoteSalepointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static ViewBanknoteSalepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToParent false: the inflated root stays detached until the caller
        // adds it.
        return (ViewBanknoteSalepointsBinding)ViewDataBinding.<ViewBanknoteSalepointsBinding>inflateInternal(inflater, R.layout.view_banknote_salepoints, null, false, bindingComponent);
    }

    @NonNull
    @CallSuper
    public static ViewBanknoteSalepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static ViewBanknoteSalepointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewBanknoteSalepointsBinding)ViewDataBinding.<ViewBanknoteSalepointsBinding>inflateInternal(inflater, R.layout.view_banknote_salepoints, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @CallSuper
    public static ViewBanknoteSalepointsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @CallSuper
    @Deprecated
    public static ViewBanknoteSalepointsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed with the view so bind resolves it against
        // view_banknote_salepoints; the result is cast to this type.
        return (ViewBanknoteSalepointsBinding)bind(bindingComponent, view, R.layout.view_banknote_salepoints);
    }
}
