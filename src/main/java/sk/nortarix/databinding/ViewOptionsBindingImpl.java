/*
 * Keeps the options layout in sync with an OptionsViewModel through four LiveData fields that
 * drive the EditText: hint, visibility through hasTitle, enabled state through titleEnabled, and
 * text through title. The text is two-way, with a text watcher sending edits back into title.
 * setViewModel and LiveData changes through onFieldChange each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes the flags and updates only the properties whose
 * bits are set. The divider, options layout and button are only exposed as fields and get no bound
 * values.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;

public class ViewOptionsBindingImpl extends ViewOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // vDivider, llOptions and btnConfirm are found by resource id and stored at indices 2, 3
        // and 4; the root and etInput are found by binding tag at 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDivider, 2);
        sViewsWithIds.put(R.id.llOptions, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // On each text change, reads the EditText as a String and stores it in viewModel.title;
        // with a null model or null title LiveData the edit is not saved.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            sk.nortarix.viewModel.options.OptionsViewModel viewModel = mViewModel;
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // The write returns through onFieldChange as bit 0x8;
                    // TextViewBindingAdapter.setText compares before setting, so echoing the
                    // user's own text back does not loop.
                    viewModelTitle.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending work bits: 0x1 hint, 0x2 hasTitle, 0x4 titleEnabled, 0x8 title, 0x10 the model
     * reference, 0x20 full invalidation. Starting at -1 keeps all bits set until invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are mapped: indices 0 and 1 by tag, 2 to 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, ids 0 to 3, shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Only the tag-found views carry binding tags to clear; the id-found ones are left alone.
        this.etInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so this one bit refreshes all
                // properties and installs the text watcher.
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
            setViewModel((sk.nortarix.viewModel.options.OptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable sk.nortarix.viewModel.options.OptionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of each value mask, so a new model rereads all four LiveData fields and
            // moves the registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the registration slot: 0 hint, 1 hasTitle, 2 titleEnabled, 3 title. A
        // true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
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
            // Taking and clearing the flags under the lock lets a change during the updates set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        java.lang.Boolean viewModelHasTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelTitleEnabledGetValueViewModelTitleEnabled = false;
        sk.nortarix.viewModel.options.OptionsViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasTitle = null;
        java.lang.Boolean viewModelTitleEnabledGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Runs with a null model too, which drops any earlier observation in slot 0.
                    updateLiveDataRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTitle
                        viewModelHasTitle = viewModel.getHasTitle();
                    }
                    updateLiveDataRegistration(1, viewModelHasTitle);


                if (viewModelHasTitle != null) {
                    // read viewModel.hasTitle.getValue()
                    viewModelHasTitleGetValue = viewModelHasTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleEnabled
                        viewModelTitleEnabled = viewModel.getTitleEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelTitleEnabled);


                if (viewModelTitleEnabled != null) {
                    // read viewModel.titleEnabled.getValue()
                    viewModelTitleEnabledGetValue = viewModelTitleEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleEnabled.getValue())
                viewModelTitleEnabledGetValueViewModelTitleEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleEnabledGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 3 follows the same title LiveData that the text watcher writes to.
                    updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The flag was unboxed with safeUnbox, so a missing or null titleEnabled value
            // disables the input.
            this.etInput.setEnabled(viewModelTitleEnabledGetValueViewModelTitleEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no hint LiveData or no value in it, null reaches setHint and the hint is
            // cleared.
            this.etInput.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.widget.EditText $this$setVisibilityGone = this.etInput;
            // Unlike titleEnabled, hasTitle reaches the extension as a nullable Boolean, so the
            // extension decides what null means.
            sk.nortarix.extension.ViewExtensionKt.setVisibilityGone($this$setVisibilityGone, viewModelHasTitleGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change slot gets a listener, the inverse one, and the three null
            // callbacks leave the other phases unhandled. It is installed on full invalidation
            // only, since the listener reads mViewModel on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
    }
}
