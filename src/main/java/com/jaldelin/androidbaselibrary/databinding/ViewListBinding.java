/*
 * Abstract binding for the view_list layout that exposes vEmptyData, a RecyclerView and a
 * SwipeRefreshLayout as final fields, stored once by the constructor. Callers get instances
 * through inflate or bind, which pass R.layout.view_list and the default component to
 * ViewDataBinding. The library mapper answers with ViewListBindingImpl when the root's tag is
 * `layout/view_list_0`.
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

public abstract class ViewListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout vEmptyData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    protected ViewListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout vEmptyData, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vEmptyData = vEmptyData;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static ViewListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ViewListBinding>inflateInternal(inflater, R.layout.view_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent; with false, parent only supplies
        // layout parameters.
        return ViewDataBinding.<ViewListBinding>inflateInternal(inflater, R.layout.view_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListBinding bind(@NonNull View view) {
        // The mapper throws if the view has no tag or has a tag other than `layout/view_list_0`,
        // so the cast is reached only with a ViewListBindingImpl.
        return (ViewListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list);
    }
}
