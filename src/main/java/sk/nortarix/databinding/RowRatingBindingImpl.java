/*
 * Binds a RatingRowViewModel's rating into a RatingBarView star count and a TextView caption
 * inside a LinearLayout row. Unlike the LiveData-backed rows, this binding observes nothing. The
 * rating is read through plain getters, so the views refresh only when setViewModel or
 * invalidateAll raises a dirty bit and executeBindings runs.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.view.other.RatingBarView;
import sk.nortarix.viewModel.banknote.RatingRowViewModel;

public class RowRatingBindingImpl extends RowRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RatingBarView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public RowRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        mboundView0 =(LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 =(RatingBarView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 =(TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Forces an initial pass; with no view model, the bar gets 0 stars and the caption gets
        // null text.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RatingRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RatingRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRatingStars = 0;
        java.lang.String viewModelRatingText = null;
        sk.nortarix.viewModel.banknote.RatingRowViewModel viewModel = mViewModel;
        sk.nortarix.model.pojo.Rating viewModelRating = null;

        // 0x3 covers both the view model bit and the invalidate-all bit, so any dirty state
        // re-reads the rating.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                }


                // The defaults of 0 stars and null text stand when the view model or its rating is
                // null. Changes made inside an existing rating object are not seen until
                // setViewModel or invalidateAll is called again.
                if (viewModelRating != null) {
                    // read viewModel.rating.text
                    viewModelRatingText = viewModelRating.getText();
                    // read viewModel.rating.stars
                    viewModelRatingStars = viewModelRating.getStars();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together because a single dirty mask governs them.
            sk.nortarix.view.other.RatingBarViewKt.setRating(this.mboundView1, viewModelRatingStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRatingText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
