/*
 * Binds an EditText two ways to an OptionInputViewModel. The model's input and hint flow into the
 * view through the dirty-mask rebind. Typed text flows back through an inverse listener that
 * writes into the input LiveData. That write fires the input observer, which marks the text dirty
 * again, so the next bind writes back the text the view already holds.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.viewModel.options.OptionInputViewModel;

/** Binds OptionInputViewModel: two-way input text and the hint. */
public class ViewOptionInputBindingImpl extends ViewOptionInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Runs when the EditText's text changes: it reads the current string and stores it into the
     * model's input LiveData. It does nothing while no model or no input LiveData is set.
     */
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            OptionInputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInput = viewModel.getInput();
                if (viewModelInput != null) {
                    // setValue must run on the main thread, and text watcher callbacks arrive
                    // there from the view.
                    viewModelInput.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Dirty bits are 0x1 for an input change, 0x2 for a hint change, 0x4 for a replaced view model
     * and 0x8 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ViewOptionInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewOptionInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are used, 0 for input and 1 for the hint. The EditText at index 1
        // becomes the base class field.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both group masks and is also the only bit that installs the text
                // watcher.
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
        if (1 == variableId) {
            setViewModel((OptionInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(MutableLiveData<String> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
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
        MutableLiveData<String> viewModelInput = null;
        String viewModelInputGetValue = null;
        MutableLiveData<String> viewModelHint = null;
        String viewModelHintGetValue = null;
        OptionInputViewModel viewModel = mViewModel;

        // The mask 0xd is 0x1|0x4|0x8. For example, a typed character sets 0x1 through the
        // observer, so the input is reread but the hint, under mask 0xe, is not.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelInput = viewModel.getInput();
                }
                updateLiveDataRegistration(0, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGetValue = viewModelInput.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelHint = viewModel.getHint();
                }
                updateLiveDataRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
        }
        // The hint is applied before the text, and both use masks that include the model-replaced
        // and full-refresh bits.
        if ((dirtyFlags & 0xeL) != 0) {
            this.etInput.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelInputGetValue);
        }
        // Only 0x8 installs the watcher, so it is attached on the first bind and after
        // invalidateAll, not on every text or model change. The listener reads mViewModel at call
        // time, so a swapped model still receives the typed text.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
    }
}
