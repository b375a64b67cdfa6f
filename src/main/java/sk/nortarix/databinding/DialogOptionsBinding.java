package sk.nortarix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding for R.layout.dialog_options: no variables and no views besides the root.
public abstract class DialogOptionsBinding extends ViewDataBinding {

    protected DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
