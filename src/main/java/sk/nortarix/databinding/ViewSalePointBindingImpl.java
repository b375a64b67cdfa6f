/*
 * Shows one SalePoint from a SalePointViewModel: its name, rating, address, opening hours and
 * description. It also routes the two buttons to the view model's rate and all-banknotes events.
 * The whole SalePoint LiveData is observed as one field, so any new SalePoint value rewrites all
 * five views together. Click listeners are created once in the constructor with source ids 1 and
 * 2, and they look up the current view model when clicked.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent;

import sk.nortarix.R;
import sk.nortarix.generated.callback.OnClickListener;
import sk.nortarix.model.pojo.SalePoint;
import sk.nortarix.view.other.RatingBarView;
import sk.nortarix.view.other.RatingBarViewKt;
import sk.nortarix.viewModel.banknote.SalePointViewModel;

/** Binds the sale point's texts and rating, and sends the rate (id 1) and all-banknotes (id 2) clicks to the view model's events. */
public class ViewSalePointBindingImpl extends ViewSalePointBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions: the map, the photo grid and the videos
        // container, at indices 8 to 10, are passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMap, 8);
        sViewsWithIds.put(R.id.vGridPhoto, 9);
        sViewsWithIds.put(R.id.vVideos, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RatingBarView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Dirty bits are 0x1 for a changed sale point value, 0x2 for a replaced view model and 0x4 for
     * a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ViewSalePointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped: the root at 0, the bound views at 1 to 7 and the id-only views
        // at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewSalePointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, holds the sale point LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (GridView) bindings[9]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RatingBarView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its fixed source id. They are
        // created before invalidateAll, so the first bind has them to attach.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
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
            setViewModel((SalePointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SalePointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalePoint((MutableLiveData<SalePoint>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSalePoint(MutableLiveData<SalePoint> ViewModelSalePoint, int fieldId) {
        if (fieldId == 0) {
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
        MutableLiveData<SalePoint> viewModelSalePoint = null;
        SalePoint viewModelSalePointGetValue = null;
        String salePointName = null;
        int salePointRating = 0;
        String salePointAddress = null;
        String salePointOpeningHours = null;
        String salePointDescription = null;
        SalePointViewModel viewModel = mViewModel;

        // The mask 0x7 covers all three bits, so any change rereads the LiveData and all five
        // fields.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSalePoint = viewModel.getSalePoint();
                }
                updateLiveDataRegistration(0, viewModelSalePoint);
                if (viewModelSalePoint != null) {
                    viewModelSalePointGetValue = viewModelSalePoint.getValue();
                }
                // With no sale point, the locals keep their defaults: null texts and a rating of
                // 0.
                if (viewModelSalePointGetValue != null) {
                    salePointName = viewModelSalePointGetValue.getName();
                    salePointRating = viewModelSalePointGetValue.getRating();
                    salePointAddress = viewModelSalePointGetValue.getAddress();
                    salePointOpeningHours = viewModelSalePointGetValue.getOpeningHours();
                    salePointDescription = viewModelSalePointGetValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, salePointName);
            // The rating is an int handed to setRating for the custom RatingBarView.
            RatingBarViewKt.setRating(this.mboundView2, salePointRating);
            TextViewBindingAdapter.setText(this.mboundView3, salePointAddress);
            TextViewBindingAdapter.setText(this.mboundView4, salePointOpeningHours);
            TextViewBindingAdapter.setText(this.mboundView5, salePointDescription);
        }
        // Listeners are set only on 0x4, which is the first bind and invalidateAll. Replacing the
        // model needs no reattachment, because the callback reads mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, and with none bound the click is dropped.
        SalePointViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Any source id other than 1 is treated as the all-banknotes button, id 2.
        SingleUnitLiveEvent event = sourceId == 1 ? viewModel.getRateEvent() : viewModel.getAllBanknotesEvent();
        // A missing event is skipped rather than invoked.
        if (event != null) {
            event.onClick();
        }
    }
}
