/*
 * Keeps the number-input screen in step with an AlbumAddInputNumberViewModel in both directions.
 * Three LiveData slots feed it, inputValue (0), currency (1) and confirmEnabled (2), and each owns
 * dirty bit 1<<slot; 0x8 marks a new view model and 0x10 a full invalidation. onFieldChange and
 * setViewModel set bits. executeBindings then snapshots and clears them, reads only the affected
 * LiveData again, re-registers the observers and pushes the values to the views. Typing flows back
 * through the inverse listener into inputValue, and the confirm button fires confirmEvent.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent;

import sk.nortarix.BR;
import sk.nortarix.generated.callback.OnClickListener;
import sk.nortarix.viewModel.album.AlbumAddInputNumberViewModel;

// etInput is two-way bound to inputValue; the currency text and the confirm button's enabled state follow their LiveData.
public class FragmentAlbumAddInputNumberBindingImpl extends FragmentAlbumAddInputNumberBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Runs after each text edit once setTextWatcher has installed it; with no view model or no
     * inputValue, the typed text is dropped.
     */
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            AlbumAddInputNumberViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelInputValue = viewModel != null ? viewModel.getInputValue() : null;
            if (viewModelInputValue != null) {
                viewModelInputValue.setValue(callbackArg_0);
            }
        }
    };

    public FragmentAlbumAddInputNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, etInput 1, currency text 2, confirm button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumAddInputNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((AlbumAddInputNumberViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlbumAddInputNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed rather than assigned, so bits still pending from LiveData changes survive.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes from the three registered slots count. For example, a new
        // currency value arrives as slot 1 and sets 0x2, so the next pass redoes only the currency
        // text.
        if (localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        AlbumAddInputNumberViewModel viewModel = mViewModel;
        String viewModelInputValueGetValue = null;
        String viewModelCurrencyGetValue = null;
        boolean viewModelConfirmEnabledGetValue = false;
        // 0x19 is 0x10 | 0x8 | 0x1, so the input text is bound again on a full invalidation, a new
        // view model or a new inputValue; 0x1a and 0x1c follow the same pattern for slots 1 and 2.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> viewModelInputValue = viewModel != null ? viewModel.getInputValue() : null;
            // Moves the slot-0 observer to the current LiveData, or drops it when that is null, so
            // changes from an old view model stop arriving; LiveData is only observed once a
            // LifecycleOwner has been set on the binding.
            updateLiveDataRegistration(0, viewModelInputValue);
            viewModelInputValueGetValue = viewModelInputValue != null ? viewModelInputValue.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<String> viewModelCurrency = viewModel != null ? viewModel.getCurrency() : null;
            updateLiveDataRegistration(1, viewModelCurrency);
            viewModelCurrencyGetValue = viewModelCurrency != null ? viewModelCurrency.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<Boolean> viewModelConfirmEnabled = viewModel != null ? viewModel.getConfirmEnabled() : null;
            updateLiveDataRegistration(2, viewModelConfirmEnabled);
            // A null view model, LiveData or value unboxes to false, which leaves the button
            // disabled.
            viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips text that is already equal, so the echo of the
            // inverse listener's own setValue does not reset the caret.
            TextViewBindingAdapter.setText(this.etInput, viewModelInputValueGetValue);
        }
        // Only on a full invalidation: the watcher and the click callback read mViewModel when
        // they fire, so a later view-model swap needs no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etInputandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setEnabled(viewModelConfirmEnabledGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AlbumAddInputNumberViewModel viewModel = mViewModel;
        // A null view model or a null event makes the click a no-op; sourceId is ignored.
        SingleUnitLiveEvent viewModelConfirmEvent = viewModel != null ? viewModel.getConfirmEvent() : null;
        if (viewModelConfirmEvent != null) {
            viewModelConfirmEvent.onClick();
        }
    }
    private long mDirtyFlags = -1L;
}
