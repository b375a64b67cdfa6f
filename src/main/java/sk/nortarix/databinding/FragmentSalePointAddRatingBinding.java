/*
 * Abstract binding for the sale point add-rating layout. It exposes the input EditText, the
 * RatingBarView and the ratings FrameLayout container as public final fields, which the
 * constructor fills once, and holds a SalePointAddRatingViewModel that subclasses set through
 * setViewModel. inflate returns the binding for R.layout.fragment_sale_point_add_rating.
 */
package sk.nortarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.nortarix.R;
import sk.nortarix.view.other.RatingBarView;
import sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel;

/** Base binding for fragment_sale_point_add_rating: the input, the rating bar and the ratings list container. */
public abstract class FragmentSalePointAddRatingBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final RatingBarView vRatingBar;
    @NonNull
    public final FrameLayout vRatingsContainer;
    @Bindable
    protected SalePointAddRatingViewModel mViewModel;

    /**
     * Subclasses pass the located views in this parameter order. The fields are final, so the
     * views cannot be replaced after construction.
     */
    protected FragmentSalePointAddRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
        , RatingBarView vRatingBar
        , FrameLayout vRatingsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.vRatingBar = vRatingBar;
        this.vRatingsContainer = vRatingsContainer;
    }

    public abstract void setViewModel(@Nullable SalePointAddRatingViewModel viewModel);

    @Nullable
    public SalePointAddRatingViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }

    @NonNull
    public static FragmentSalePointAddRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return ViewDataBinding.<FragmentSalePointAddRatingBinding>inflateInternal(inflater, R.layout.fragment_sale_point_add_rating, null, false, DataBindingUtil.getDefaultComponent());
    }
}
