/*
 * Binds a BanknoteRowViewModel's eight LiveData values into a LinearLayout row: a thumbnail
 * ImageView, a CardView whose visibility follows the album flag, and five TextViews for title,
 * series, variant, description and status. Each LiveData occupies one local field slot from 0 to 7
 * and one low dirty bit. Replacing the view model sets bit 0x100 and invalidateAll sets 0x200, and
 * both reach every value. Setters and LiveData callbacks only raise bits under synchronized(this)
 * and request a rebind; executeBindings then takes the bits, re-reads and re-registers only the
 * dirty LiveData, and writes the affected views.
 */
package sk.nortarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import sk.nortarix.model.pojo.Banknote;
import sk.nortarix.viewModel.row.BanknoteRowViewModel;

public class RowBanknoteBindingImpl extends RowBanknoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CardView mboundView2;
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
    /**
     * All 64 bits are set until the constructor's invalidateAll narrows this to 0x200.
     */
    private long mDirtyFlags = -1L;

    public RowBanknoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, indexed 0 to 7 in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowBanknoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, one per observed LiveData; the slot numbers match both the
        // onFieldChange cases and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 8);
        mboundView0 =(LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 =(ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 =(CardView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 =(TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 =(TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 =(TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 =(TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 =(TextView) bindings[7];
        mboundView7.setTag(null);
        setRootTag(root);
        // Forces a first pass that touches every view; without a view model this loads a null
        // image URL, passes a null visibility flag and sets null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is kept, but every read and write mask includes
                // 0x200, so this one bit refreshes all eight values.
                mDirtyFlags = 0x200L;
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
        // Variable id 1 is the only one accepted; any other id returns false. An argument that is
        // not a BanknoteRowViewModel throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((BanknoteRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BanknoteRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every 0x30X mask, so a new view model causes all eight LiveData to
            // be re-read and re-registered against it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case casts to the
        // LiveData type stored in that slot, so slots and casts must change together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInAlbum((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((MutableLiveData<Banknote.Status>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSeries((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusName((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelVariant((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableLiveData<String> ViewModelImageUrl, int fieldId) {
        // Every handler below follows the same rule: fieldId 0 raises that LiveData's bit and
        // returns true, and any other fieldId returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInAlbum(MutableLiveData<Boolean> ViewModelIsInAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(MutableLiveData<Banknote.Status> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeries(MutableLiveData<String> ViewModelSeries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusName(MutableLiveData<String> ViewModelStatusName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVariant(MutableLiveData<String> ViewModelVariant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a LiveData change arriving
        // mid-pass sets new bits for the next pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVariantGetValue = null;
        java.lang.Boolean viewModelIsInAlbumGetValue = null;
        java.lang.String viewModelSeriesGetValue = null;
        java.lang.String viewModelImageUrlGetValue = null;
        java.lang.String viewModelStatusNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVariant = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSeries = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInAlbum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        // The view model is read once, so every value in this pass comes from the same instance.
        sk.nortarix.viewModel.row.BanknoteRowViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusName = null;
        androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.Banknote.Status> viewModelStatus = null;
        sk.nortarix.model.pojo.Banknote.Status viewModelStatusGetValue = null;
        java.lang.String viewModelTitleGetValue = null;

        // 0x3ff covers all ten bits, so the read block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is one LiveData bit plus 0x300. Worked case: the title LiveData
            // fires, giving dirtyFlags 0x8. 0x8 & 0x308 is nonzero, so the title is re-read. Every
            // other mask, such as 0x301, gives 0, so those LiveData stay registered as before and
            // their views are left alone.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    // Called even when viewModel is null, so slot 0 follows the current source and
                    // image URL changes keep reaching onFieldChange.
                    updateLiveDataRegistration(0, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInAlbum
                        viewModelIsInAlbum = viewModel.isInAlbum();
                    }
                    updateLiveDataRegistration(1, viewModelIsInAlbum);


                    if (viewModelIsInAlbum != null) {
                        // read viewModel.isInAlbum.getValue()
                        viewModelIsInAlbumGetValue = viewModelIsInAlbum.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(2, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.series
                        viewModelSeries = viewModel.getSeries();
                    }
                    updateLiveDataRegistration(5, viewModelSeries);


                    if (viewModelSeries != null) {
                        // read viewModel.series.getValue()
                        viewModelSeriesGetValue = viewModelSeries.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusName
                        viewModelStatusName = viewModel.getStatusName();
                    }
                    updateLiveDataRegistration(6, viewModelStatusName);


                    if (viewModelStatusName != null) {
                        // read viewModel.statusName.getValue()
                        viewModelStatusNameGetValue = viewModelStatusName.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.variant
                        viewModelVariant = viewModel.getVariant();
                    }
                    updateLiveDataRegistration(7, viewModelVariant);


                    if (viewModelVariant != null) {
                        // read viewModel.variant.getValue()
                        viewModelVariantGetValue = viewModelVariant.getValue();
                    }
            }
        }
        // The write masks repeat the read masks, so a view is written only in a pass that re-read
        // its value; a null view model or LiveData yields a null value here.
        if ((dirtyFlags & 0x301L) != 0) {

            sk.nortarix.extension.ImageViewExtensionKt.loadThumbnailImage(this.mboundView1, viewModelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The CardView's visibility is driven by the album flag through ViewExtensionKt; the
            // Boolean is null when the LiveData or its value is absent.
            sk.nortarix.extension.ViewExtensionKt.setVisibilityGone(this.mboundView2, viewModelIsInAlbumGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSeriesGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVariantGetValue);
        }
        // Writes run in view order rather than read order, so description goes to mboundView6
        // after variant.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDescriptionGetValue);
        }
        // mboundView7 takes two bindings: the status value sets its font and the statusName value
        // sets its text. They use separate bits, so a status change (0x4) re-applies only the font
        // and a statusName change (0x40) only the text. When both are dirty, the font is applied
        // first.
        if ((dirtyFlags & 0x304L) != 0) {

            sk.nortarix.extension.TextViewExtensionKt.setBanknoteStatusFont(this.mboundView7, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStatusNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.isInAlbum
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.series
        flag 6 (0x40L): viewModel.statusName
        flag 7 (0x80L): viewModel.variant
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
