/*
 * Exposes the follow row of fragment_news_article_detail as a typed field and holds the article
 * detail view model, which a subclass sets through setViewModel. inflate builds the layout with
 * the library's default binding component.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.viewModel.news.NewsArticleDetailViewModel;

/** Binding for fragment_news_article_detail: the follow row and the article view model. */
public abstract class FragmentNewsArticleDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vFollow;
    @Bindable
    protected NewsArticleDetailViewModel mViewModel;

    protected FragmentNewsArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vFollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vFollow = vFollow;
    }

    /**
     * The implementation in this package stores the model and schedules a rebind of the title, the
     * text and the click handler.
     */
    public abstract void setViewModel(@Nullable NewsArticleDetailViewModel viewModel);

    @Nullable
    public NewsArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewsArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached, so the caller must add it to
        // a container.
        return ViewDataBinding.<FragmentNewsArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_news_article_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
