/*
 * Keeps the add-note screen's text field two-way bound to the input LiveData of an
 * AlbumAddNoteViewModel, and forwards confirm clicks to its confirmEvent. Three dirty bits drive
 * rebinding: 0x1 for a new input value, 0x2 for a new view model and 0x4 for a full invalidation.
 * executeBindings reads input again whenever any bit is set, but it attaches the text watcher and
 * the click callback only on the 0x4 pass that follows construction.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import sk.nortarix.viewModel.album.AlbumAddNoteViewModel;

// The note field is two-way bound to input; the confirm button calls viewModel.confirmEvent.onClick().
public class FragmentAlbumAddNoteBindingImpl extends FragmentAlbumAddNoteBinding implements OnClickListener.Listener {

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
    private final EditText mboundView1;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Copies the field text into input after each edit; if the view model or input is null, the
     * text is not stored.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            AlbumAddNoteViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelInput = viewModel != null ? viewModel.getInput() : null;
            if (viewModelInput != null) {
                viewModelInput.setValue(callbackArg_0);
            }
        }
    };

    public FragmentAlbumAddNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, note field 1, button 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumAddNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, input, so only localFieldId 0 can reach onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((AlbumAddNoteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlbumAddNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed so a pending input change is not erased; the next pass reads input from the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot, or a change to a single property, is ignored and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        AlbumAddNoteViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so every rebind path refreshes the text. For instance, typing
        // sets input, onFieldChange sets 0x1, and this block runs again with the same text, which
        // setText then leaves alone.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> viewModelInput = viewModel != null ? viewModel.getInput() : null;
            // Points the slot-0 observer at the current view model's input, or clears it when that
            // is null.
            updateLiveDataRegistration(0, viewModelInput);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInput != null ? viewModelInput.getValue() : null);
        }
        // The listeners are attached once; they read mViewModel when they fire, so later swaps
        // need no re-wiring.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AlbumAddNoteViewModel viewModel = mViewModel;
        // A null view model or a null event turns the click into a no-op.
        SingleUnitLiveEvent viewModelConfirmEvent = viewModel != null ? viewModel.getConfirmEvent() : null;
        if (viewModelConfirmEvent != null) {
            viewModelConfirmEvent.onClick();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
}
