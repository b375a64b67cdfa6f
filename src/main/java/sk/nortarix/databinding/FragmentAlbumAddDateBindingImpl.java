/*
 * Binds the add-date layout to an AlbumAddDateViewModel by forwarding confirm-button clicks to its
 * confirmEvent. The constructor maps the root, the button and the DatePicker into three slots,
 * creates one click callback with id 1 and calls invalidateAll. Its 0x2 flag makes the first
 * executeBindings attach that callback to the button. Swapping the view model later needs no
 * rebind, because the callback looks up mViewModel only when clicked.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent;

import sk.nortarix.R;
import sk.nortarix.generated.callback.OnClickListener;
import sk.nortarix.viewModel.album.AlbumAddDateViewModel;

// The confirm button calls viewModel.confirmEvent.onClick(); datePicker is looked up by id.
public class FragmentAlbumAddDateBindingImpl extends FragmentAlbumAddDateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 must match the bindings[2] cast that is handed to the base class as datePicker.
        sViewsWithIds.put(R.id.datePicker, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentAlbumAddDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumAddDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DatePicker) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created once and reused; id 1 comes back as sourceId, but the handler ignores it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((AlbumAddDateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlbumAddDateViewModel ViewModel) {
        // No rebind is requested because nothing on screen reads the view model; the click handler
        // reads this field when it runs.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set during the view updates is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so the listener is set on the first pass rather than on
        // every pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AlbumAddDateViewModel viewModel = mViewModel;
        // A null view model or a null event makes the click a no-op instead of throwing.
        SingleUnitLiveEvent viewModelConfirmEvent = viewModel != null ? viewModel.getConfirmEvent() : null;
        if (viewModelConfirmEvent != null) {
            viewModelConfirmEvent.onClick();
        }
    }
    private long mDirtyFlags = -1L;
}
