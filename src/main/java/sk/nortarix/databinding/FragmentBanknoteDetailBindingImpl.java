/*
 * Binds the banknote detail screen to a BanknoteDetailViewModel. The current Banknote fills an
 * image view and eight text views and decides whether the add button is enabled. Three Boolean
 * LiveData values feed the visibility of the add card and of the single and multiple sale-point
 * views. A click on the card fires the view model's add-to-album event. Four LiveData slots and
 * the view model itself each own one bit in mDirtyFlags; change callbacks OR in their bit and
 * request a rebind. executeBindings then re-reads only the sections whose masks match. A sixth
 * bit, set by invalidateAll, drives every section and is the only one that attaches the click
 * listener.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent;

import io.realm.RealmList;

import sk.nortarix.R;
import sk.nortarix.extension.ImageViewExtensionKt;
import sk.nortarix.extension.ViewExtensionKt;
import sk.nortarix.generated.callback.OnClickListener;
import sk.nortarix.model.pojo.Banknote;
import sk.nortarix.model.pojo.BanknoteOwnership;
import sk.nortarix.view.other.SalePointView;
import sk.nortarix.viewModel.banknote.BanknoteDetailViewModel;

public class FragmentBanknoteDetailBindingImpl extends FragmentBanknoteDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vTitle is found by id, in slot 14. Slots 0 to 13 are views found by their layout
        // tags.
        sViewsWithIds.put(R.id.vTitle, 14);
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final CardView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;

    public FragmentBanknoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: fourteen tagged views plus vTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentBanknoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots: 0 hasSingleSalePoint, 1 banknote, 2 hasMultipleSalePoints, 3
        // addToAlbumEnabled, matching onFieldChange and the updateLiveDataRegistration calls.
        // Slots 0, 10, 12, 13 and 14 go to the superclass fields.
        super(bindingComponent, root, 4
                , (Button) bindings[10]
                , (ScrollView) bindings[0]
                , (SalePointView) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
        );
        // Tags are cleared on every tagged view; vTitle, found by id, is not touched.
        this.btnAdd.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.vSalePoint.setTag(null);
        this.vSalePoints.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every section mask (0x31, 0x32, 0x34, 0x38) and is the only bit that
            // attaches the click listener. A full refresh therefore redoes everything, including
            // the listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks under the lock the flag writers use.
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
            setViewModel((BanknoteDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BanknoteDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads all four
            // LiveData and moves their observers. It does not reattach the click listener, which
            // reads mViewModel at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasSingleSalePoint((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelBanknote((MutableLiveData<Banknote>) object, fieldId);
            case 2:
                return onChangeViewModelHasMultipleSalePoints((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelAddToAlbumEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasSingleSalePoint(MutableLiveData<Boolean> ViewModelHasSingleSalePoint, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts. 0x1 falls only in mask 0x31, so only
        // vSalePoint's visibility is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBanknote(MutableLiveData<Banknote> ViewModelBanknote, int fieldId) {
        // 0x2 falls only in mask 0x32, so the button state, image and eight texts are redone and
        // the other sections are skipped.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasMultipleSalePoints(MutableLiveData<Boolean> ViewModelHasMultipleSalePoints, int fieldId) {
        // 0x4 falls only in mask 0x34, so only vSalePoints' visibility is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddToAlbumEnabled(MutableLiveData<Boolean> ViewModelAddToAlbumEnabled, int fieldId) {
        // 0x8 falls only in mask 0x38, so only the add card's visibility is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means changes flagged during this pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Local copy of mViewModel so every read in this pass uses the same view model.
        BanknoteDetailViewModel viewModel = mViewModel;
        String banknoteIssueDescription = null;
        MutableLiveData<Boolean> viewModelHasSingleSalePoint = null;
        MutableLiveData<Boolean> viewModelHasMultipleSalePoints1 = null;
        String banknoteVariantDescription = null;
        String banknoteQuantityDescription = null;
        MutableLiveData<Boolean> viewModelAddToAlbumEnabled = null;
        String banknoteImageUrl = null;
        MutableLiveData<Banknote> viewModelBanknote = null;
        Boolean viewModelHasSingleSalePoint1 = null;
        String banknoteSeriesDescription = null;
        String banknoteDescription = null;
        String banknoteName = null;
        String banknotePriceDescription = null;
        int banknoteOwnershipsSize = 0;
        Boolean viewModelHasMultipleSalePoints1Get = null;
        Boolean viewModelAddToAlbumEnabledGet = null;
        String banknoteStatusDescription = null;
        RealmList<BanknoteOwnership> banknoteOwnerships = null;
        Banknote viewModelBanknote1 = null;
        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is hasSingleSalePoint, viewModel and full refresh. Each section below repeats
            // this pattern with its own bit.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasSingleSalePoint
                    viewModelHasSingleSalePoint = viewModel.getHasSingleSalePoint();
                }
                // Points slot 0 at the current LiveData, which may be null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelHasSingleSalePoint);
                if (viewModelHasSingleSalePoint != null) {
                    // read viewModel.hasSingleSalePoint.getValue()
                    viewModelHasSingleSalePoint1 = viewModelHasSingleSalePoint.getValue();
                }
            }
            // Example: a banknote update sets 0x2. 0x2 & 0x32 is nonzero, while 0x2 & 0x31, 0x34
            // and 0x38 are zero, so only this block and its writes run.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.banknote
                    viewModelBanknote = viewModel.getBanknote();
                }
                updateLiveDataRegistration(1, viewModelBanknote);
                if (viewModelBanknote != null) {
                    // read viewModel.banknote.getValue()
                    viewModelBanknote1 = viewModelBanknote.getValue();
                }

                // A null banknote leaves every string and the ownership list null. The texts then
                // get null and the size below stays 0.
                if (viewModelBanknote1 != null) {
                    banknoteVariantDescription = viewModelBanknote1.getVariantDescription();
                    banknoteSeriesDescription = viewModelBanknote1.getSeriesDescription();
                    banknoteImageUrl = viewModelBanknote1.getImageUrl();
                    banknoteDescription = viewModelBanknote1.getDescription();
                    banknoteOwnerships = viewModelBanknote1.getOwnerships();
                    banknoteName = viewModelBanknote1.getName();
                    banknoteQuantityDescription = viewModelBanknote1.getQuantityDescription();
                    banknotePriceDescription = viewModelBanknote1.getPriceDescription();
                    banknoteStatusDescription = viewModelBanknote1.getStatusDescription();
                    banknoteIssueDescription = viewModelBanknote1.getIssueDescription();
                }

                // read viewModel.banknote.getValue().getOwnerships().size()
                banknoteOwnershipsSize = (banknoteOwnerships != null) ? banknoteOwnerships.size() : 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMultipleSalePoints
                    viewModelHasMultipleSalePoints1 = viewModel.getHasMultipleSalePoints();
                }
                updateLiveDataRegistration(2, viewModelHasMultipleSalePoints1);
                if (viewModelHasMultipleSalePoints1 != null) {
                    // read viewModel.hasMultipleSalePoints.getValue()
                    viewModelHasMultipleSalePoints1Get = viewModelHasMultipleSalePoints1.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addToAlbumEnabled
                    viewModelAddToAlbumEnabled = viewModel.getAddToAlbumEnabled();
                }
                updateLiveDataRegistration(3, viewModelAddToAlbumEnabled);
                if (viewModelAddToAlbumEnabled != null) {
                    // read viewModel.addToAlbumEnabled.getValue()
                    viewModelAddToAlbumEnabledGet = viewModelAddToAlbumEnabled.getValue();
                }
            }
        }
        // With no view model, no LiveData value or no ownership list, the size defaults to 0,
        // which leaves the button enabled.
        if ((dirtyFlags & 0x32L) != 0) {
            // the button is enabled only while the banknote has no ownerships
            this.btnAdd.setEnabled(banknoteOwnershipsSize == 0);
            ImageViewExtensionKt.loadFullImage(this.mboundView1, banknoteImageUrl);
            TextViewBindingAdapter.setText(this.mboundView11, banknoteDescription);
            TextViewBindingAdapter.setText(this.mboundView2, banknoteSeriesDescription);
            TextViewBindingAdapter.setText(this.mboundView3, banknoteQuantityDescription);
            TextViewBindingAdapter.setText(this.mboundView4, banknoteVariantDescription);
            TextViewBindingAdapter.setText(this.mboundView5, banknoteIssueDescription);
            TextViewBindingAdapter.setText(this.mboundView6, banknotePriceDescription);
            TextViewBindingAdapter.setText(this.mboundView7, banknoteStatusDescription);
            TextViewBindingAdapter.setText(this.mboundView8, banknoteName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only on a full refresh (0x20); a view-model change alone does not reattach
            // the listener.
            this.mboundView9.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The Boolean is passed as read and is null when the view model or its value is
            // absent.
            ViewExtensionKt.setVisibilityGone(this.mboundView9, viewModelAddToAlbumEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewExtensionKt.setVisibilityGone(this.vSalePoint, viewModelHasSingleSalePoint1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewExtensionKt.setVisibilityGone(this.vSalePoints, viewModelHasMultipleSalePoints1Get);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAddToAlbumEvent() != null
        boolean viewModelAddToAlbumEventJavaLangObjectNull = false;
        // viewModel.getAddToAlbumEvent()
        SingleUnitLiveEvent viewModelAddToAlbumEvent = null;
        // viewModel
        BanknoteDetailViewModel viewModel = mViewModel;

        // sourceId is not checked, and mViewModel is read at click time. The click acts on
        // whatever view model is current, and does nothing when the view model or its event is
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.getAddToAlbumEvent()
            viewModelAddToAlbumEvent = viewModel.getAddToAlbumEvent();

            viewModelAddToAlbumEventJavaLangObjectNull = (viewModelAddToAlbumEvent) != (null);
            if (viewModelAddToAlbumEventJavaLangObjectNull) {
                viewModelAddToAlbumEvent.onClick();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasSingleSalePoint
        flag 1 (0x2L): viewModel.banknote
        flag 2 (0x4L): viewModel.hasMultipleSalePoints
        flag 3 (0x8L): viewModel.addToAlbumEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
