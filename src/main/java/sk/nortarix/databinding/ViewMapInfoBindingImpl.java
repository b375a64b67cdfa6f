/*
 * Binds the map info panel to a MapInfoViewModel. executeBindings reads the title, rating and
 * selling LiveData, observes each one, and writes the title text, selling text and rating bar. The
 * three images are mapped by id only and are never written here. Changes return through
 * onFieldChange, which sets one dirty bit per property: 0 title, 1 rating, 2 selling, 3 model, 4
 * full refresh. Each method that touches the dirty bits locks the binding first.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.R;
import sk.nortarix.view.other.RatingBarView;
import sk.nortarix.view.other.RatingBarViewKt;
import sk.nortarix.viewModel.other.MapInfoViewModel;

/** Binds MapInfoViewModel's title, rating and selling text; the images are loaded by the caller. */
public class ViewMapInfoBindingImpl extends ViewMapInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The images sit at slots 4 to 6 and are found by id because they carry no binding
        // expressions; slots 0 to 3 are the root, title, rating bar and selling text.
        sViewsWithIds.put(R.id.ivLeft, 4);
        sViewsWithIds.put(R.id.ivMain, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RatingBarView mboundView2;
    @NonNull
    private final TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ViewMapInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewMapInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per LiveData read in executeBindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RatingBarView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is part of every mask, so a full refresh rebinds all three views.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the only variable; other ids return false.
        if (1 == variableId) {
            setViewModel((MapInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is also in every mask, so a new model re-observes all three LiveData
            // objects and rewrites their views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot comes from the registration order in executeBindings; an unknown slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRating((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelling((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only whole-value notifications count; each handler sets the bit matching its slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(MutableLiveData<Integer> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelling(MutableLiveData<String> ViewModelSelling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps changes that arrive during the pass for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<Integer> viewModelRating = null;
        // Kept as a primitive, so a missing model, a missing LiveData or a null value all reach
        // the rating bar as 0.
        int viewModelRatingGetValue = 0;
        MutableLiveData<String> viewModelSelling = null;
        String viewModelSellingGetValue = null;
        MapInfoViewModel viewModel = mViewModel;

        // Each mask is the property's bit plus 0x18. Example: if only the rating changes,
        // dirtyFlags becomes 0x2, only 0x1a matches, and just the rating bar is updated.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registration points the slot-0 observer at the current LiveData, or removes
                // it when no model is set, so a replaced model's title stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelRating = viewModel.getRating();
                }
                updateLiveDataRegistration(1, viewModelRating);
                if (viewModelRating != null) {
                    // safeUnbox turns a null Integer into 0 instead of throwing on unboxing; for
                    // example, a rating LiveData holding null shows as 0.
                    viewModelRatingGetValue = ViewDataBinding.safeUnbox(viewModelRating.getValue());
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelSelling = viewModel.getSelling();
                }
                updateLiveDataRegistration(2, viewModelSelling);
                if (viewModelSelling != null) {
                    viewModelSellingGetValue = viewModelSelling.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RatingBarViewKt.setRating(this.mboundView2, viewModelRatingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null selling text, from a missing model or an unset value, is passed on to setText
            // as is.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSellingGetValue);
        }
    }
}
