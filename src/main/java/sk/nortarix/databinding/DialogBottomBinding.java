/*
 * Exposes dialog_bottom's ivRight, tvTitle and vContent as final fields, set once by the subclass
 * constructor. The single inflate method builds an unattached root with the default component;
 * there is no static bind here.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

// Binding for R.layout.dialog_bottom: no variables, exposes the close icon, the title and the content frame.
public abstract class DialogBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout vContent;

    /**
     * Parameters are alphabetical, so DialogBottomBindingImpl passes slots 2, 1 and 3 in that
     * order.
     */
    protected DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRight
        , TextView tvTitle
        , FrameLayout vContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.vContent = vContent;
    }

    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, null, false, DataBindingUtil.getDefaultComponent());
    }
}
