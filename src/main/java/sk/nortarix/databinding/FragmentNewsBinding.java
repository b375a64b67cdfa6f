/*
 * Gives typed access to the tab strip and pager of fragment_news and holds the news view model,
 * which a subclass sets through setViewModel. inflate creates the layout with the default binding
 * component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import sk.nortarix.R;
import sk.nortarix.viewModel.news.NewsViewModel;

/** Binding for fragment_news: the tabs, the pager and the news view model. */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected NewsViewModel mViewModel;

    /**
     * The subclass resolves the tab and pager views and passes them in; this base only keeps them
     * in final fields.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable NewsViewModel viewModel);

    @Nullable
    public NewsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent, so the caller places it in a container.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, DataBindingUtil.getDefaultComponent());
    }
}
