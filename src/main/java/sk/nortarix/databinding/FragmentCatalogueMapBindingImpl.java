package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.model.pojo.Location;
import sk.nortarix.viewModel.catalogue.CatalogueMapViewModel;

/**
 * Writes the name of the view model's location LiveData into the input field.
 */
public class FragmentCatalogueMapBindingImpl extends FragmentCatalogueMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup. The input is found through its binding tag and lands in slot
        // 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    // bit 0: view model's location, bit 1: view model, bit 2: full rebind
    private  long mDirtyFlags = -1L;

    public FragmentCatalogueMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root frame and the input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogueMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the location LiveData as id 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags; bit 2 alone makes every expression run.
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
        // Variable id 1 is the view model. Other ids return false.
        if (1 == variableId) {
            setViewModel((CatalogueMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogueMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocation((MutableLiveData<Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocation(MutableLiveData<Location> ViewModelLocation, int fieldId) {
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
        // Flags are read and cleared under the lock, so changes arriving during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelLocationName = null;
        MutableLiveData<Location> ViewModelLocation = null;
        Location ViewModelLocationGetValue = null;
        CatalogueMapViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.location
                        ViewModelLocation = ViewModel.getLocation();
                    }
                    // This runs even with a null location, which drops the observer on a previous
                    // model's LiveData.
                    updateLiveDataRegistration(0, ViewModelLocation);


                    if (ViewModelLocation != null) {
                        // read ViewModel.location.getValue()
                        ViewModelLocationGetValue = ViewModelLocation.getValue();
                    }


                    // A missing model, LiveData or value leaves the name null.
                    if (ViewModelLocationGetValue != null) {
                        // read ViewModel.location.getValue().name
                        ViewModelLocationName = ViewModelLocationGetValue.getName();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass. An unchanged name leaves the field's current text in place.
            TextViewBindingAdapter.setText(this.etInput, ViewModelLocationName);
        }
    }
}
