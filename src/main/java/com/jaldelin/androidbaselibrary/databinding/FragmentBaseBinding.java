/*
 * Abstract binding for the fragment_base layout that exposes vContent, vLoading and vOffline as
 * final FrameLayout fields, set once by the constructor. Every static factory passes
 * R.layout.fragment_base and the default component to ViewDataBinding. The library mapper shown
 * earlier answers that layout with FragmentBaseBindingImpl when the root's tag is
 * `layout/fragment_base_0`.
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

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout vContent;
    @NonNull
    public final FrameLayout vLoading;
    @NonNull
    public final FrameLayout vOffline;

    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout vContent, FrameLayout vLoading, FrameLayout vOffline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vContent = vContent;
        this.vLoading = vLoading;
        this.vOffline = vOffline;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as the three-argument form with a null parent and attachToParent false.
        return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent; with false, parent is
        // used only for layout parameters.
        return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        // The cast holds because the shown mapper returns a FragmentBaseBindingImpl for this
        // layout id; a view with a missing or different tag throws there instead.
        return (FragmentBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base);
    }
}
