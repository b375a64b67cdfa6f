/*
 * Shows a sale point rating screen: a list of existing ratings drawn as RatingRowViewModel rows,
 * with an editable rating bar and a text input. The base list fragment calls the inflate overrides
 * here to build the screen, the empty state and each row. The view model is built once from the
 * fragment's param. Every time the view is created, the view model is asked for the user's rating.
 */
package sk.nortarix.view.fragment.banknote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import kotlinx.android.synthetic.main.fragment_sale_point_add_rating.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentSalePointAddRatingBinding
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowRatingBinding
import sk.nortarix.extension.hideKeyboard
import sk.nortarix.extension.onDone
import sk.nortarix.extension.stringRes
import sk.nortarix.view.fragment.base.ESBaseListCustomFragment
import sk.nortarix.view.other.RatingBarView
import sk.nortarix.viewModel.banknote.RatingRowViewModel
import sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel

class SalePointAddRatingFragment : ESBaseListCustomFragment<SalePointAddRatingViewModel, FragmentSalePointAddRatingBinding, RatingRowViewModel, RowRatingBinding, String>() {

    override fun getListViewContainerId(): Int = R.id.vRatingsContainer

    override val actionBarParams: ActionBarParams = ActionBarParams(
        leftButton = null,
        rightButton = closeButton,
        centerText = centerText(stringRes(R.string.sale_point_rating_title))
    )

    /**
     * This field lives on the fragment instance, not on its view, so it survives view recreation.
     * Only the first onViewCreated sees it as true.
     */
    private var initialLoad = true

    override fun setupViewModel(): SalePointAddRatingViewModel {
        // param!! throws if the fragment was opened without an argument. Its value is passed to
        // Koin as the parameter of the view model definition.
        val vm: SalePointAddRatingViewModel = getViewModel { parametersOf(param!!) }
        // The fragment is the lifecycle owner, so every ratingAdded emission hides the input
        // field's keyboard while the fragment is active.
        vm.ratingAdded.observe(this, Observer {
            etInput.hideKeyboard()
        })
        return vm
    }

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentSalePointAddRatingBinding {
        return FragmentSalePointAddRatingBinding.inflate(inflater)
    }

    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
        // The shared empty layout is reused, and only its header text is replaced with the
        // rating-specific message.
        return LayoutEmptyBinding.inflate(inflater).apply {
            tvHeader.text = stringRes(R.string.sale_point_rating_empty)
        }
    }

    override fun inflateRowBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RowRatingBinding {
        return RowRatingBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so that viewDataBinding is ready. The bar is
        // switched to its big size with rating turned on.
        viewDataBinding.vRatingBar.size = RatingBarView.Size.Big
        viewDataBinding.vRatingBar.ratingEnabled = true
        etInput.onDone { }
        // The first view creation calls getUserRating(false). Each later recreation of the view on
        // the same fragment instance calls getUserRating(true).
        viewModel.getUserRating(!initialLoad)
        initialLoad = false
    }
}
