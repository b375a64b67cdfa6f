/*
 * Keeps a title, a value text, an arrow image and a divider view in step with an
 * OptionDetailedViewModel. setViewModel and each of the four LiveData observers set their own bit
 * in a shared dirty mask and request a rebind. executeBindings clears the mask and refreshes only
 * the affected views. The arrow and divider are shown or hidden from Boolean LiveData through
 * setVisibilityGone, and the title view is the public field inherited from the base binding.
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

import sk.nortarix.extension.ViewExtensionKt;
import sk.nortarix.viewModel.options.OptionDetailedViewModel;

/** Binds OptionDetailedViewModel's title and value texts and the arrow and divider visibility. */
public class ViewOptionDetailedBindingImpl extends ViewOptionDetailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * This plain View is the divider, and its visibility follows hasDivider.
     */
    @NonNull
    private final View mboundView4;

    /**
     * Dirty bits are 0x1 for the title, 0x2 for the value, 0x4 for hasArrow, 0x8 for hasDivider,
     * 0x10 for a replaced view model and 0x20 for a full refresh. Starting at -1 marks everything
     * dirty until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ViewOptionDetailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at 0, the title at 1, the value at 2, the arrow at 3 and
        // the divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewOptionDetailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots, 0 to 3, match the cases in onFieldChange. The title view
        // at index 1 goes to the base class field.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvOptionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every group mask below (0x31, 0x32, 0x34 and 0x38), so it
                // alone refreshes all four views.
                mDirtyFlags = 0x20L;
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
            setViewModel((OptionDetailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionDetailedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every group mask, so a new model refetches all four LiveData and
            // re-registers observers on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must agree with the first argument of each updateLiveDataRegistration
        // call in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasArrow((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasDivider((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(MutableLiveData<String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasArrow(MutableLiveData<Boolean> ViewModelHasArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDivider(MutableLiveData<Boolean> ViewModelHasDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<String> viewModelValue = null;
        String viewModelValueGetValue = null;
        MutableLiveData<Boolean> viewModelHasArrow = null;
        // The flags stay boxed, so a missing model or an unset value reaches setVisibilityGone as
        // null rather than false.
        Boolean viewModelHasArrowGetValue = null;
        MutableLiveData<Boolean> viewModelHasDivider = null;
        Boolean viewModelHasDividerGetValue = null;
        OptionDetailedViewModel viewModel = mViewModel;

        // The mask 0x31 is the title bit 0x1 plus 0x10 and 0x20. A value change alone sets 0x2,
        // and 0x2 & 0x31 is zero, so the title is neither reread nor rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Passing null when no model is bound unregisters the previous title observer.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelValue = viewModel.getValue();
                }
                updateLiveDataRegistration(1, viewModelValue);
                if (viewModelValue != null) {
                    viewModelValueGetValue = viewModelValue.getValue();
                }
        }
        // The mask 0x34 is the arrow bit 0x4 plus the model and full-refresh bits, so arrow
        // visibility is refetched only for those changes.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelHasArrow = viewModel.getHasArrow();
                }
                updateLiveDataRegistration(2, viewModelHasArrow);
                if (viewModelHasArrow != null) {
                    viewModelHasArrowGetValue = viewModelHasArrow.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelHasDivider = viewModel.getHasDivider();
                }
                updateLiveDataRegistration(3, viewModelHasDivider);
                if (viewModelHasDivider != null) {
                    viewModelHasDividerGetValue = viewModelHasDivider.getValue();
                }
        }
        // Writes happen only after all reads, and each view is touched only when its group mask
        // matched.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvOptionTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The Boolean is passed as is, including null, and setVisibilityGone decides the
            // resulting visibility.
            ViewExtensionKt.setVisibilityGone(this.mboundView3, viewModelHasArrowGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewExtensionKt.setVisibilityGone(this.mboundView4, viewModelHasDividerGetValue);
        }
    }
}
