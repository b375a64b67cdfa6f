/*
 * Holds dialog_alert's four views as final fields, filled once by the subclass constructor.
 * inflate is the only factory here; it creates an unattached root through ViewDataBinding with the
 * default component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

// Binding for R.layout.dialog_alert: no variables, exposes the texts and both buttons.
public abstract class DialogAlertBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvHeader;

    /**
     * Parameters are in alphabetical order, not slot order, so DialogAlertBindingImpl passes slots
     * 4, 3, 2 and 1.
     */
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel
        , Button btnConfirm
        , TextView tvDescription
        , TextView tvHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, DataBindingUtil.getDefaultComponent());
    }
}
