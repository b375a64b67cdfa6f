/*
 * Keeps a title TextView and a CheckBox in step with an OptionCheckViewModel. setViewModel and the
 * two LiveData observers set bits in a shared dirty mask and then request a rebind.
 * executeBindings later reads and clears that mask in one synchronized step and refreshes only the
 * views whose bits are set. The title and checked LiveData are re-registered as observed fields
 * whenever the model is replaced, so a swapped-out model no longer drives these views.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.viewModel.options.OptionCheckViewModel;

/** Binds OptionCheckViewModel's title and checked state; the row click toggling it is set by the caller. */
public class ViewOptionCheckBindingImpl extends ViewOptionCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CheckBox mboundView2;

    /**
     * Dirty bits are 0x1 for a title change, 0x2 for a checked change, 0x4 for a replaced view
     * model and 0x8 for a full refresh. Starting at -1 sets every bit, so everything counts as
     * dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewOptionCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: the root at index 0, the title at 1 and the
        // check box at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewOptionCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots are used, 0 for the title and 1 for the checked state. These
        // numbers must match onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show the model's
        // state, or defaults, without a manual call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because both group masks in executeBindings (0xd
                // and 0xe) include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted here. Any other id returns false, so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setViewModel((OptionCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of bindable property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class a
        // rebind is needed, while other ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(MutableLiveData<Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<Boolean> viewModelIsChecked = null;
        boolean viewModelIsCheckedGetValue = false;
        OptionCheckViewModel viewModel = mViewModel;

        // The mask 0xd is 0x1|0x4|0x8, so the title is refetched when it changed, the model was
        // replaced, or all was invalidated. For example, a new model sets 0x4, and 0x4 & 0xd is
        // nonzero, while a checked-only change sets 0x2, and 0x2 & 0xd is zero.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering null when no model is bound drops the observer on the previous
                // model's title.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // The mask 0xe is 0x2|0x4|0x8, applying the same rule to the checked state.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.isChecked();
                }
                updateLiveDataRegistration(1, viewModelIsChecked);
                if (viewModelIsChecked != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value leaves the box
                    // unchecked.
                    viewModelIsCheckedGetValue = ViewDataBinding.safeUnbox(viewModelIsChecked.getValue());
                }
        }
        // Views are written only after both values are read, and only for the groups whose bits
        // matched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelIsCheckedGetValue);
        }
    }
}
