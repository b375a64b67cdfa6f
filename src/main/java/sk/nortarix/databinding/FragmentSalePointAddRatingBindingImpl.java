/*
 * Binds a rating form to a SalePointAddRatingViewModel. Six LiveData values (banknote
 * availability, text input, rating, confirm enabled, sale point and rating enabled) are pushed
 * into views. Three inverse listeners copy edits from the text field, the check box and the rating
 * bar back into the matching LiveData. All work funnels through the bit set mDirtyFlags:
 * setViewModel, invalidateAll and LiveData callbacks through onFieldChange set bits and request a
 * rebind, and executeBindings later takes and clears the bits and refreshes only the views whose
 * masks match. Listeners are attached only during a full rebind, and a click on the confirm button
 * calls sendRating on the current view model.
 */
package sk.nortarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.nortarix.BR;
import sk.nortarix.R;

/**
 * Implements the click callback interface so that mCallback3 can route the confirm button's click
 * back into _internalCallbackOnClick on this instance.
 */
public class FragmentSalePointAddRatingBindingImpl extends FragmentSalePointAddRatingBinding implements sk.nortarix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds puts R.id.vRatingsContainer into slot 8 of the 9-slot bindings array. That
     * view is found by id rather than by binding tag, which is why the constructor never clears
     * its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRatingsContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 gets its alpha from ratingEnabled, mboundView2 shows the sale point title,
     * mboundView4 is the two-way check box, mboundView6 gets its visibility from the negated
     * ratingEnabled, and mboundView7 is the confirm button.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The text watcher installed in the full-rebind branch of executeBindings calls this on each
     * text change. It reads the current text and stores it with setValue, which MutableLiveData
     * allows only on the main thread. The edit is silently dropped when either the view model or
     * its input LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of etInput back into viewModel.getInput()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel viewModel = mViewModel;
            // viewModel.getInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInput() != null
            boolean viewModelInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInput = viewModel.getInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {




                    // setValue notifies this binding's observer, which sets bit 0x2 and schedules
                    // a rebind. TextViewBindingAdapter.setText then leaves the field untouched
                    // when the text is equal, so the echo does not rewrite the field.
                    viewModelInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fed by the check box listeners attached in the full-rebind branch. The checked state is a
     * primitive boolean, so the LiveData only ever receives true or false from here, never null.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state of mboundView4 back into viewModel.getBanknoteAvailable()
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // viewModel.getBanknoteAvailable() != null
            boolean viewModelBanknoteAvailableJavaLangObjectNull = false;
            // viewModel
            sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBanknoteAvailable()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBanknoteAvailable = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBanknoteAvailable = viewModel.getBanknoteAvailable();

                viewModelBanknoteAvailableJavaLangObjectNull = (viewModelBanknoteAvailable) != (null);
                if (viewModelBanknoteAvailableJavaLangObjectNull) {




                    // The echo through bit 0x1 reaches CompoundButtonBindingAdapter.setChecked,
                    // which calls setChecked only when the state differs, so an equal value does
                    // not fire this listener again.
                    viewModelBanknoteAvailable.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed through RatingBarViewKt.setListener on the full rebind. The int read from the bar
     * is boxed before it is stored, and the store is skipped when the view model or its rating
     * LiveData is null.
     */
    private androidx.databinding.InverseBindingListener vRatingBarratingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the rating of vRatingBar back into viewModel.getRating()
            int callbackArg_0 = sk.nortarix.view.other.RatingBarViewKt.getRating(vRatingBar);
            // localize variables for thread safety
            // viewModel.getRating() != null
            boolean viewModelGetRatingJavaLangObjectNull = false;
            // viewModel.getRating()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRating = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRating = viewModel.getRating();

                viewModelGetRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelGetRatingJavaLangObjectNull) {




                    // Storing the value sets bit 0x4 on the next change callback, so the same
                    // number is written back to the bar through RatingBarViewKt.setRating on the
                    // following pass.
                    viewModelRating.setValue(((java.lang.Integer) (java.lang.Integer.valueOf(callbackArg_0))));
                }
            }
        }
    };
    // State variables
    private static final int BANKNOTEAVAILABLE = 0;
    /**
     * The ids 0 to 5 are the indices passed to updateLiveDataRegistration and received as
     * localFieldId in onFieldChange. Each id n owns dirty bit 1<<n; for example, SALEPOINT 4 owns
     * 0x10 and RATINGENABLED 5 owns 0x20.
     */
    private static final int INPUT = 1;
    private static final int RATING = 2;
    private static final int CONFIRMENABLED = 3;
    private static final int SALEPOINT = 4;
    private static final int RATINGENABLED = 5;

    /**
     * Bits 0x1 to 0x20 track the six LiveData values, 0x40 the view model and 0x80 a full rebind.
     * The initial -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into a 9-slot array, filling slots 0 to 7 by binding tag and slot
     * 8 through sViewsWithIds, and then hands the array to the private constructor.
     */
    public FragmentSalePointAddRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSalePointAddRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData local fields the base class tracks. Slots 5, 3 and 8
        // become the base class fields etInput, vRatingBar and the ratings container.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[5]
            , (sk.nortarix.view.other.RatingBarView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Tags used only to locate views are cleared. setRootTag then stores this binding on the
        // root so that DataBindingUtil can return it for that view later.
        this.etInput.setTag(null);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.vRatingBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new sk.nortarix.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings sees every view field assigned and runs
        // every branch, including the listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed. 0x80 lies inside every mask in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80), so every view is
                // refreshed and every listener is reattached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setViewModel call or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id setViewModel announces through notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing, and a value of another type
        // fails at the cast.
        if (1 == variableId) {
            setViewModel((sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every LiveData mask. The next pass therefore re-reads all six
            // LiveData objects from the new model and moves the observer registrations to them,
            // while a null model drops the registrations and pushes null, false or 0 into the
            // views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached when an observed LiveData emits. localFieldId is the id given at registration,
        // so each case casts object to the LiveData type registered under that id, and an unknown
        // id returns false without scheduling a rebind.
        switch (localFieldId) {
            case BANKNOTEAVAILABLE :
                return onChangeViewModelBanknoteAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case INPUT :
                return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case RATING :
                return onChangeViewModelRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case CONFIRMENABLED :
                return onChangeViewModelConfirmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case SALEPOINT :
                return onChangeViewModelSalePoint((androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.SalePoint>) object, fieldId);
            case RATINGENABLED :
                return onChangeViewModelRatingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBanknoteAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBanknoteAvailable, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true lets the base class schedule a
        // rebind for bit 0x1, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalePoint(androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.SalePoint> ViewModelSalePoint, int fieldId) {
        // Any emission sets 0x10, even a new SalePoint object with the same title, and the title
        // is then read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRatingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared together under the lock, so a change that arrives while
        // views are being written sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputGetValue = null;
        java.lang.Integer viewModelRatingGetValue = null;
        int viewModelRatingGetValueSafeUnbox = 0;
        boolean viewModelJavaLangBooleanFalseViewModelBanknoteAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBanknoteAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRatingEnabled = null;
        java.lang.Boolean viewModelRatingEnabledGetValue = null;
        boolean viewModelJavaLangBooleanFalseViewModelRatingEnabledGetValue = false;
        java.lang.Boolean viewModelBanknoteAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRating = null;
        androidx.lifecycle.MutableLiveData<sk.nortarix.model.pojo.SalePoint> viewModelSalePoint = null;
        boolean viewModelSalePointGetJavaLangObjectNull = false;
        boolean viewModelConfirmEnabledGetValue = false;
        sk.nortarix.model.pojo.SalePoint viewModelSalePointGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConfirmEnabled = null;
        java.lang.Boolean viewModelConfirmEnabledGetValue1 = null;
        java.lang.String viewModelSalePointTitle = null;
        sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel viewModel = mViewModel;

        // 0xff covers all eight bits. Every write mask below lies within it, so when no bit is set
        // neither the reads nor the view writes run.
        if ((dirtyFlags & 0xff) != 0) {


            // Each mask joins the value's own bit with 0x40 and 0x80; for example, 0xc1 =
            // 0x80|0x40|0x1. Banknote availability is therefore re-read after a full rebind, after
            // a new view model or after its own change, but not when only input (0x2) changed.
            if ((dirtyFlags & 0xc1) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBanknoteAvailable()
                        viewModelBanknoteAvailable = viewModel.getBanknoteAvailable();
                    }
                    // This is called even with null so that a registration left from a previous
                    // view model is dropped. With a LiveData, later emissions reach onFieldChange
                    // under id BANKNOTEAVAILABLE.
                    updateLiveDataRegistration(BANKNOTEAVAILABLE, viewModelBanknoteAvailable);


                    // safeUnbox then turns a missing LiveData or a null value into false, so the
                    // check box shows unchecked.
                    if (viewModelBanknoteAvailable != null) {
                        // read viewModel.getBanknoteAvailable().getValue()
                        viewModelBanknoteAvailableGetValue = viewModelBanknoteAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBanknoteAvailable().getValue())
                    viewModelJavaLangBooleanFalseViewModelBanknoteAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBanknoteAvailableGetValue);
            }
            if ((dirtyFlags & 0xc2) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInput()
                        viewModelInput = viewModel.getInput();
                    }
                    updateLiveDataRegistration(INPUT, viewModelInput);


                    if (viewModelInput != null) {
                        // read viewModel.getInput().getValue()
                        viewModelInputGetValue = viewModelInput.getValue();
                    }
            }
            // The reads run in a different order from the bit numbers, but each block fills only
            // its own locals, so the order does not matter.
            if ((dirtyFlags & 0xc8) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConfirmEnabled()
                        viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                    }
                    updateLiveDataRegistration(CONFIRMENABLED, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        // read viewModel.getConfirmEnabled().getValue()
                        viewModelConfirmEnabledGetValue1 = viewModelConfirmEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConfirmEnabled().getValue())
                    viewModelConfirmEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmEnabledGetValue1);
            }
            if ((dirtyFlags & 0xc4) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRating()
                        viewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(RATING, viewModelRating);


                    // A missing rating LiveData or a null value becomes 0 through safeUnbox before
                    // it reaches the rating bar.
                    if (viewModelRating != null) {
                        // read viewModel.getRating().getValue()
                        viewModelRatingGetValue = viewModelRating.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRating().getValue())
                    viewModelRatingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingGetValue);
            }
            if ((dirtyFlags & 0xd0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSalePoint()
                        viewModelSalePoint = viewModel.getSalePoint();
                    }
                    updateLiveDataRegistration(SALEPOINT, viewModelSalePoint);


                    if (viewModelSalePoint != null) {
                        // read viewModel.getSalePoint().getValue()
                        viewModelSalePointGetValue = viewModelSalePoint.getValue();
                    }


                    // read (viewModel.getSalePoint().getValue()) != (null)
                    viewModelSalePointGetJavaLangObjectNull = (viewModelSalePointGetValue) != (null);


                    // The title stays null when the sale point value is null, so mboundView2 is
                    // cleared rather than left showing the previous title.
                    if (viewModelSalePointGetJavaLangObjectNull) {
                            // read viewModel.getSalePoint().getValue().getTitle()
                            viewModelSalePointTitle = viewModelSalePointGetValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0xe0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRatingEnabled()
                        viewModelRatingEnabled = viewModel.getRatingEnabled();
                    }
                    updateLiveDataRegistration(RATINGENABLED, viewModelRatingEnabled);


                    // A null or missing value becomes false in safeUnbox, so the negated flag kept
                    // for mboundView6 is true.
                    if (viewModelRatingEnabled != null) {
                        // read viewModel.getRatingEnabled().getValue()
                        viewModelRatingEnabledGetValue = viewModelRatingEnabled.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRatingEnabled().getValue())
                    viewModelJavaLangBooleanFalseViewModelRatingEnabledGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingEnabledGetValue));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2) != 0) {

            // Runs under 0xc2 only, so an edit to another field does not rewrite the text box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelInputGetValue);
        }
        // Runs only on a full rebind, that is, after invalidateAll, including the call in the
        // constructor. Listeners are installed then and not on each data change.
        if ((dirtyFlags & 0x80) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView7.setOnClickListener(mCallback3);
            sk.nortarix.view.other.RatingBarViewKt.setListener(this.vRatingBar, vRatingBarratingAttrChanged);
        }
        if ((dirtyFlags & 0xe0) != 0) {

            // mboundView1 receives the raw Boolean, which may be null, while mboundView6 receives
            // the negated unboxed value. For a missing value these are null and true.
            sk.nortarix.extension.ViewExtensionKt.setAlphaEnabled((android.view.View) this.mboundView1, (java.lang.Boolean) viewModelRatingEnabledGetValue);
            sk.nortarix.extension.ViewExtensionKt.setVisibilityGone((android.view.View) this.mboundView6, (boolean) viewModelJavaLangBooleanFalseViewModelRatingEnabledGetValue);
        }
        if ((dirtyFlags & 0xd0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSalePointTitle);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, (boolean) viewModelJavaLangBooleanFalseViewModelBanknoteAvailableGetValue);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            // The confirm button is disabled whenever confirmEnabled is missing or null, because
            // safeUnbox yields false.
            this.mboundView7.setEnabled((boolean) viewModelConfirmEnabledGetValue);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // The value passed here is already unboxed, so the bar gets 0 when there is no rating.
            sk.nortarix.view.other.RatingBarViewKt.setRating(this.vRatingBar, viewModelRatingGetValueSafeUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and the clicked view are not consulted; with no view model set the click is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendRating();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.banknoteAvailable
        flag 1 (0x2L): viewModel.input
        flag 2 (0x4L): viewModel.rating
        flag 3 (0x8L): viewModel.confirmEnabled
        flag 4 (0x10L): viewModel.salePoint
        flag 5 (0x20L): viewModel.ratingEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
