/*
 * Binds the location search view to a GetLocationViewModel in both directions. executeBindings
 * reads the input, loading and overlay LiveData and observes each one. It writes the input text
 * into the EditText and toggles the list progress bar and the overlay, and on a full pass it also
 * installs a text watcher. Typing flows back through that watcher into the model's input LiveData,
 * whose change re-enters through onFieldChange and marks the input bit. Dirty bits: 0 input, 1
 * loading, 2 overlay, 3 model, 4 full refresh.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import sk.nortarix.R;
import sk.nortarix.extension.ViewExtensionKt;
import sk.nortarix.viewModel.other.GetLocationViewModel;

/** Binds GetLocationViewModel: two-way input text, the list progress bar and the loading overlay. */
public class ViewGetLocationBindingImpl extends ViewGetLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, at slot 4, because it has no binding expression; slots 0
        // to 3 hold the root, input, progress bar and overlay.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    /**
     * Reverse direction of the input binding: on each text change it copies the EditText's text
     * into the model's input LiveData. It does nothing while there is no model or no input
     * LiveData.
     */
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            GetLocationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInput = viewModel.getInput();
                if (viewModelInput != null) {
                    viewModelInput.setValue(callbackArg_0);
                }
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ViewGetLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewGetLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange's cases: 0 input, 1 loading, 2 overlay.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) alone also triggers the text-watcher install, so only a full
                // refresh attaches it; model swaps and value changes keep the existing watcher.
                mDirtyFlags = 0x10L;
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
        // Id 1 goes to setViewModel; other ids report false, so the caller knows the variable
        // belongs elsewhere.
        if (1 == variableId) {
            setViewModel((GetLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GetLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in every value mask, so a new model re-reads and re-observes all three
            // LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of the updateLiveDataRegistration calls in
        // executeBindings; each handler sets the bit with the same index as its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingOverlay((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(MutableLiveData<String> ViewModelInput, int fieldId) {
        // Only whole-value notifications mark the input dirty; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingOverlay(MutableLiveData<Boolean> ViewModelIsLoadingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelInput = null;
        String viewModelInputGetValue = null;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        MutableLiveData<Boolean> viewModelIsLoadingOverlay = null;
        Boolean viewModelIsLoadingOverlayGetValue = null;
        GetLocationViewModel viewModel = mViewModel;

        // Values are gathered first, and the views are written afterwards under the same masks.
        // Example: after isLoading changes, dirtyFlags is 0x2, which matches only 0x1a, so only
        // the progress bar's visibility is updated.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelInput = viewModel.getInput();
                }
                // Re-registering moves the slot-0 observer to the current LiveData, or clears it
                // when there is no model, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGetValue = viewModelInput.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsLoadingOverlay = viewModel.isLoadingOverlay();
                }
                updateLiveDataRegistration(2, viewModelIsLoadingOverlay);
                if (viewModelIsLoadingOverlay != null) {
                    viewModelIsLoadingOverlayGetValue = viewModelIsLoadingOverlay.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelInputGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher carries only the inverse listener; the three text callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null value, from a missing model or an unset LiveData, is passed on unchanged to
            // setVisibilityGone.
            ViewExtensionKt.setVisibilityGone(this.mboundView2, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionKt.setVisibilityGone(this.mboundView3, viewModelIsLoadingOverlayGetValue);
        }
    }
}
