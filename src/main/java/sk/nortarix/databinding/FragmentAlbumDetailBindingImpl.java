/*
 * Keeps the album detail screen's two text views in step with the view model's purchase and resale
 * LiveData strings. Setting the view model or a change in either LiveData ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock. It then re-reads only the values whose bits are set, moves the LiveData observers to the
 * current objects, and writes the text. invalidateAll runs at the end of construction, so the
 * first pass fills both views.
 */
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
import sk.nortarix.viewModel.album.AlbumDetailViewModel;

public class FragmentAlbumDetailBindingImpl extends FragmentAlbumDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the list container in slot 3 of the bindings array, where the constructor casts it
        // to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listRootView, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentAlbumDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: indexes 0 to 2 hold the root and the two text views, found by their layout
        // tags, and index 3 holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots observed: slot 0 for the resale value and slot 1 for
        // the purchase value, matching onFieldChange and the two updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each view's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so every view field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies in both masks 0xd and 0xe, so the next pass
            // refreshes both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((AlbumDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 also lies in both 0xd and 0xe, so a new view model, or null, refreshes both
            // texts and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResaleValue((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPurchaseValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelResaleValue(MutableLiveData<String> ViewModelResaleValue, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts as a change; returning true reports
        // that bindings need refreshing.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls only in mask 0xd, so only the resale text is redone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPurchaseValue(MutableLiveData<String> ViewModelPurchaseValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls only in mask 0xe, so only the purchase text is redone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change flagged after this point sets
            // fresh bits for another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelResaleValue = null;
        MutableLiveData<String> viewModelResaleValueGet = null;
        MutableLiveData<String> viewModelPurchaseValue = null;
        String viewModelPurchaseValue1 = null;
        AlbumDetailViewModel viewModel = mViewModel;
        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together: resale changed, view model replaced, or full
            // refresh. For example, dirtyFlags 0x2 fails here but passes 0xe below, so only the
            // purchase value is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resaleValue
                    viewModelResaleValueGet = viewModel.getResaleValue();
                }
                // Points slot 0 at the current LiveData, which may be null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelResaleValueGet);
                if (viewModelResaleValueGet != null) {
                    // read viewModel.resaleValue.getValue()
                    viewModelResaleValue = viewModelResaleValueGet.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.purchaseValue
                    viewModelPurchaseValue = viewModel.getPurchaseValue();
                }
                updateLiveDataRegistration(1, viewModelPurchaseValue);
                if (viewModelPurchaseValue != null) {
                    // read viewModel.purchaseValue.getValue()
                    viewModelPurchaseValue1 = viewModelPurchaseValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView1 shows the purchase value and mboundView2 the resale value. A null value,
            // from a missing view model or an unset LiveData, goes to setText as is.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPurchaseValue1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelResaleValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resaleValue
        flag 1 (0x2L): viewModel.purchaseValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
