/*
 * Pushes the article title and text from the view model's article LiveData into two text views,
 * and routes clicks on the follow row to the view model's follow event. Three dirty bits drive the
 * work: 0x1 when the article LiveData changes, 0x2 when a new view model is set, and 0x4 after
 * invalidateAll. executeBindings reads and clears them under the object lock, re-registers the
 * LiveData observer, then writes only the views whose bits are set.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Shows the article title and text; the follow row fires followEvent. */
public class FragmentNewsArticleDetailBindingImpl extends FragmentNewsArticleDetailBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNewsArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 observes the article LiveData.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vFollow.setTag(null);
        setRootTag(root);
        // A single shared click listener with source id 1 calls back into
        // _internalCallbackOnClick; it is attached to the follow row only in executeBindings.
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, but every mask in executeBindings includes it, so a full
            // invalidate rewrites both texts and reattaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.news.NewsArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.news.NewsArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the article LiveData from the new model;
            // notifyPropertyChanged(1) uses the same id that setVariable accepts for the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the article LiveData; any other slot reports no change.
                return onChangeViewModelArticle((androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.NewsArticle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArticle(androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.NewsArticle> ViewModelArticle, int fieldId) {
        // Only a whole-object change counts; returning true lets the base class schedule a rebind.
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.NewsArticle> viewModelArticle = null;
        sk.nortarix.model.pojo.NewsArticle viewModelArticleGetValue = null;
        java.lang.String viewModelArticleTitle = null;
        java.lang.String viewModelArticleText = null;
        sk.nortarix.viewModel.news.NewsArticleDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelArticle = viewModel.getArticle();
            }
            // Registration runs even with a null LiveData, so the observer on a previous article
            // LiveData is dropped when the model or its LiveData goes away.
            updateLiveDataRegistration(0, viewModelArticle);
            if (viewModelArticle != null) {
                viewModelArticleGetValue = viewModelArticle.getValue();
            }
            // With no model, no LiveData or no current article, the title and text stay null and
            // both views are given null text.
            if (viewModelArticleGetValue != null) {
                viewModelArticleTitle = viewModelArticleGetValue.getTitle();
                viewModelArticleText = viewModelArticleGetValue.getText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelArticleText);
        }
        // The listener is set only on a full invalidate, because it reads the current model when
        // the click happens, not when it is bound.
        if ((dirtyFlags & 0x4L) != 0) {
            this.vFollow.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time; a null model or a null follow event makes the click do
        // nothing.
        sk.nortarix.viewModel.news.NewsArticleDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelFollowEvent = viewModel.getFollowEvent();
            if (viewModelFollowEvent != null) {
                viewModelFollowEvent.onClick();
            }
        }
    }
    /**
     * All bits are set at the start so the binding reports pending work before invalidateAll
     * narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
