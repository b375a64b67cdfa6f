/*
 * Binds the view model's search text LiveData to the search field in both directions, shows the
 * filter count LiveData on the filter icon, and forwards icon clicks to the filter event. Four
 * dirty bits track the work: 0x1 means the search text changed, 0x2 the filter count changed, 0x4
 * a new view model was set, and 0x8 a full invalidate. Typed text flows back through an inverse
 * listener into the search LiveData. Its change sets 0x1 and leads to a rebind, in which the text
 * adapter skips the field because it already holds the same text.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.nortarix.R;

/** Binds the search text two-way; the filter icon shows filterCount and fires filterEvent. */
public class FragmentNewsArticlesBindingImpl extends FragmentNewsArticlesBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the list container, found by id; the constructor takes slot 0 as the root
        // layout, slot 1 as the search field and slot 2 as the filter icon.
        sViewsWithIds.put(R.id.listRootView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final sk.nortarix.view.other.FilterIconView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on text changes once setTextWatcher registers it in executeBindings, and copies the
     * field's text into the search LiveData. It does nothing if the model or the LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            sk.nortarix.viewModel.news.NewsArticlesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    // setValue must run on the main thread; it fires the observer on slot 0, which
                    // sets bit 0x1 and schedules a rebind.
                    viewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentNewsArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the search text and 1 for the filter count.
        super(bindingComponent, root, 2, (android.widget.EditText) bindings[1], (android.widget.FrameLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView2 = (sk.nortarix.view.other.FilterIconView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks 0xd and 0xe and in the listener block, so a full invalidate
            // rebinds everything and attaches the watcher and the click listener.
            mDirtyFlags = 0x8L;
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
            setViewModel((sk.nortarix.viewModel.news.NewsArticlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.news.NewsArticlesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch both LiveData objects from the new model and
            // re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
                // the search text, 1 the filter count.
                return onChangeViewModelFilterCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                // Only whole-value notifications count; true tells the base class to schedule a
                // rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFilterCount, int fieldId) {
        if (fieldId == sk.nortarix.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFilterCount = null;
        java.lang.Integer viewModelFilterCountGetValue = null;
        int viewModelFilterCountSafeUnbox = 0;
        sk.nortarix.viewModel.news.NewsArticlesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. The search text is read again when its LiveData fired, the model
            // changed or everything was invalidated, but not on a filter count change alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(0, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to the filter count.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelFilterCount = viewModel.getFilterCount();
                }
                updateLiveDataRegistration(1, viewModelFilterCount);
                if (viewModelFilterCount != null) {
                    viewModelFilterCountGetValue = viewModelFilterCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, so with no model or no count value the
                // icon shows a count of 0.
                viewModelFilterCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterCountGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter skips text equal to what the field already shows, so the echo of typed
            // text from the LiveData does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setCount(viewModelFilterCountSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is registered; the three null callbacks add no other
            // hooks. This happens only on a full invalidate, because both listeners read
            // mViewModel when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so a model set after binding is still used; nothing
        // happens if the model or its filter event is null.
        sk.nortarix.viewModel.news.NewsArticlesViewModel viewModel = mViewModel;
        if (viewModel != null) {
            com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent viewModelFilterEvent = viewModel.getFilterEvent();
            if (viewModelFilterEvent != null) {
                viewModelFilterEvent.onClick();
            }
        }
    }
    /**
     * All bits start set, so the binding is pending until invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
