package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.R;
import sk.nortarix.extension.ViewExtensionKt;
import sk.nortarix.model.pojo.Filter;
import sk.nortarix.viewModel.catalogue.CatalogueListViewModel;

/**
 * Keeps the breadcrumb text and visibility in step with the view model's filter LiveData.
 */
public class FragmentCatalogueListBindingImpl extends FragmentCatalogueListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only listRootView needs an id lookup. It lands in slot 2 of the bindings array, after
        // the root (0) and the breadcrumb view (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listRootView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // bit 0: view model's filter, bit 1: view model, bit 2: full rebind
    private  long mDirtyFlags = -1L;

    public FragmentCatalogueListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root, the breadcrumbs and the list container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogueListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the filter LiveData as id 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBreadcrumbs.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the breadcrumb reflects the model state even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them; bit 2 alone already makes every
                // expression below run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id is reported as not set by returning false.
        if (1 == variableId) {
            setViewModel((CatalogueListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogueListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read the filter from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the filter LiveData registered in executeBindings.
                return onChangeViewModelFilter((MutableLiveData<Filter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilter(MutableLiveData<Filter> ViewModelFilter, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A change arriving during the pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelFilterBreadcrumbs = null;
        int ViewModelFilterCount = 0;
        boolean viewVisibilityBooleanTvBreadcrumbs = false;
        MutableLiveData<Filter> ViewModelFilter = null;
        Filter ViewModelFilterGetValue = null;
        CatalogueListViewModel ViewModel = mViewModel;

        // 0x7 covers all three bits, so any change recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.filter
                        ViewModelFilter = ViewModel.getFilter();
                    }
                    // This runs even when the filter is null, which drops the observer on a
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, ViewModelFilter);


                    if (ViewModelFilter != null) {
                        // read ViewModel.filter.getValue()
                        ViewModelFilterGetValue = ViewModelFilter.getValue();
                    }


                    // With no filter value, breadcrumbs stay null and count stays 0.
                    if (ViewModelFilterGetValue != null) {
                        // read ViewModel.filter.getValue().breadcrumbs
                        ViewModelFilterBreadcrumbs = ViewModelFilterGetValue.getBreadcrumbs();
                        // read ViewModel.filter.getValue().count
                        ViewModelFilterCount = ViewModelFilterGetValue.getCount();
                    }


                    // read ViewModel.filter.getValue().count != 0
                    viewVisibilityBooleanTvBreadcrumbs = ViewModelFilterCount != 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvBreadcrumbs, ViewModelFilterBreadcrumbs);
            // The flag is true only for a nonzero count. For example, count 3 gives true, while
            // count 0 or no filter gives false.
            ViewExtensionKt.setVisibilityGone(this.tvBreadcrumbs, viewVisibilityBooleanTvBreadcrumbs);
        }
    }
}
