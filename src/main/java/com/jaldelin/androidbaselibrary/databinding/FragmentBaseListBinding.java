/*
 * Abstract binding for the fragment_base_list layout that exposes no view fields, only the root
 * held by ViewDataBinding. Both inflate overloads and bind resolve through the default component
 * and R.layout.fragment_base_list. The library mapper turns that layout into
 * FragmentBaseListBindingImpl when the root's tag is `layout/fragment_base_list_0`.
 */
package com.jaldelin.androidbaselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.androidbaselibrary.R;

public abstract class FragmentBaseListBinding extends ViewDataBinding {

    protected FragmentBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent; with false, parent only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View view) {
        // A view whose tag is missing or not `layout/fragment_base_list_0` makes the mapper throw
        // before the cast.
        return (FragmentBaseListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base_list);
    }
}
