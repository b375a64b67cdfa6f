/*
 * Binds one album banknote row to an AlbumBanknoteRowViewModel. setViewModel stores the model and
 * requests a rebind. executeBindings then reads seven LiveData properties, observes each one, and
 * pushes their values into the thumbnail, four text views and the visibility of the remove and add
 * controls. Later changes come back through onFieldChange, which marks only the matching bit, so
 * the next pass touches just the views that property feeds. Each method that touches the dirty
 * bits locks the binding first.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.BR;
import sk.nortarix.extension.ImageViewExtensionKt;
import sk.nortarix.extension.ViewExtensionKt;
import sk.nortarix.viewModel.album.AlbumBanknoteRowViewModel;

// Binds image, name and the three ownership texts; vRemove shows for owned rows, vAdd for addable ones.
public class RowAlbumBanknoteBindingImpl extends RowAlbumBanknoteBinding {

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
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public RowAlbumBanknoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the image, four texts, the remove icon at 6 and the add button at
        // 7; no ids are listed because every mapped view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowAlbumBanknoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, one per LiveData read in executeBindings: 0 image URL, 1 name, 2
        // purchase date, 3 purchase value, 4 resale value, 5 owned, 6 addable.
        super(bindingComponent, root, 7
            , (Button) bindings[7]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.vAdd.setTag(null);
        this.vRemove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 (0x100) means full refresh; every mask in executeBindings includes it, so all
            // seven views are rebound.
            mDirtyFlags = 0x100L;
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
        // Id 1 is routed to setViewModel; any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((AlbumBanknoteRowViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlbumBanknoteRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is in every mask, because a new model can bring seven new LiveData
            // objects to observe.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 6 exist and only whole-value notifications count. The slot number is the
        // bit index; for example, the owned flag in slot 5 sets 1L << 5 = 0x20.
        if (localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumBanknoteRowViewModel viewModel = mViewModel;
        // Each mask is the property's own bit plus 0x180 (model and full refresh). Example: after
        // only the owned flag changes, dirtyFlags is 0x20, which matches 0x1a0 alone, so just
        // vRemove's visibility is recomputed.
        if ((dirtyFlags & 0x181L) != 0) {
            MutableLiveData<String> viewModelImageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            // Re-registering moves the slot-0 observer to the current LiveData, or clears it when
            // there is no model, so a replaced model's changes stop triggering rebinds.
            updateLiveDataRegistration(0, viewModelImageUrl);
            ImageViewExtensionKt.loadThumbnailImage(this.mboundView1, viewModelImageUrl != null ? viewModelImageUrl.getValue() : null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            MutableLiveData<String> viewModelName = viewModel != null ? viewModel.getName() : null;
            updateLiveDataRegistration(1, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName != null ? viewModelName.getValue() : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            MutableLiveData<String> viewModelPurchaseDate = viewModel != null ? viewModel.getPurchaseDate() : null;
            updateLiveDataRegistration(2, viewModelPurchaseDate);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPurchaseDate != null ? viewModelPurchaseDate.getValue() : null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            MutableLiveData<String> viewModelPurchaseValue = viewModel != null ? viewModel.getPurchaseValue() : null;
            updateLiveDataRegistration(3, viewModelPurchaseValue);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPurchaseValue != null ? viewModelPurchaseValue.getValue() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            MutableLiveData<String> viewModelResaleValue = viewModel != null ? viewModel.getResaleValue() : null;
            updateLiveDataRegistration(4, viewModelResaleValue);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelResaleValue != null ? viewModelResaleValue.getValue() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            MutableLiveData<Boolean> viewModelIsOwned = viewModel != null ? viewModel.isOwned() : null;
            updateLiveDataRegistration(5, viewModelIsOwned);
            ViewExtensionKt.setVisibilityGone(this.vRemove, viewModelIsOwned != null ? viewModelIsOwned.getValue() : null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            MutableLiveData<Boolean> viewModelIsAddable = viewModel != null ? viewModel.isAddable() : null;
            updateLiveDataRegistration(6, viewModelIsAddable);
            ViewExtensionKt.setVisibilityGone(this.vAdd, viewModelIsAddable != null ? viewModelIsAddable.getValue() : null);
        }
    }
    private long mDirtyFlags = -1L;
}
