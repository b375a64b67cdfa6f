/*
 * Gives typed access to the search field and list container of fragment_news_articles and holds
 * the article list view model. inflate creates the layout with the default binding component; the
 * concrete subclass implements setViewModel and the bindings.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.news.NewsArticlesViewModel;

/** Binding for fragment_news_articles: the search field, the list container and the view model. */
public abstract class FragmentNewsArticlesBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout listRootView;
    @Bindable
    protected NewsArticlesViewModel mViewModel;

    /**
     * The implementation passes 2 as _localFieldCount, one slot for each LiveData it observes; the
     * list container receives no bound values.
     */
    protected FragmentNewsArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, FrameLayout listRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.listRootView = listRootView;
    }

    public abstract void setViewModel(@Nullable NewsArticlesViewModel viewModel);

    @Nullable
    public NewsArticlesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewsArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without a parent; the caller is responsible for
        // adding it to a container.
        return ViewDataBinding.<FragmentNewsArticlesBinding>inflateInternal(inflater, R.layout.fragment_news_articles, null, false, DataBindingUtil.getDefaultComponent());
    }
}
