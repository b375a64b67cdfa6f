/*
 * Keeps the option picker layout in sync with an OptionPickerViewModel: a TextView shows its
 * title, and the NumberPicker takes its value, minimum and maximum from LiveData fields while
 * writing user changes back into the value. Changes come through setViewModel or through
 * onFieldChange from the observed LiveData. Each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later swaps the flags out and refreshes only the views whose bits are set. The
 * two-way link closes through pickervalueAttrChanged, which is put on the picker whenever a full
 * invalidation runs.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.extension.NumberPickerExtensionKt;

public class ViewOptionPickerBindingImpl extends ViewOptionPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates all three views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener pickervalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // On each picker change, reads the picker's current number and stores it in
        // viewModel.value; if the model or its value LiveData is null, the user's pick is simply
        // not saved.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.getValue()
            //         is viewModel.value.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = NumberPickerExtensionKt.getValue(picker);
            // localize variables for thread safety
            // viewModel
            sk.nortarix.viewModel.options.OptionPickerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelValue = null;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // This LiveData write comes back through onFieldChange as bit 0x8, so
                    // executeBindings then writes the same number into the picker.
                    viewModelValue.setValue(((java.lang.Integer) callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending work bits: 0x1 minValue, 0x2 maxValue, 0x4 title, 0x8 value, 0x10 the model
     * reference, 0x20 full invalidation. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ViewOptionPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapped, filling bindings[0] to bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOptionPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, ids 0 to 3, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.shawnlin.numberpicker.NumberPicker) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.picker.setTag(null);
        // Stores this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask in executeBindings contains it, so a full pass
                // reads all fields and installs the picker listener.
                mDirtyFlags = 0x20L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.options.OptionPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable sk.nortarix.viewModel.options.OptionPickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 sits in all four value masks (0x31, 0x32, 0x34, 0x38), so a new model rereads
            // every LiveData and moves each registration to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // 1 is the viewModel variable id, the same one setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the registration slot: 0 minValue, 1 maxValue, 2 title, 3 value. A true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinValue, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during the view
            // updates sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelValue = null;
        java.lang.Integer viewModelMaxValueGetValue = null;
        java.lang.Integer viewModelValueGetValue = null;
        sk.nortarix.viewModel.options.OptionPickerViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxValue = null;
        java.lang.Integer viewModelMinValueGetValue = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minValue
                        viewModelMinValue = viewModel.getMinValue();
                    }
                    // Runs even when the model is null, which unregisters slot 0 from whatever
                    // LiveData it observed before.
                    updateLiveDataRegistration(0, viewModelMinValue);


                // A null LiveData or one with no value leaves the minimum as null, and that null
                // is handed to setMinValue as is.
                if (viewModelMinValue != null) {
                    // read viewModel.minValue.getValue()
                    viewModelMinValueGetValue = viewModelMinValue.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxValue
                        viewModelMaxValue = viewModel.getMaxValue();
                    }
                    updateLiveDataRegistration(1, viewModelMaxValue);


                if (viewModelMaxValue != null) {
                    // read viewModel.maxValue.getValue()
                    viewModelMaxValueGetValue = viewModelMaxValue.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    updateLiveDataRegistration(3, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.getValue()
                    viewModelValueGetValue = viewModelValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.shawnlin.numberpicker.NumberPicker $this$value = this.picker;
            // safeUnbox maps a null value to 0, so with no model or no value yet the picker is set
            // to 0.
            NumberPickerExtensionKt.setValue($this$value, androidx.databinding.ViewDataBinding.safeUnbox(viewModelValueGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            com.shawnlin.numberpicker.NumberPicker $this$listener = this.picker;
            // Installed only on full invalidation; the listener reads mViewModel on every change,
            // so a model swap needs no reinstall.
            NumberPickerExtensionKt.setListener($this$listener, pickervalueAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.shawnlin.numberpicker.NumberPicker $this$minValue = this.picker;
            // Unlike the value, both bounds go to the extension as nullable Integers without
            // unboxing.
            NumberPickerExtensionKt.setMinValue($this$minValue, viewModelMinValueGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.shawnlin.numberpicker.NumberPicker $this$maxValue = this.picker;
            NumberPickerExtensionKt.setMaxValue($this$maxValue, viewModelMaxValueGetValue);
        }
    }
}
